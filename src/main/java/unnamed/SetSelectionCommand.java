/*
 * An edit command that sets a buffer's selection from start and end. It clamps each into the text
 * and orders them so the smaller comes first. equals, hashCode and toString use the two raw,
 * unclamped ints.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {

    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditingBuffer buffer) {
        int length = ((TextContent) buffer.text).length();
        // Clamps into 0..length: with length 10, a start of -3 becomes 0 and an end of 15 becomes
        // 10.
        int selStart = RangeUtils.coerceIn(this.start, 0, length);
        int end = this.end;
        int length2 = ((TextContent) buffer.text).length();
        int selEnd = RangeUtils.coerceIn(end, 0, length2);
        // A reversed range is swapped, so start 8 and end 2 select 2..8. Equal values fall to the
        // else branch and give a collapsed selection at that offset.
        if (selStart < selEnd) {
            buffer.setSelection(selStart, selEnd);
        } else {
            buffer.setSelection(selEnd, selStart);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) o;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as start*31 + end, so (2, 5) gives 67; large values wrap around in
        // int arithmetic.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetSelectionCommand(start=");
        builder.append(this.start);
        builder.append(", end=");
        return StringUtil.appendAndFinish(builder, this.end, ')');
    }
}
