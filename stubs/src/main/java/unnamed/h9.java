package unnamed;

/** Stands in for the ComposeUiNode key-hash applier type (named h9); nothing to do on a plain node. */
public class h9 extends NodeUpdater {
}
