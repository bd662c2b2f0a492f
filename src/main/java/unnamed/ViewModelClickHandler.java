/*
 * Toggles the 3D view's full screen mode when a click arrives, but only while the UI state says
 * live mode is off. Both mode values run the same check and call, and the clicked value passed to
 * invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelClickHandler implements Function1 {
    public final int mode;
    public final SolarSystem3DViewModel viewModel;
    /**
     * Read on every invoke rather than copied at construction, so the live mode check uses the
     * latest state value.
     */
    public final State uiState;

    public ViewModelClickHandler(SolarSystem3DViewModel solarSystem3DViewModel, State state, int i) {
        this.mode = i;
        this.viewModel = solarSystem3DViewModel;
        this.uiState = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // When isLiveMode is true the click does nothing and Unit is returned anyway; a
                // state value that is not a SolarSystem3DUiState fails here with
                // ClassCastException.
                if (!((SolarSystem3DUiState) this.uiState.getValue()).isLiveMode) {
                    this.viewModel.toggleFullScreen();
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                if (!((SolarSystem3DUiState) this.uiState.getValue()).isLiveMode) {
                    this.viewModel.toggleFullScreen();
                }
                return unit2;
        }
    }
}
