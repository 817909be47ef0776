package unnamed;

/** Stands in for Compose's Density under the name DensityInfo (toPx of a dp value); Density is the implementation. */
public interface DensityInfo {
    float toPx(float dp);
}
