package unnamed;

/** Stands in for Compose's SaverScope (named az3); ServiceFactory case 2 only hands it on. */
public interface az3 {
}
