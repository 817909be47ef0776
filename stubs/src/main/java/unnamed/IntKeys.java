package unnamed;

import androidx.media3.common.util.Util;

/** Stands in for Media3's Util.intToStringMaxRadix as AdGroup makes its bundle keys: IntKeys.of one, IntGroups.of five. */
public final class IntKeys {
    public static String of(int field) {
        return Util.intToStringMaxRadix(field);
    }
}

final class IntGroups {
    static String[] of(int a, int b, int c, int d, int e) {
        return new String[]{IntKeys.of(a), IntKeys.of(b), IntKeys.of(c), IntKeys.of(d), IntKeys.of(e)};
    }
}

/** Media3's bundle key of a field under the name KeyStrings (TimelineWindow), as IntKeys.of. */
final class KeyStrings {
    static String of(int field) {
        return IntKeys.of(field);
    }
}
