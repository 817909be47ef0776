package unnamed;

/** Stands in for kotlin.sequences.DropTakeSequence: a sequence that drops and takes n elements. */
public interface s64 extends kotlin.sequences.Sequence {
    s64 a(int n);

    s64 b(int n);
}
