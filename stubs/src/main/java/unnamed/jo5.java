package unnamed;

/** Stands in for the interceptor type of the client ServiceFactory case 8 builds (named jo5). */
public interface jo5 {
}
