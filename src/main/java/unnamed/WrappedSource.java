/*
 * Holds a single two-argument function in a final field.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class WrappedSource {
    public final Function2 source;

    public WrappedSource(Function2 function2) {
        this.source = function2;
    }
}
