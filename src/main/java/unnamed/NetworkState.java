/*
 * Immutable value that holds four connectivity flags; equality, hash code and text cover all four.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, instanceof matches only NetworkState itself.
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState that = (NetworkState) other;
        if (this.isConnected != that.isConnected) {
            return false;
        }
        if (this.isValidated != that.isValidated) {
            return false;
        }
        if (this.isMetered != that.isMetered) {
            return false;
        }
        return this.isNotRoaming == that.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Chains the flags in declaration order through HashCombiner.combineBoolean with
        // multiplier 31, then adds the hash of the last flag without multiplying it.
        int hash = HashCombiner.combineBoolean(HashCombiner.combineBoolean(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered);
        return Boolean.hashCode(this.isNotRoaming) + hash;
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
    }
}
