package unnamed;

import unnamed.lib.uk0;

/**
 * Stands in for kotlinx.coroutines' AbstractSharedFlowSlot: tryAdd is allocateLocked (claims the slot for a
 * collector of the flow), drain is freeLocked (frees it and hands back the emitters to resume).
 */
public abstract class BaseRequest {
    public abstract boolean tryAdd(Request flow);

    public abstract uk0[] drain(Request flow);
}
