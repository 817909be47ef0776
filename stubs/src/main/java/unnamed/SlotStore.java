package unnamed;

/** Stands in for the unidentified table SlotEntry indexes: its slots. */
public final class SlotStore {
    public SlotValue[] entries;
}
