package unnamed.lib;

import unnamed.ResultType;

/**
 * FailureResult's Result: the app's transport result (ResultType, whose failure is TransportFailure) under the
 * name this file gives it. In package unnamed the name would hide kotlin.Result from the Kotlin files beside
 * it, so FailureResult imports this one.
 */
public interface Result extends ResultType<Object> {
}
