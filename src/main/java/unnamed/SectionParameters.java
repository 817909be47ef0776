/*
 * Supplies the section view model's parameters when invoked: the stream type and the favourites
 * flag are packed, in that order, into a fresh list wrapped in o83.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

/** The catalogue section's view model parameters: parametersOf(streamType, favourites). */
public final class SectionParameters implements Function0 {
    private final Object streamType;
    private final boolean favourites;

    public SectionParameters(int kind, Object streamType, boolean favourites) {
        this.streamType = streamType;
        this.favourites = favourites;
    }

    @Override
    public Object invoke() {
        // The constructor's kind is not kept, so only these two values reach the view model.
        return new o83(new ArrayList(Arrays.asList(streamType, favourites)), null);
    }
}
