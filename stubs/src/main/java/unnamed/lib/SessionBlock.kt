package unnamed.lib

/**
 * Stands in for Compose's text-input session block (suspend PlatformTextInputSessionScope.() -> Nothing) under the
 * name TextInputSessions gives it; unnamed.ScopedSuspendLambda is a flow body of the browse screen.
 */
typealias ScopedSuspendLambda = Function2<Any?, Any?, Any?>
