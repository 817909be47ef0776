package unnamed;

/**
 * Stands in for kotlin.collections' array helpers: contains, and copyInto (copyIntoDefault is its
 * form with destinationOffset and startIndex left at 0).
 */
public final class ArrayHelpers {
    public static boolean contains(int value, int[] array) {
        return kotlin.collections.ArraysKt.contains(array, value);
    }

    public static Object[] copyIntoDefault(int destinationOffset, int endIndex, int mask, Object[] source, Object[] destination) {
        return kotlin.collections.ArraysKt.copyInto(source, destination, 0, 0, endIndex);
    }

    public static Object[] copyInto(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
