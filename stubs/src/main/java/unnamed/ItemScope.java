package unnamed;

/** Stands in for Compose's LazyItemScope under the name ItemScope; LazyLists.LazyItemScope is the implementation. */
public interface ItemScope {
}
