// Stands in for the Compose UI pieces TextInputSessions (a copy of establishTextInputSession, no caller) names:
// the text-input modifier node (InputModifierNode) with its Modifier.Node (InputNodeState) and layout node
// (InputLayoutNode), the owner (InputOwner; PlatformOwner: AndroidComposeView's text-input session),
// requireOwner and requireLayoutNode (NodeLookup), the interceptor local (LocalKey, LocalDefaults.SESSION) and its
// path (SessionInterceptors).
package unnamed

interface InputModifierNode {
    val node: InputNodeState
}

interface InputNodeState {
    val isAttached: Boolean
    val layoutNode: InputLayoutNode
}

interface InputLayoutNode {
    val locals: LocalMap
    val owner: InputOwner?
}

interface InputOwner

interface PlatformOwner : InputOwner {
    suspend fun runInputSession(block: Function2<Any?, Any?, Any?>): Nothing
}

object NodeLookup {
    fun layoutNode(node: InputModifierNode) = node.node.layoutNode

    fun owner(node: InputModifierNode) = checkNotNull(layoutNode(node).owner) { "This node does not have an owner." }
}

class LocalKey(@Suppress("UNUSED_PARAMETER") kind: Int, default: Function0<Any?>) : b31(default)

object LocalDefaults {
    @JvmField
    val SESSION: Function0<Any?> = { null }
}

object SessionInterceptors {
    fun unsupported(): Unit = throw UnsupportedOperationException("An intercepted text input session")
}
