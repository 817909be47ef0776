package unnamed;

import okhttp3.Headers;

/**
 * Stands in for OkHttp pieces HeaderWriter reaches under the names its callers use: Request.Builder (gn, its headers
 * builder in l), Headers.Builder (no1, over the real one) and the header checks (hu2: v = name, w = value,
 * e = add without checks).
 */
final class gn {
    public Object l = new no1();
}

final class no1 {
    final Headers.Builder builder = new Headers.Builder();
}

final class hu2 {
    static void v(String name) {
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= '\u007f') throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
        }
    }

    static void w(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= '\u007f')) throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
        }
    }

    static void e(no1 builder, String name, String value) {
        builder.builder.addUnsafeNonAscii(name, value);
    }
}
