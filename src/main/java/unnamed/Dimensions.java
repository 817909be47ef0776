/*
 * Holds a shared ml1 instance and runs xx3.a once on each of five float sizes when the class is
 * initialized.
 */
package unnamed;

public abstract class Dimensions {
    public static final ml1 INSTANCE = new ml1();

    static {
        xx3.a(28.0f);
        xx3.a(4.0f);
        xx3.a(16.0f);
        xx3.a(12.0f);
        xx3.a(8.0f);
    }
}
