package unnamed;

import java.lang.reflect.Method;

/** Stands in for AndroidX lifecycle's ClassesInfoCache.MethodReference: an observer method and how many arguments it takes. */
public final class ObserverMethod {
    public final int callType;
    public final Method method;

    public ObserverMethod(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        method.setAccessible(true);
    }
}
