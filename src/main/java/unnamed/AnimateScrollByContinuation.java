/*
 * Holds the suspended state for a call to ox2.d. x stores the resumed result, sets the top bit of
 * label, then calls ox2.d again, passing itself.
 */
package unnamed;

import unnamed.lib.uk0;

public final class AnimateScrollByContinuation extends vk0 {
    public ts3 previousValue;
    public Object result;
    public int label;

    @Override
    public final Object x(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ox2.d(null, 0.0F, null, this);
    }

    public AnimateScrollByContinuation(uk0 completion) {
        super(completion);
    }
}
