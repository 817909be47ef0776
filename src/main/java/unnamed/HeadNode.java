/*
 * A LinkedNode whose only addition is printing as "<Head>".
 */
package unnamed;

public final class HeadNode extends LinkedNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
