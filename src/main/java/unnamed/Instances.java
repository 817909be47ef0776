/*
 * Provides a shared DEFAULT Container built with argument 0, and a factory for fresh Containers.
 */
package unnamed;

public abstract class Instances {
    public static final Container DEFAULT = new Container(0);

    public static final Container create() {
        return new Container();
    }
}
