package unnamed;

/** Stands in for the unidentified slot value SlotEntry reads out of its SlotStore (no member is used). */
public final class SlotValue {
}
