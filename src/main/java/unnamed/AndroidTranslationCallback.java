/*
 * Answers Android's view-translation callbacks for an o9 view. Each callback stores a display mode
 * in the view's content-capture manager, then visits every value in the map returned by c() and
 * fires a semantics action on nodes whose b64.C entry qualifies. Clearing calls the q54.n action
 * on any node holding a b64.C value. Hiding and showing call the q54.m action with false or true
 * on nodes whose value matches the opposite state. All three return true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;
import androidx.collection.MutableScatterMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AndroidTranslationCallback implements ViewTranslationCallback {
    public static final AndroidTranslationCallback INSTANCE = new AndroidTranslationCallback();

    /**
     * The view must be an o9 or the cast throws, and the getClass() calls make a null view or
     * manager fail at once.
     */
    public final boolean onClearTranslation(View view) {
        view.getClass();
        ka captureManager = ((o9) view).getContentCaptureManager$ui();
        captureManager.getClass();
        captureManager.n = fa.SHOW_ORIGINAL;
        r12 nodes = captureManager.c();
        Object[] values = nodes.c;
        long[] metadata = nodes.a;
        // length is the index of the last metadata word visited; with fewer than two words, no
        // group is visited at all.
        int length = metadata.length - 2;
        if (length >= 0) {
            int index = 0;
            // Walks the occupied slots of the map's metadata groups
            while (true) {
                long group = metadata[index];
                // Skips a group only when every byte has its top bit set and its lowest bit clear;
                // no such byte could pass the slot test below, so reading its slots would find
                // nothing.
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 slots for each group before the last and 7 for the last: with length
                    // 2, index 0 gives ~(-2) = 1, which shifts to 0, and index 2 gives ~0 = -1,
                    // which shifts to 1.
                    int count = 8 - ((~(index - length)) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        // The low byte belongs to the current slot, and a value below 128 marks an
                        // entry to visit; shifting the group right by 8 after each slot brings the
                        // next byte down.
                        if ((255 & group) < 128) {
                            // Group index times 8 plus the slot gives the position in the values
                            // array, e.g. group 1, slot 3 is value 11.
                            MutableScatterMap config = ((y54) values[(index << 3) + slot]).a.d.j;
                            Object translated = config.get(b64.C);
                            // Any non-null b64.C value qualifies, true or false; a node with no
                            // q54.n action, or an action without a callback, is passed over.
                            if (translated != null) {
                                Object entry = config.get(q54.n);
                                f2 action = (f2) entry;
                                if (action != null) {
                                    Function0 callback = (Function0) action.b;
                                    if (callback != null) {
                                        callback.invoke();
                                    }
                                }
                            }
                        }
                        group >>= 8;
                    }
                    // A count below 8 means the last group was just scanned, so the walk ends
                    // there.
                    if (count != 8) {
                        break;
                    }
                }
                if (index == length) {
                    break;
                }
                index++;
            }
        }
        return true;
    }

    /**
     * Same walk as onClearTranslation, but only nodes whose b64.C value satisfies t22.r against
     * TRUE are handed false through their q54.m callback.
     */
    public final boolean onHideTranslation(View view) {
        view.getClass();
        ka captureManager = ((o9) view).getContentCaptureManager$ui();
        captureManager.getClass();
        captureManager.n = fa.SHOW_ORIGINAL;
        r12 nodes = captureManager.c();
        Object[] values = nodes.c;
        long[] metadata = nodes.a;
        int length = metadata.length - 2;
        if (length >= 0) {
            int index = 0;
            // Walks the occupied slots of the map's metadata groups
            while (true) {
                long group = metadata[index];
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    int count = 8 - ((~(index - length)) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((255 & group) < 128) {
                            MutableScatterMap config = ((y54) values[(index << 3) + slot]).a.d.j;
                            Object translated = config.get(b64.C);
                            if (t22.r(translated, Boolean.TRUE)) {
                                Object entry = config.get(q54.m);
                                f2 action = (f2) entry;
                                if (action != null) {
                                    Function1 callback = (Function1) action.b;
                                    if (callback != null) {
                                        callback.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (index == length) {
                    break;
                }
                index++;
            }
        }
        return true;
    }

    /**
     * Mirrors onHideTranslation: the mode becomes SHOW_TRANSLATED, and nodes whose b64.C value
     * satisfies t22.r against FALSE get true through q54.m.
     */
    public final boolean onShowTranslation(View view) {
        view.getClass();
        ka captureManager = ((o9) view).getContentCaptureManager$ui();
        captureManager.getClass();
        captureManager.n = fa.SHOW_TRANSLATED;
        r12 nodes = captureManager.c();
        Object[] values = nodes.c;
        long[] metadata = nodes.a;
        int length = metadata.length - 2;
        if (length >= 0) {
            int index = 0;
            // Walks the occupied slots of the map's metadata groups
            while (true) {
                long group = metadata[index];
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    int count = 8 - ((~(index - length)) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((255 & group) < 128) {
                            MutableScatterMap config = ((y54) values[(index << 3) + slot]).a.d.j;
                            Object translated = config.get(b64.C);
                            if (t22.r(translated, Boolean.FALSE)) {
                                Object entry = config.get(q54.m);
                                f2 action = (f2) entry;
                                if (action != null) {
                                    Function1 callback = (Function1) action.b;
                                    if (callback != null) {
                                        callback.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (index == length) {
                    break;
                }
                index++;
            }
        }
        return true;
    }
}
