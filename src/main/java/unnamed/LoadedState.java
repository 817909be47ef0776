/*
 * Batch load state meaning a PageBatch is loaded. Equality and hash code both delegate to the
 * batch, so two states holding equal batches compare equal and hash alike.
 */
package unnamed;

public final class LoadedState implements BatchLoadState {
    public final PageBatch batch;

    public LoadedState(PageBatch batch) {
        this.batch = batch;
    }

    @Override
    public final int hashCode() {
        return this.batch.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedState)) {
            return false;
        }
        LoadedState other = (LoadedState) obj;
        return CollectionUtil.areEqual(this.batch, other.batch);
    }

    @Override
    public final String toString() {
        return "Loaded(batch=" + this.batch + ")";
    }
}
