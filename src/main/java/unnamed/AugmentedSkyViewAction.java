/*
 * Runs one of four actions on an augmented sky view view model, chosen by the `mode` fixed at
 * construction, whenever the no-argument callback is invoked. Mode 0 confirms and modes 1, 3 and
 * any other value dismiss. Mode 2 logs that the camera permission dialog was dismissed and
 * replaces the view model's UI state with a copy. Every branch returns `Unit`, so callers get
 * nothing back but the side effect.
 */
package unnamed;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class AugmentedSkyViewAction implements Function0 {
    public final int mode;
    public final AugmentedSkyViewViewModel viewModel;

    public AugmentedSkyViewAction(AugmentedSkyViewViewModel augmentedSkyViewViewModel, int mode) {
        this.mode = mode;
        this.viewModel = augmentedSkyViewViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AugmentedSkyViewViewModel augmentedSkyViewViewModel = this.viewModel;
        // Only modes 0 and 2 differ in behaviour; 1, 3 and every other value fall through to the
        // same `onDismiss` call.
        switch (this.mode) {
            case 0:
                augmentedSkyViewViewModel.onConfirm();
                return unit;
            case 1:
                augmentedSkyViewViewModel.onDismiss();
                return unit;
            case 2:
                Timber.Forest forest = Timber.Forest;
                forest.l("AugmentedSkyViewVM");
                forest.b("Camera permission dialog dismissed");
                // Mode 2 writes the state itself rather than calling a view model method, so the
                // retry loop below is what keeps the update from overwriting a concurrent change.
                MutableStateFlow mutableStateFlow = augmentedSkyViewViewModel.uiStateFlow;
                Object value = mutableStateFlow.getValue();
                while (true) {
                    // `compareAndSet` succeeds only if the flow still holds the exact value that
                    // was read. If another writer changed it in between, the loop re-reads the
                    // value and rebuilds the copy from the newer state instead of losing that
                    // write.
                    if (mutableStateFlow.compareAndSet(value, AugmentedSkyViewUiState.copy$default((AugmentedSkyViewUiState) value, null, false, null, 0.0f, null, false, null, false, false, false, null, false, 7864319))) {
                        return unit;
                    }
                    value = mutableStateFlow.getValue();
                }
            case 3:
                augmentedSkyViewViewModel.onDismiss();
                return unit;
            default:
                augmentedSkyViewViewModel.onDismiss();
                return unit;
        }
    }
}
