package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's SemanticsPropertyKey default merge policy (invented name): the parent's value wins. */
public final class KeyDefaults {
    public static final Function2 MERGE_POLICY = (parent, child) -> parent != null ? parent : child;
}
