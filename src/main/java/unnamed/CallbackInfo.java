/*
 * Indexes reflective observer methods by the lifecycle event each one handles, and invokes them on
 * a listener. The constructor keeps the given method-to-event map and inverts it into one list of
 * methods per event. dispatchEvent takes one such list and calls each entry on the target with no
 * arguments, with the owner, or with the owner and the event, as the entry's callType selects.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CallbackInfo {
    public final HashMap eventByMethod;
    public final HashMap methodsByEvent;

    public CallbackInfo(HashMap eventByMethod) {
        this.eventByMethod = eventByMethod;
        this.methodsByEvent = new HashMap();
        // Lists are filled in HashMap iteration order, which is unspecified, so a method's
        // position within its event's list follows no defined order.
        for (Map.Entry entry : (Set<Map.Entry>) eventByMethod.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List list = (List) this.methodsByEvent.get(event);
            if (list == null) {
                list = new ArrayList();
                this.methodsByEvent.put(event, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }

    public static void dispatchEvent(List handlerMethods, LifecycleHost owner, LifecycleEvent event, LifecycleListener target) {
        // A null list dispatches nothing; methodsByEvent.get returns null for an event with no
        // methods.
        if (handlerMethods != null) {
            // Walks from the last index down to 0.
            for (int i = handlerMethods.size() - 1; i >= 0; i--) {
                ObserverMethod methodReference = (ObserverMethod) handlerMethods.get(i);
                Method method = methodReference.method;
                try {
                    // A callType other than 0, 1 or 2 matches no case, so that method is skipped
                    // without error.
                    switch (methodReference.callType) {
                        case 0:
                            method.invoke(target, null);
                            break;
                        case 1:
                            method.invoke(target, owner);
                            break;
                        case 2:
                            method.invoke(target, owner, event);
                            break;
                    }
                } catch (InvocationTargetException e) {
                    // After the observer's own exception is reported, the method returns, so
                    // handlers at lower indices are not called.
                    Errors.fail("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    // Access failures are rethrown unchecked, which also ends the dispatch.
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
