package unnamed;

/** Stands in for Compose's LazyItemScope under the name ListItemScope; LazyLists.LazyItemScope is the implementation. */
public interface ListItemScope {
}
