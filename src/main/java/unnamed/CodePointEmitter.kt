/*
 * Yields the text's code points that lie outside every isolate span, dropping initiators and pops;
 * a pop with no open isolate is dropped without effect.
 */
package unnamed

suspend fun SequenceScope<Int>.CodePointEmitter(text: String) {
    var rtlNestedDepth = 0  // Tracks nested isolate depth

    var i = 0
    while (i < text.length) {
        val c = text.codePointAt(i)
        val isolates = BidiControls.isolateInitiators

        i += Character.charCount(c)

        if (c in isolates) {
            rtlNestedDepth++
        } else if (c == 8297) { // pop directional isolate
            if (rtlNestedDepth > 0) rtlNestedDepth--
        } else if (rtlNestedDepth == 0) {
            yield(c)
        }
    }
}
