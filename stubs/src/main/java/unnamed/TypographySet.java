package unnamed;

/** Stands in for Compose's Typography under the name TypographySet (bodyStyle = bodyMedium); Typography is the implementation. */
public class TypographySet {
    public final TextStyleValue bodyStyle;

    TypographySet(bt4 bodyStyle) {
        this.bodyStyle = bodyStyle;
    }
}
