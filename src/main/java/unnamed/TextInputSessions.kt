package unnamed

import unnamed.lib.ScopedSuspendLambda

/**
 * Runs [block] in a text input session of the node's owner. The node must be attached.
 */
suspend fun startTextInput(node: InputModifierNode, block: ScopedSuspendLambda) {
    // Starting a session from a detached node throws IllegalStateException.
    if (!node.node.isAttached) {
        error("establishTextInputSession called from an unattached node")
    }
    val owner = NodeLookup.owner(node)
    val locals = NodeLookup.layoutNode(node).locals as LocalMap
    val key = sessionState
    // When the session-state local is already set, the unsupported handler runs and no session
    // starts.
    if (lm2.G(locals, key) != null) {
        SessionInterceptors.unsupported()
        return
    }
    startInputSession(owner, block)
}

/**
 * Declared Nothing, so it never returns normally.
 */
suspend fun startInputSession(owner: InputOwner, block: Function2<Any?, Any?, Any?>): Nothing {
    val platformOwner = owner as PlatformOwner

    platformOwner.runInputSession(block)
}

val sessionState = LocalKey(1, LocalDefaults.SESSION)
