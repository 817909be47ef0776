package unnamed;

/** Stands in for Compose's Dp under the name DpValue (value in dp). */
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }
}
