/*
 * Holds one fixed calendar instant split into seconds, minutes, hours, day of week, day of month,
 * day of year, month, year and a timestamp. One constructor takes a bitmask of which properties
 * were seen and rejects any set that lacks one. The other checks its two object fields for null.
 * Equality and hashing use all nine fields, while ordering uses the timestamp alone.
 */
package unnamed;

public final class GmtDate implements Comparable {
    public static final lk1 Companion = new lk1();
    /**
     * There is one slot per property in declaration order. Only slots 3 and 6, matching dayOfWeek
     * and month, hold lazily built serializers. PUBLICATION mode lets concurrent first uses run
     * the initializer more than once but publishes a single value.
     */
    public static final LazyValue[] childSerializers = {null, null, null, Lazies.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new IntRangeSerializer(24)), null, null, Lazies.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new IntRangeSerializer(25)), null, null};
    public final int seconds;
    public final int minutes;
    public final int hours;
    public final jl5 dayOfWeek;
    public final int dayOfMonth;
    public final int dayOfYear;
    public final js2 month;
    public final int year;
    public final long timestamp;

    static {
        // The returned value is not used.
        mq0.a(0L);
    }

    /**
     * seenFields carries one bit per property, and 511 (0x1ff) is the low nine bits all set.
     */
    public GmtDate(int seenFields, int seconds, int minutes, int hours, jl5 dayOfWeek, int dayOfMonth, int dayOfYear, js2 month, int year, long timestamp) {
        // All nine properties must be present.
        if (511 != (seenFields & 0x1ff)) {
            // Bits above the ninth are masked off and ignored. For example, 0x3ff passes, while
            // 0x1fe (the seconds bit clear) fails and is handed to rz2.o with 511 and kk1.a.c().
            rz2.o(seenFields, 511, kk1.a.c());
            throw null;
        }

        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    public GmtDate(int seconds, int minutes, int hours, jl5 dayOfWeek, int dayOfMonth, int dayOfYear, js2 month, int year, long timestamp) {
        // Calling getClass makes a null dayOfWeek or month throw NullPointerException before any
        // field is set; the int and long fields need no check.
        dayOfWeek.getClass();
        month.getClass();

        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    @Override
    public final int compareTo(Object other) {
        // A non-GmtDate argument fails the cast with ClassCastException, and a null one throws at
        // getClass.
        GmtDate that = (GmtDate) other;
        that.getClass();

        // Only the timestamp decides order, so two dates with equal timestamps but different
        // fields compare as 0 while equals reports them unequal.
        return t22.A(this.timestamp, that.timestamp);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GmtDate)) {
            return false;
        }

        GmtDate that = (GmtDate) other;
        if (this.seconds != that.seconds) {
            return false;
        }
        if (this.minutes != that.minutes) {
            return false;
        }
        if (this.hours != that.hours) {
            return false;
        }
        // dayOfWeek and month are compared by reference, not with equals.
        if (this.dayOfWeek != that.dayOfWeek) {
            return false;
        }
        if (this.dayOfMonth != that.dayOfMonth) {
            return false;
        }
        if (this.dayOfYear != that.dayOfYear) {
            return false;
        }
        if (this.month != that.month) {
            return false;
        }
        if (this.year != that.year) {
            return false;
        }
        return this.timestamp == that.timestamp;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31, using the same fields as
        // equals. The timestamp hash is added last with no final multiply.
        int result = Integer.hashCode(this.seconds) * 31;
        result = HashCombiner.combine(this.minutes, result, 31);
        result = HashCombiner.combine(this.hours, result, 31);
        result = (this.dayOfWeek.hashCode() + result) * 31;
        result = HashCombiner.combine(this.dayOfMonth, result, 31);
        result = HashCombiner.combine(this.dayOfYear, result, 31);
        result = (this.month.hashCode() + result) * 31;
        result = HashCombiner.combine(this.year, result, 31);

        return Long.hashCode(this.timestamp) + result;
    }

    @Override
    public final String toString() {
        // The label reads GMTDate and every field is listed in declaration order.
        return "GMTDate(seconds=" + this.seconds + ", minutes=" + this.minutes + ", hours=" + this.hours + ", dayOfWeek=" + this.dayOfWeek + ", dayOfMonth=" + this.dayOfMonth + ", dayOfYear=" + this.dayOfYear + ", month=" + this.month + ", year=" + this.year + ", timestamp=" + this.timestamp + ")";
    }
}
