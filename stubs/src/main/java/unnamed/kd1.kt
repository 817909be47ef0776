package unnamed

/** Stands in for kotlinx.coroutines.flow.FlowCollector under its obfuscated name (kd1). */
typealias kd1 = kotlinx.coroutines.flow.FlowCollector<Any?>
