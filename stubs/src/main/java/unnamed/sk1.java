/*
 * A slot-table composer in which every pass reruns each body from the root: shouldExecute never
 * skips, createNode ignores its factory, and endRestartGroup always returns a scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Stands in for Compose's Composer under the name sk1 (the descriptive names are added by
 * UiComposer, ComposeContext and Composer, one runtime object answers all four). A plain slot table:
 * groups keyed by the keys the code passes, each holding sequential remember/changed slots and its
 * child groups; a group no longer emitted is dropped and what it remembered is forgotten (effects
 * cancelled). Node groups build the UiNode tree that ComposeHostView shows.
 */
public class sk1 {
    /** inserting (the current group is new). */
    public boolean S;
    /** compoundKeyHash. */
    public long T;
    public boolean inserting;
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long keyHash;

    /** A group of the slot table. */
    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        ArrayList<Group> children = new ArrayList<>();
        UiNode node;
        RestartScope scope;
        boolean used;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    private static final class Frame {
        Group group;
        int slot;
        boolean lastReadExisting;
        boolean inserting;
        boolean nodeGroup;
        long hash;
        ArrayList<Group> old;
        int oldPos;
        ArrayList<Group> fresh = new ArrayList<>();
        LocalScope locals;
    }

    final ComposeHostView.Composition composition;
    private final ArrayList<Frame> stack = new ArrayList<>();
    private final ArrayList<UiNode> nodes = new ArrayList<>();
    private final ArrayList<RememberedEffect> remembered = new ArrayList<>();
    private final ArrayList<Object> forgotten = new ArrayList<>();
    LocalScope locals;

    sk1(ComposeHostView.Composition composition) {
        this.composition = composition;
    }

    // ---- the pass ----

    /** Runs one composition pass of the root group into the root node. */
    final void compose(Group root, UiNode rootNode, LocalScope rootLocals, Runnable body) {
        stack.clear();
        nodes.clear();
        locals = rootLocals;
        Frame f = new Frame();
        f.group = root;
        f.old = root.children;
        for (Group c : f.old) c.used = false;
        f.locals = rootLocals;
        f.nodeGroup = true;
        root.node = rootNode;
        rootNode.pending = new ArrayList<>();
        stack.add(f);
        nodes.add(rootNode);
        sync(f);
        body.run();
        finish(f);
        rootNode.children = rootNode.pending;
        stack.clear();
        nodes.clear();
    }

    /** Calls onRemembered/onForgotten of what the last pass remembered or dropped. */
    final void dispatchEffects() {
        ArrayList<Object> gone = new ArrayList<>(forgotten);
        ArrayList<RememberedEffect> added = new ArrayList<>(remembered);
        forgotten.clear();
        remembered.clear();
        for (Object o : gone) {
            if (o instanceof RememberedEffect) ((RememberedEffect) o).onForgotten();
        }
        for (RememberedEffect e : added) e.onRemembered(composition);
    }

    /** Forgets everything under the root (the host is leaving). */
    final void disposeAll(Group root) {
        drop(root);
        root.children = new ArrayList<>();
        dispatchEffects();
    }

    private Frame top() {
        return stack.get(stack.size() - 1);
    }

    private void sync(Frame f) {
        S = inserting = f.inserting;
        T = compoundKeyHash = compositeKeyHash = keyHash = f.hash;
    }

    final void startGroup(int key, Object dataKey, boolean nodeGroup) {
        Frame p = top();
        p.lastReadExisting = false;
        Group g = null;
        if (!p.inserting) {
            for (int i = p.oldPos; i < p.old.size(); i++) {
                Group c = p.old.get(i);
                if (!c.used && c.key == key && eq(c.dataKey, dataKey)) {
                    g = c;
                    p.oldPos = i + 1;
                    break;
                }
            }
            if (g == null && dataKey != null) {
                for (Group c : p.old) {
                    if (!c.used && c.key == key && eq(c.dataKey, dataKey)) {
                        g = c;
                        break;
                    }
                }
            }
        }
        Frame f = new Frame();
        if (g == null) {
            g = new Group(key, dataKey);
            f.inserting = true;
        } else {
            f.inserting = p.inserting;
        }
        g.used = true;
        p.fresh.add(g);
        f.group = g;
        f.old = g.children;
        for (Group c : f.old) c.used = false;
        f.nodeGroup = nodeGroup;
        f.hash = (Long.rotateLeft(p.hash, 3) ^ key) * 31 + (dataKey == null ? 0 : dataKey.hashCode());
        f.locals = locals;
        stack.add(f);
        sync(f);
    }

    final void endGroup() {
        Frame f = top();
        finish(f);
        stack.remove(stack.size() - 1);
        if (f.nodeGroup && f.group.node != null) {
            UiNode n = f.group.node;
            n.children = n.pending;
            nodes.remove(nodes.size() - 1);
            nodes.get(nodes.size() - 1).pending.add(n);
        }
        locals = f.locals;
        Frame p = top();
        p.lastReadExisting = false;
        sync(p);
    }

    private void finish(Frame f) {
        Group g = f.group;
        for (Group c : f.old) {
            if (!c.used) drop(c);
        }
        while (g.slots.size() > f.slot) forget(g.slots.remove(g.slots.size() - 1));
        g.children = f.fresh;
    }

    private void drop(Group g) {
        for (Object o : g.slots) forget(o);
        for (Group c : g.children) drop(c);
        if (g.node != null) g.node.disposed = true;
    }

