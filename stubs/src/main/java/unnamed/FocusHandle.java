package unnamed;

/** Stands in for Compose's FocusRequester under the name FocusHandle (the same kind of object as ig1). */
public class FocusHandle extends ig1 {
}
