package unnamed;

/** The scope an action button's content is composed in (the refresh icon reads nothing from it). */
public interface ActionScope {
}
