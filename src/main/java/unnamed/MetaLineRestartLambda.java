/*
 * Function2 that stores the arguments of one DetailSections.MetaLine call, plus its changed flags
 * and defaults, and repeats that call when invoked with a composer. Both variant branches make the
 * same call, and each returns Unit.INSTANCE.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetaLineRestartLambda implements Function2 {
    public final int variant;
    public final Double doubleValue;
    public final String text;
    public final List items;
    public final Integer number;
    public final String secondText;
    public final String thirdText;
    public final int changedFlags;
    public final int defaults;

    /**
     * variant is the last parameter but is stored first; the remaining arguments come in the same
     * order that MetaLine receives them.
     */
    public MetaLineRestartLambda(Double doubleValue, String text, List items, Integer number, String secondText, String thirdText, int changedFlags, int defaults, int variant) {
        this.variant = variant;
        this.doubleValue = doubleValue;
        this.text = text;
        this.items = items;
        this.number = number;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // changedArg must be a non-null Integer or the cast below throws. Its value is not
                // passed on; the flags of the first call are.
                sk1 composer = (sk1) composerArg;
                ((Integer) changedArg).getClass();
                // The stored changedFlags get bit 1 set before ru2.p, so 6 becomes 7 and 7 stays
                // 7; defaults pass through unchanged.
                DetailSections.MetaLine(this.doubleValue, this.text, this.items, this.number, this.secondText, this.thirdText, composer, ru2.p(this.changedFlags | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                sk1 composer2 = (sk1) composerArg;
                ((Integer) changedArg).getClass();
                DetailSections.MetaLine(this.doubleValue, this.text, this.items, this.number, this.secondText, this.thirdText, composer2, ru2.p(this.changedFlags | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
