package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for Compose's remember-based effects and state helpers (LaunchedEffect,
 * rememberCoroutineScope, collectAsState, produceState, rememberSaveable, animate*AsState), which
 * the names the screens call hand on to.
 */
final class Remembers {
    private Remembers() {
    }

    static Object remember(sk1 c, boolean invalid, Function0 init) {
        Object r = c.nextSlot();
        if (invalid || r == ag0.a) {
            r = init.invoke();
            c.updateSlot(r);
        }
        return r;
    }

    /** remember { init }: the slot's value, made by init the first time. */
    static Object remember(sk1 c, Function0 init) {
        return remember(c, false, init);
    }

    private static boolean changed(sk1 c, Object[] keys) {
        boolean changed = false;
        if (keys != null) for (Object k : keys) changed |= c.changedValue(k, false);
        return changed;
    }

    /** LaunchedEffect(keys) { block }: relaunched when a key changes, cancelled when the group leaves. */
    static void launched(sk1 c, Function2 block, Object... keys) {
        boolean changed = changed(c, keys);
        remember(c, changed, () -> new RememberedEffect(block, null));
    }

    /** collectAsState(initial): the state follows the flow while the group is in the composition. */
    static StateCell collect(sk1 c, Flow flow, Object initial) {
        boolean changed = c.changedValue(flow, false);
        StateCell cell = (StateCell) remember(c, changed, () -> new StateCell(flow instanceof StateFlow ? ((StateFlow) flow).getValue() : initial));
        remember(c, changed, () -> new RememberedEffect(null, null) {
            @Override
            void onRemembered(ComposeHostView.Composition composition) {
                job = ComposeHostSupportKt.collectInto(composition.scope, flow, cell);
            }
        });
        return cell;
    }

    /** produceState(initial, keys) { producer }. */
    static StateCell produce(sk1 c, Object initial, Object[] keys, Function2 producer) {
        StateCell cell = (StateCell) remember(c, false, () -> new StateCell(initial));
        boolean changed = changed(c, keys);
        remember(c, changed, () -> new RememberedEffect(null, null) {
            @Override
            void onRemembered(ComposeHostView.Composition composition) {
                job = ComposeHostSupportKt.launchProducer(composition.scope, producer, cell);
            }
        });
        return cell;
    }

    /** animate*AsState: the state jumps to the target. */
    static StateCell animated(sk1 c, Object target) {
        StateCell cell = (StateCell) remember(c, false, () -> new StateCell(target));
        cell.setValue(target);
        return cell;
    }

    /** The composition's coroutine scope, cancelled when the slot holding it is forgotten. */
    static final class ScopeEffect extends RememberedEffect implements CoroutineScope {
        final CoroutineScope scope;

        ScopeEffect(ComposeHostView.Composition composition) {
            super(null, null);
            scope = ComposeHostSupportKt.childScope(composition.scope);
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }

        @Override
        void onForgotten() {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }
    }
}
