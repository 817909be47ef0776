package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Stands in for Compose's RememberObserver as the effects use it: a remembered value that starts when
 * its group enters the composition and stops when the group leaves. The default one runs a coroutine
 * (LaunchedEffect, collectAsState, produceState) on the host's Main scope.
 */
class RememberedEffect {
    final Function2 block;
    final Object receiver;
    Job job;

    RememberedEffect(Function2 block, Object receiver) {
        this.block = block;
        this.receiver = receiver;
    }

    void onRemembered(ComposeHostView.Composition composition) {
        if (block != null) job = ComposeHostSupportKt.launchBlock(composition.scope, block, receiver);
    }

    void onForgotten() {
        if (job != null) job.cancel(null);
    }
}
