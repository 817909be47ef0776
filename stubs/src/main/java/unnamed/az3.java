package unnamed;

/** Stands in for Compose's SaverScope (obfuscated az3); ServiceFactory case 2 only hands it on. */
public interface az3 {
}
