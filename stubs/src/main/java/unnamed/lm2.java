package unnamed;

/** Stands in for the merged class lm2: lifecycle's defaultExtras(owner) (r) and Kotlin's Float.roundToInt (K). */
public final class lm2 {
    public static vm0 r(ii5 owner) {
        return new vm0(owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
    }

    public static int K(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
