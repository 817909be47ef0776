/*
 * Pairs a Float weight with an e31 key and compares both by value.
 */
package unnamed;

public final class WeightedKey {
    public final Float weight;
    public e31 key;

    public WeightedKey(Float weight, e31 key) {
        this.weight = weight;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeightedKey)) {
            return false;
        }
        WeightedKey weightedKey = (WeightedKey) obj;
        // Float.equals is used, so NaN weights match each other while 0.0 and -0.0 differ; key is
        // compared through t22.r.
        return weightedKey.weight.equals(this.weight) && t22.r(weightedKey.key, this.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + HashCombiner.combineInt(0, this.weight.hashCode() * 31, 31);
    }
}
