package unnamed;

import kotlin.text.Regex;

/** Stands in for kotlin.text.Regex.findAll under the name xz1.a. */
public final class xz1 {
    public static lw0 a(Regex regex, CharSequence input) {
        return new lw0(regex.findAll(input, 0));
    }
}
