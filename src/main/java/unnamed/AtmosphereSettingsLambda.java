/*
 * Wraps one of eight AtmosphereSettingsDialogKt functions as a two-argument Compose lambda, chosen
 * by a fixed index and fed a view model and UI state stored at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class AtmosphereSettingsLambda implements Function2 {
    public final int switchIndex;
    public final AtmosphereSettingsViewModel viewModel;
    public final State uiState;

    /**
     * The index is set once and never changes, so an instance forwards to the same function on
     * every call.
     */
    public AtmosphereSettingsLambda(AtmosphereSettingsViewModel atmosphereSettingsViewModel, State state, int i) {
        this.switchIndex = i;
        this.viewModel = atmosphereSettingsViewModel;
        this.uiState = state;
    }

    /**
     * Casts p1 to Composer and unboxes p2 as an Integer, so a wrong type or a null p2 throws
     * before any target runs. Indices 0 to 6 each pick one function; 7 and any other value,
     * negatives included, reach i.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = (Integer) p2;
        return switch (this.switchIndex) {
            case 0 -> AtmosphereSettingsDialogKt.e(this.viewModel, this.uiState, composer, changedFlags);
            case 1 -> AtmosphereSettingsDialogKt.a(this.viewModel, this.uiState, composer, changedFlags);
            case 2 -> AtmosphereSettingsDialogKt.h(this.viewModel, this.uiState, composer, changedFlags);
            case 3 -> AtmosphereSettingsDialogKt.c(this.viewModel, this.uiState, composer, changedFlags);
            case 4 -> AtmosphereSettingsDialogKt.f(this.viewModel, this.uiState, composer, changedFlags);
            case 5 -> AtmosphereSettingsDialogKt.d(this.viewModel, this.uiState, composer, changedFlags);
            case 6 -> AtmosphereSettingsDialogKt.b(this.viewModel, this.uiState, composer, changedFlags);
            default -> AtmosphereSettingsDialogKt.i(this.viewModel, this.uiState, composer, changedFlags);
        };
    }
}
