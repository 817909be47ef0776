/*
 * Abstract reference to one slot of a SlotStore. It captures the group index, the slot index and
 * the entry read at construction; subclasses define the sort key and overlap.
 */
package unnamed;

public abstract class SlotEntry {
    public final SlotValue slot;
    public final int slotIndex;
    public final SlotStore table;
    public final int groupIndex;

    public SlotEntry(int group, SlotStore slots, int slot) {
        this.groupIndex = group;
        this.table = slots;
        this.slotIndex = slot;
        this.slot = slots.entries[slot];
    }

    public abstract int getSortKey();

    public abstract boolean overlaps(SlotEntry other);
}
