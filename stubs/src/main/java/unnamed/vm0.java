package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stands in for androidx.lifecycle's CreationExtras (named vm0): the extras a view model is made with. */
public final class vm0 implements ViewModelExtras {
    final CreationExtras extras;

    vm0(CreationExtras extras) {
        this.extras = extras;
    }
}
