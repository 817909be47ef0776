/*
 * Immutable value holding one int weight adjustment. Equality, hash code and text form all come
 * from that single field, so two instances with the same adjustment are interchangeable, including
 * as map keys.
 */
package unnamed;

public final class AndroidFontResolveInterceptor implements FontResolveInterceptor {

    public final int fontWeightAdjustment;

    public boolean equals(Object other) {
        return this == other || (other instanceof AndroidFontResolveInterceptor && this.fontWeightAdjustment == ((AndroidFontResolveInterceptor) other).fontWeightAdjustment);
    }

    public int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    public String toString() {
        return HashFormat.finishInt(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }
}
