// Stands in for the kotlin stdlib functions the player info panel calls under invented names:
// collectionSizeOrDefault (CollectionSizes), Float.roundToInt (FloatState) and the
// NoWhenBranchMatchedException a when without else throws (WhenErrors).
package unnamed

import kotlin.math.roundToInt

object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object FloatState {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}

object WhenErrors {
    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
