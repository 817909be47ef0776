/*
 * Resumption object for ApiClient.fetch. invokeSuspend stores the result, sets the top bit of
 * label, and calls fetch again with zero and null arguments and itself as continuation.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendWrapper extends Continuation2 {

    public ArrayList list;

    public long lockA;

    public long lockB;

    public Object result;

    public int label;
    public final ApiClient host;

    public ApiClient owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ApiClient.fetch(this.host, 0L, 0L, null, null, this);
    }

    public SuspendWrapper(ApiClient app, Continuation2 $completion) {
        super($completion);
        this.host = app;
    }
}
