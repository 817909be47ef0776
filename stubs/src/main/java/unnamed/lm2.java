package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stands in for the merged class lm2: lifecycle's defaultExtras(owner) (r), Kotlin's Float.roundToInt (K), a
 * CompositionLocalMap read (G), and the catalogue's label of a stream kind (x, a string resource).
 */
public final class lm2 {
    public static vm0 r(ViewModelStoreOwner owner) {
        return new vm0(owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
    }

    public static Object G(LocalMap locals, b31 local) {
        return LocalScope.read((LocalScope) locals, local);
    }

    public static int K(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int x(StreamType type) {
        switch (type) {
            case VOD:
                return dev.zalvolio.tv.R.string.tv_kind_movie;
            case SERIES:
                return dev.zalvolio.tv.R.string.tv_kind_series;
            default:
                return dev.zalvolio.tv.R.string.tv_kind_live;
        }
    }
}
