package unnamed.lib;

/**
 * Stands in for kotlinx.coroutines' CancellableContinuation as the collector slot PendingRequest (SharedFlowSlot)
 * keeps it (its owner, the collector waiting for a value); unnamed.FutureSource is CancellableContinuationImpl as
 * FutureCompleter cancels it, so PendingRequest imports this one.
 */
public interface FutureSource extends kotlinx.coroutines.CancellableContinuation<Object> {
}
