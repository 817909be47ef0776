package unnamed;

/** Stands in for the ComposeUiNode constructor type (named yg0): createNode makes a plain UiNode. */
public class yg0 {
}
