package unnamed

/** Stands in for kotlin.Triple under its obfuscated name (a15; j, k and l are first, second and third). */
class a15(@JvmField val j: Any?, @JvmField val k: Any?, @JvmField val l: Any?)
