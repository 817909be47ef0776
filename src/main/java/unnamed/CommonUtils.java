/*
 * Static helpers with no state of their own: timestamped SettingsStore access, text formatting,
 * byte packing and reading, copy-based Object array edits, point hit tests, NetworkRequest
 * building, and reading of layout attributes and Compose string resources. The settings helpers
 * share one convention. A value for a moment lives under the key plus '@' plus the timestamp.
 * Getters prefer that entry and fall back to the plain key, and removeMatchingTimestamps drops the
 * timestamped entries that a predicate picks.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.NetworkRequest;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public abstract class CommonUtils {

    public CommonUtils(CommonUtils other) {
        new Rect();
    }

    /**
     * Removes each key that has a numeric '@' suffix accepted by condition, and keeps every other
     * key. Example: with keys "mode", "mode@100" and "mode@200" and the condition t < 150, only
     * "mode@100" is removed. Matches are gathered in a first pass and removed in a second, so the
     * key set is not changed while it is being iterated.
     */
    public static final void removeMatchingTimestamps(SettingsStore store, Function1 condition) {
        Iterable keys = (Iterable) store.asMap().keySet();
        ArrayList matches = new ArrayList<>();
        for (Object key : keys) {
            String name = ((PreferenceKey) key).name;
            // keys stored per timestamp have the form "name@timestamp"
            Long timestamp = StringNumbers.toLongOrNull(StringHelpers.substringAfterDelimiter('@', name, ""));
            if (timestamp == null || !StringHelpers.containsChar(name, '@')) {
                timestamp = null;
            }
            if (timestamp != null && (Boolean) condition.invoke(timestamp)) {
                matches.add(key);
            }
        }
        int size = matches.size();
        for (int i = 0; i < size; i++) {
            PreferenceKey key = (PreferenceKey) matches.get(i);
            // store.data is edited directly here, so ensureMutable must run before each removal.
            store.ensureMutable();
            store.data.remove(key);
        }
    }

    /**
     * Thread.interrupted() clears the calling thread's interrupt status before block is handed to
     * Blocking.run with EmptyContext.
     */
    public static final Object blockingCall(SuspendBlock block) {
        Thread.interrupted();
        BlockRunner runner = new BlockRunner(block, null, 6);
        return Blocking.run(EmptyContext.INSTANCE, runner);
    }

    /**
     * Prefers the entry under "key@timestamp" and falls back to the plain key, so null comes back
     * only when both lookups yield null. Example: key "dark" with timestamp 42 reads "dark@42"
     * first, then "dark". The key format must match the one putBooleanAt writes.
     */
    public static final Boolean getBooleanAt(SettingsStore store, String key, long timestamp) {
        String timedKey = new StringBuilder(key).append("@").append(timestamp).toString();
        Boolean value = (Boolean) store.get(new PreferenceKey(timedKey));
        if (value == null) {
            return (Boolean) store.get(new PreferenceKey(key));
        }
        return value;
    }

    /**
     * Uses the same timestamp-then-plain-key lookup as getBooleanAt, for String values written by
     * putStringAt.
     */
    public static final String getStringAt(SettingsStore store, String key, long timestamp) {
        String timedKey = new StringBuilder(key).append("@").append(timestamp).toString();
        String value = (String) store.get(new PreferenceKey(timedKey));
        if (value == null) {
            return (String) store.get(new PreferenceKey(key));
        }
        return value;
    }

    public static final Set getSetAt(SettingsStore store, String key, long timestamp) {
        String timedKey = new StringBuilder(key).append("@").append(timestamp).toString();
        Set value = (Set) store.get(new PreferenceKey(timedKey));
        if (value == null) {
            return (Set) store.get(new PreferenceKey(key));
        }
        return value;
    }

    /**
     * Resolves id through the Resources that the current composition provides under
     * AndroidLocals.RESOURCES.
     */
    public static final String getStringResource(int id, ComposeContext composer) {
        return ((Resources) composer.consume(AndroidLocals.RESOURCES)).getString(id);
    }

    public static final String getFormattedStringResource(int id, Object[] args, ComposeContext composer) {
        return ((Resources) composer.consume(AndroidLocals.RESOURCES)).getString(id, Arrays.copyOf(args, args.length));
    }

    public static final OffsetSettings copyWithOffset(OffsetSettings settings) {
        OffsetSettingsBuilder builder = settings.newBuilder();
        Placement placement = settings.placement;
        builder.range = new PlacementRange(placement.getStart(), placement.getEnd());
        return builder.build();
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * index must lie inside text, or charAt throws StringIndexOutOfBoundsException instead of
     * producing this message.
     */
    public static final void throwUnexpectedChar(int index, String text, String expected) {
        throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + text.charAt(index) + "'");
    }

    /**
     * Adds the requested capabilities, removes any of the first three DEFAULT_CAPABILITIES that
     * was not requested, adds the transports, then wraps the built request. A capability the
     * platform rejects with IllegalArgumentException is skipped with a warning. Transports have no
     * such guard, so a rejected transport propagates its exception.
     */
    public static NetworkRequestHolder buildNetworkRequest(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                AppLogger logger = AppLogger.getInstance();
                String tag = NetworkRequestHolder.TAG;
                String message = "Ignoring adding capability '" + capability + "'";
                // 5 is the value of Log.WARN, so the warning is logged only when logger.level is
                // at most that.
                if (logger.level <= 5) {
                    Log.w(tag, message, e);
                }
            }
        }
        int[] defaults = NetworkDefaults.DEFAULT_CAPABILITIES;
        // Exactly three entries are read, so DEFAULT_CAPABILITIES needs at least three.
        for (int i = 0; i < 3; i++) {
            int capability = defaults[i];
            if (!ArrayHelpers.contains(capability, capabilities)) {
                try {
                    builder.removeCapability(capability);
                } catch (IllegalArgumentException e) {
                    AppLogger logger = AppLogger.getInstance();
                    String tag = NetworkRequestHolder.TAG;
                    String message = "Ignoring removing default capability '" + capability + "'";
                    if (logger.level <= 5) {
                        Log.w(tag, message, e);
                    }
                }
            }
        }
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        NetworkRequest request = builder.build();
        return new NetworkRequestHolder(Objects.requireNonNull(request));
    }

    /**
     * Orientations 0 and 1 both wrap helper in a new OrientedLayoutHelper. Any other value goes to
     * Failures.fail, and null is returned only if that call returns.
     */
    public static CommonUtils wrapForOrientation(CommonUtils helper, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new OrientedLayoutHelper(helper);
            }
            Failures.fail("invalid orientation");
            return null;
        }
        return new OrientedLayoutHelper(helper);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * True when str equals pattern, or when one outer pair of parentheses wraps all of str and its
     * trimmed inside equals pattern. Depth is counted per character and must end at zero. Example:
     * "( abc )" matches "abc", "(a)(b)" fails at its first ')', and "((a)" ends at depth 1. An
     * empty str that differs from pattern gives false.
     */
    public static final boolean matchesParenthesizedPattern(String str, String pattern) {
        if (str.equals(pattern)) {
            return true;
        }
        if (str.length() != 0) {
            int i = 0;
            int depth = 0;
            int position = 0;
            while (i < str.length()) {
                char c = str.charAt(i);
                int next = position + 1;
                if (position == 0 && c != '(') {
                    return false;
                }
                if (c != '(') {
                    // the outer parentheses must close only at the very end
                    if (c == ')' && --depth == 0 && position != str.length() - 1) {
                        return false;
                    }
                } else {
                    depth++;
                }
                i++;
                position = next;
            }
            if (depth == 0) {
                return TrackerState.areEqual(StringHelpers.trim(str.substring(1, str.length() - 1)).toString(), pattern);
            }
            return false;
        }
        return false;
    }

    /**
     * Two remembered slots are read in a fixed order, so neither may be moved or skipped. The
     * first holds a CachedSource over a RingTracker for the provided value and is rebuilt when its
     * key changes or the slot is empty. The second holds the CachedState and is rebuilt when that
     * source instance changes.
     */
    public static CachedState rememberCachedState(ComposeContext composer) {
        ProviderValue provided = (ProviderValue) composer.consume(AmbientKeys.PROVIDER);
        boolean changed = composer.changed(provided.getKey());
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = Composables.EMPTY;
        if (changed || remembered == empty) {
            RingTracker tracker = new RingTracker(provided);
            remembered = new CachedSource(tracker);
            composer.updateRememberedValue(remembered);
        }
        CachedSource source = (CachedSource) remembered;
        boolean sourceChanged = composer.changedInstance(source);
        Object cached = composer.rememberedValue();
        if (sourceChanged || cached == empty) {
            cached = new CachedState(source);
            composer.updateRememberedValue(cached);
        }
        return (CachedState) cached;
    }

    /**
     * Example: 2,500,000 gives "2.5 Mb/s", while 1,500 gives formatDecimal(1.5) plus " kb/s", as
     * do negative values. Locale.ROOT keeps '.' as the separator under any device locale.
     */
    public static final String formatBitrate(long bits) {
        if (bits >= 1000000L) {
            return String.format(Locale.ROOT, "%.1f Mb/s", bits / 1E06);
        }
        return MathHelpers.formatDecimal(bits / 1000.0) + " kb/s";
    }

    /**
     * Writes bytes startByte to endByte - 1 of value, counted from the most significant byte, as
     * two output bytes each taken from BYTE_TO_CHARS, high half first. Example: startByte 6 and
     * endByte 8 write the two lowest bytes into four slots from outOffset. If endByte is not above
     * startByte, nothing is written.
     */
    public static final void encodeBytesWithTable(long value, byte[] out, int outOffset, int startByte, int endByte) {
        int byteIndex = 7 - startByte;
        int lastIndex = 8 - endByte;
        if (lastIndex <= byteIndex) {
            while (true) {
                int octet = (int) (value >> (byteIndex << 3) & 0xffL);
                // each table entry packs two output characters
                int chars = HexTable.BYTE_TO_CHARS[octet];
                out[outOffset] = (byte) (chars >> 8);
                out[outOffset + 1] = (byte) chars;
                outOffset += 2;
                if (byteIndex == lastIndex) {
                    return;
                }
                byteIndex--;
            }
        }
    }

    /**
     * Leftover milliseconds are dropped, and hours show only when non-zero. Example: 3,725,000 ms
     * is 3,725 s, giving "1:02:05", and 65,000 ms gives "1:05".
     */
    public static final String formatDuration(long ms) {
        long seconds = ms / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long remainingSeconds = seconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, remainingSeconds);
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes, remainingSeconds);
    }

    /**
     * Formats with three decimals, then strips trailing zeros and a trailing dot. Example: 1.5
     * gives "1.500", then "1.5", and 2.0 ends as "2".
     */
    public static final String formatFloatTrimmed(float value) {
        return StringHelpers.trimEnd(StringHelpers.trimEnd(String.format(Locale.ROOT, "%.3f", value), '0'), '.');
    }

    public static final String formatSeconds(long ms) {
        return String.format(Locale.ROOT, "%.1f s", ms / 1000.0);
    }

    /**
     * Non-empty items go one per line between newlines and close with "},". An empty collection
     * yields only " }".
     */
    public static final String formatCollectionBlock(Collection items) {
        if (!items.isEmpty()) {
            return TextIndent.trimIndent(CollectionHelpers.joinToString((Iterable) items, ",\n", "\n", "\n", null, 56)).concat("},");
        }
        return " }";
    }

    /**
     * The first byte is the most significant. Masking each byte with 0xff stops negative bytes
     * from sign-extending over the higher bits. offset + 7 must be inside data.
     */
    public static final long readLongBigEndian(int offset, byte[] data) {
        long high = (data[offset] & 0xffL) << 56 | (data[offset + 1] & 0xffL) << 48 | (data[offset + 2] & 0xffL) << 40
                | (data[offset + 3] & 0xffL) << 32 | (data[offset + 4] & 0xffL) << 24 | (data[offset + 5] & 0xffL) << 16
                | (data[offset + 6] & 0xffL) << 8;
        return data[offset + 7] & 0xffL | high;
    }

    /**
     * Defaults are orientation 1, span count 1, and false for reverseLayout and stackFromEnd. The
     * TypedArray is recycled before returning, so it must not be read afterwards.
     */
    public static LayoutProperties readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutProperties properties = new LayoutProperties();
        TypedArray array = context.obtainStyledAttributes(attrs, LayoutStyleables.LIST_LAYOUT, defStyleAttr, defStyleRes);
        properties.orientation = array.getInt(0, 1);
        properties.spanCount = array.getInt(10, 1);
        properties.reverseLayout = array.getBoolean(9, false);
        properties.stackFromEnd = array.getBoolean(11, false);
        array.recycle();
        return properties;
    }

    /**
     * The result is always 0..31. Example: 96 with shift 5 gives 3.
     */
    public static final int extractBits(int value, int shift) {
        return value >> shift & 0x1f;
    }

    /**
     * Example: [a, b, c] at index 1 with x and y gives [a, x, y, b, c]. index may be 0 through
     * array.length.
     */
    public static final Object[] insertTwoElements(Object[] array, int index, Object element1, Object element2) {
        Object[] result = new Object[array.length + 2];
        ArrayHelpers.copyIntoDefault(0, index, 6, array, result);
        ArrayHelpers.copyInto(index + 2, index, array.length, array, result);
        result[index] = element1;
        result[index + 1] = element2;
        return result;
    }

    /**
     * Builds a 0.01-wide square probe centered on the point, combines shape with it using
     * operation 1, and returns true when the result is non-empty. Both temporary holders are reset
     * before returning. The probe's RectF is created only when it is absent.
     */
    public static final boolean isIntersectingShape(float x, float y, PathHolder shape) {
        float left = x - 0.005F;
        float top = y - 0.005F;
        float right = x + 0.005F;
        float bottom = y + 0.005F;
        PathHolder probe = PathHolders.create();
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            PathHolders.fail("Invalid rectangle, make sure no value is NaN");
        }
        RectF rect = probe.rect;
        if (rect == null) {
            rect = new RectF();
            probe.rect = rect;
        }
        rect.set(left, top, right, bottom);
        Path path = probe.path;
        RectF bounds = probe.rect;
        path.addRect(bounds, Path.Direction.CCW);
        PathHolder intersection = PathHolders.create();
        intersection.combine(shape, probe, 1);
        boolean empty = intersection.path.isEmpty();
        intersection.reset();
        probe.reset();
        return !empty;
    }

    /**
     * Example: 2 and 5 give ratio 2.5, so true, while 3 and 6 give 2.0, so false. 4 and 4.02 give
     * 1.005, which is within 0.01, so false. Non-positive or NaN input gives false.
     */
    public static final boolean isNonIntegerRatio(float value, float other) {
        if (!(value <= 0.0F) && !(other <= 0.0F)) {
            float ratio = other / value;
            if (Math.abs(ratio - Math.round(ratio)) > 0.01F) {
                return true;
            }
        }
        return false;
    }

    /**
     * Covers all seven punctuation categories. Symbol categories, such as those of '+' or '$', are
     * excluded.
     */
    public static boolean isPunctuation(int c) {
        int type = Character.getType(c);
        return type == Character.CONNECTOR_PUNCTUATION || type == Character.DASH_PUNCTUATION
                || type == Character.END_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
                || type == Character.INITIAL_QUOTE_PUNCTUATION || type == Character.OTHER_PUNCTUATION
                || type == Character.START_PUNCTUATION;
    }

    /**
     * ellipseRadius packs the x radius as a float in the high 32 bits and the y radius in the low
     * 32 bits. Boundary points count as inside. Example: with radii 2 and 1 and the point 1 to the
     * right of the offset, 1/4 ≤ 1, so it is inside.
     */
    public static final boolean isPointInEllipse(float x, float y, long ellipseRadius, float offsetX, float offsetY) {
        float dx = x - offsetX;
        float dy = y - offsetY;
        float radiusX = Float.intBitsToFloat((int) (ellipseRadius >> 32));
        float radiusY = Float.intBitsToFloat((int) (ellipseRadius & 0xffffffffL));
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0F;
    }

    /**
     * Joins on one line with "," and closes with " }". formatCollectionWithBrace closes with "},"
     * instead.
     */
    public static final String formatCollectionInline(Collection items) {
        return TextIndent.trimIndent(CollectionHelpers.joinToString((Iterable) items, ",", null, null, null, 62)).concat(TextIndent.trimIndent(" }"));
    }

    public static final String formatCollectionWithBrace(Collection items) {
        return TextIndent.trimIndent(CollectionHelpers.joinToString((Iterable) items, ",", null, null, null, 62)).concat(TextIndent.trimIndent("},"));
    }

    /**
     * Writes only under "key@timestamp", leaving the plain-key value as the fallback for
     * getStringAt.
     */
    public static final void putStringAt(SettingsStore store, String key, long timestamp, String value) {
        String timedKey = key + "@" + timestamp;
        store.set(new PreferenceKey(timedKey), value);
    }

    public static final void putSetAt(SettingsStore store, String key, long timestamp, Set value) {
        String timedKey = new StringBuilder(key).append("@").append(timestamp).toString();
        store.set(new PreferenceKey(timedKey), value);
    }

    public static final void putBooleanAt(SettingsStore store, String key, long timestamp, boolean value) {
        String timedKey = key + "@" + timestamp;
        store.set(new PreferenceKey(timedKey), value);
    }

    /**
     * Drops the elements at index and index + 1, so array needs at least two elements.
     */
    public static final Object[] removeTwoElements(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ArrayHelpers.copyIntoDefault(0, index, 6, array, result);
        ArrayHelpers.copyInto(index, index + 2, array.length, array, result);
        return result;
    }

    public static final Object[] removeElement(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ArrayHelpers.copyIntoDefault(0, index, 6, array, result);
        ArrayHelpers.copyInto(index, index + 1, array.length, array, result);
        return result;
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static java.util.List listOfOne(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static java.util.List listOfArray(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static java.util.List singletonList(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /**
     * Returns -1, 0 or 1 as first is below, equal to or above second.
     */
    public static int compare(long first, long second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }

    public CommonUtils() {}
}
