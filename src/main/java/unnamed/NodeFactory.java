/*
 * Creates and updates NodeImpl nodes tied to one ScrollHandler. d() builds a node with that key
 * and a NodeState whose callback wraps the node. g() rebinds an existing node to this key.
 * Equality uses key identity, so factories with the same key are equal.
 */
package unnamed;

final class NodeFactory extends bs2 {
    public final ScrollHandler key;

    public NodeFactory(ScrollHandler key) {
        this.key = key;
    }

    @Override
    public final vr2 d() {
        NodeImpl node = new NodeImpl();
        node.z = this.key;
        yy callback = new yy(3, node);
        NodeState state = new NodeState();
        state.x = callback;
        node.T0(state);
        return node;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        return (object instanceof NodeFactory) && this.key == ((NodeFactory) object).key;
    }

    @Override
    public final void g(vr2 node) {
        ((NodeImpl) node).z = this.key;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
