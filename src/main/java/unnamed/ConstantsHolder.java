/*
 * Exposes the shared Zones instance as the constant DEFAULT.
 */
package unnamed;

public interface ConstantsHolder {
    Zones DEFAULT = Zones.INSTANCE;
}