    private void forget(Object o) {
        if (o instanceof RememberedEffect) {
            remembered.remove(o);
            forgotten.add(o);
        }
    }

    /** Keeps the rest of the current group as it was (skipToGroupEnd). */
    final void skipRest() {
        Frame f = top();
        f.slot = f.group.slots.size();
        for (Group c : f.old) {
            if (!c.used) {
                c.used = true;
                f.fresh.add(c);
                keepNodes(c);
            }
        }
    }

    private void keepNodes(Group g) {
        if (g.node != null) {
            nodes.get(nodes.size() - 1).pending.add(g.node);
            return;
        }
        for (Group c : g.children) keepNodes(c);
    }

    final Object nextSlot() {
        Frame f = top();
        ArrayList<Object> slots = f.group.slots;
        if (!f.inserting && f.slot < slots.size()) {
            f.lastReadExisting = true;
            return slots.get(f.slot++);
        }
        f.lastReadExisting = false;
        return ag0.a;
    }

    final void updateSlot(Object value) {
        Frame f = top();
        ArrayList<Object> slots = f.group.slots;
        if (f.lastReadExisting) {
            Object old = slots.set(f.slot - 1, value);
            if (old != value) forget(old);
        } else {
            if (f.slot < slots.size()) forget(slots.set(f.slot, value));
            else slots.add(value);
            f.slot++;
        }
        f.lastReadExisting = false;
        if (value instanceof RememberedEffect) {
            forgotten.remove(value);
            remembered.add((RememberedEffect) value);
        }
    }

    final boolean changedValue(Object value, boolean identity) {
        Object old = nextSlot();
        if (old != ag0.a && (identity ? old == value : eq(old, value))) return false;
        updateSlot(value);
        return true;
    }

    static boolean eq(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    // ---- nodes ----

    final void startNodeGroup() {
        startGroup(125, null, true);
    }

    final UiNode makeNode() {
        Frame f = top();
        UiNode n = new UiNode();
        f.group.node = n;
        n.pending = new ArrayList<>();
        nodes.add(n);
        return n;
    }

    final UiNode reuseNode() {
        Frame f = top();
        UiNode n = f.group.node;
        if (n == null) return makeNode();
        n.pending = new ArrayList<>();
        nodes.add(n);
        return n;
    }

    /** The node being built (the one the node setters write to). */
    final UiNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Emits a leaf node of the given kind under the current node, kept by position. */
    final UiNode leaf(int kind, Object modifier) {
        startNodeGroup();
        UiNode n = S ? makeNode() : reuseNode();
        n.kind = kind;
        n.modifier = ModifierChain.of(modifier);
        return n;
    }

    // ---- locals ----

    final Object localValue(Object local) {
        return LocalScope.read(locals, (b31) local);
    }

    final void provide(Object[] values, Runnable content) {
        LocalScope saved = locals;
        LocalScope next = saved;
        for (Object v : values) {
            ProvidedValue pv = (ProvidedValue) v;
            next = new LocalScope(next, pv.local, pv.value);
        }
        locals = next;
        try {
            content.run();
        } finally {
            locals = saved;
        }
    }

    // ---- Composer members under the names the screens call ----

    /** startRestartGroup. */
    public final sk1 Y(int key) {
        startGroup(key, null, false);
        return this;
    }

    /** endRestartGroup: the scope of the group just closed. */
    public final bs3 r() {
        // Creates a scope on first use and returns it on every call, never null; Compose's
        // endRestartGroup returns null when the group read no state that could invalidate it.
        Group g = top().group;
        if (g.scope == null) g.scope = new RestartScope();
        endGroup();
        return g.scope;
    }

    /** shouldExecute(flags, parametersChanged): the body always runs (recomposition is from the root). */
    public final boolean O(int flags, boolean parametersChanged) {
        // Always true, so no body is skipped; Compose's shouldExecute returns false when the flags
        // show the parameters unchanged and skipping is allowed, which leads the body to call
        // skipToGroupEnd.
        return true;
    }

    /** skipToGroupEnd. */
    public final void R() {
        skipRest();
    }

    /** startReplaceGroup. */
    public final void W(int key) {
        startGroup(key, null, false);
    }

    /** endReplaceGroup (false) or endNode (true). */
    public final void p(boolean node) {
        // The flag is ignored: endReplaceGroup and endNode both just close the current group, and
        // node bookkeeping is left to endGroup.
        endGroup();
    }

    /** startReusableNode. */
    public final void a0() {
        startNodeGroup();
    }

    /** createNode. */
    public final void k(yg0 factory) {
        // The factory is ignored and a plain UiNode is made; Compose's createNode builds the node
        // by invoking the factory.
        makeNode();
    }

    /** useNode. */
    public final void k0() {
        reuseNode();
    }

    /** currentCompositionLocalMap. */
    public final ua3 l() {
        return locals;
    }

    /** rememberedValue. */
    public final Object L() {
        return nextSlot();
    }

    /** updateRememberedValue. */
    public final void h0(Object value) {
        updateSlot(value);
    }

    public final boolean f(Object value) {
        return changedValue(value, false);
    }

    public final boolean g(boolean value) {
        return changedValue(value, false);
    }

    /** changedInstance. */
    public final boolean h(Object value) {
        return changedValue(value, true);
    }

    public final boolean c(float value) {
        return changedValue(value, false);
    }

    public final boolean d(int value) {
        return changedValue(value, false);
    }

    public final boolean e(long value) {
        return changedValue(value, false);
    }

    /** consume(CompositionLocal). */
    public final Object j(Object local) {
        return localValue(local);
    }
}
