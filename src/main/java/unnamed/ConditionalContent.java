/*
 * Draws one menu row for a TrackMenuEntry as a four-argument function taking position, entry, host
 * and change flags. The flags are folded into a changed mask that decides whether the body runs.
 * The click handler is cached in the host and reused between calls.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ConditionalContent implements Function4 {

    public final SourceState providerState;

    public final ItemGenerator defaultValue;

    public final int index;

    public final Function2 dataSource;

    public final int count;

    @Override
    public final Object invoke(Object position, Object entry, Object host, Object flags) {
        int itemIndex = (Integer) position;
        TrackMenuEntry item = (TrackMenuEntry) entry;
        sk1 composer = (sk1) host;
        int changedFlags = (Integer) flags;
        // Fold in which parameters changed since the last call
        int changed;
        // When neither bit in 6 is set, composer.d(itemIndex) decides the bit: true adds 4, false
        // adds 2.
        if ((changedFlags & 6) == 0) {
            changed = (composer.d(itemIndex) ? 4 : 2) | changedFlags;
        } else {
            changed = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            changed |= ((changedFlags & 64) == 0 ? composer.f(item) : composer.h(item)) ? 32 : 16;
        }
        // When O returns false, R is called and no row is drawn.
        if (composer.O(changed & 1, (changed & 147) != 146)) {
            String label = item.label;
            boolean selected = item.isSelected;
            Function2 dataSource = this.dataSource;
            boolean invalid = composer.f(dataSource);
            SourceState providerState = this.providerState;
            invalid = invalid | composer.h(providerState) | ((changed & 112) == 32 || (changed & 64) != 0 && composer.h(item));
            Object remembered = composer.L();
            // A fresh ItemContent is built when the data source, provider state or entry is
            // reported changed, or when the slot holds SlotMarker.EMPTY.
            if (invalid || remembered == SlotMarker.EMPTY) {
                remembered = new ItemContent(dataSource, providerState, item, 16);
                composer.h0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            wr2 modifier = ModifierCompanion.INSTANCE;
            // Only row 0 gets defaultValue, and only when index equals count. For example, index 3
            // and count 3 give the modified modifier to row 0 and the plain one to row 1.
            MenuRow.draw(label, selected, onClick, this.index == this.count && itemIndex == 0 ? Modifiers.withModifier(modifier, this.defaultValue) : modifier, composer, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }

    public ConditionalContent(Function2 dataSource, SourceState providerState, int index, int count, ItemGenerator defaultValue) {
        this.dataSource = dataSource;
        this.providerState = providerState;
        this.index = index;
        this.count = count;
        this.defaultValue = defaultValue;
    }
}
