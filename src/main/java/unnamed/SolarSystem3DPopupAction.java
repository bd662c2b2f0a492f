/*
 * Binds argument-less actions to a SolarSystem3DViewModel. Index 0 toggles the popup-collapsed
 * flag in the view model's UI state flow and logs the outcome. Indices 1 and 2 toggle the menu.
 * Index 3 returns the default shared preferences for the view model's context, and any other index
 * returns a named private preferences file. The preference branches return the preferences object,
 * while the others return Unit, so callers must know which index they hold.
 */
package unnamed;

import androidx.preference.PreferenceManager;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class SolarSystem3DPopupAction implements Function0 {
    public final int index;
    public final SolarSystem3DViewModel viewModel;

    public SolarSystem3DPopupAction(SolarSystem3DViewModel solarSystem3DViewModel, int i) {
        this.index = i;
        this.viewModel = solarSystem3DViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        SolarSystem3DViewModel solarSystem3DViewModel = this.viewModel;
        switch (i) {
            case 0:
                MutableStateFlow stateFlowImpl = solarSystem3DViewModel.mutableUiState;
                try {
                    // The new flag is computed once, before the loop. If a retry happens because
                    // another writer changed the state, this value is still written rather than
                    // inverted again. For example, a current state of false makes collapsed true,
                    // and true is what gets written even after retries.
                    boolean collapsed = !((SolarSystem3DUiState) stateFlowImpl.getValue()).isPopupCollapsed;
                    Object value;
                    SolarSystem3DUiState updated;
                    // retry until the new state is swapped in atomically
                    do {
                        value = stateFlowImpl.getValue();
                        // copy$default derives the replacement from the value just read, so fields
                        // changed by other writers carry over. The trailing bitmasks select which
                        // positions keep that value's fields.
                        updated = SolarSystem3DUiState.copy$default((SolarSystem3DUiState) value, null, 0L, false, false, null, false, false, false, false, null, false, false, false, false, false, false, false, 0.0f, false, false, 0, 0, 0.0f, 0.0f, false, 0, false, false, false, false, false, false, null, false, collapsed, false, -1, 447);
                    } while (!stateFlowImpl.compareAndSet(value, updated));
                    Timber.Forest forest = Timber.Forest;
                    // Sets the tag for the next log call only, so it must come right before each
                    // log statement.
                    forest.l("SolarSystem3DViewModel");
                    forest.b("Popup collapsed: ".concat(collapsed ? "true" : "false"));
                } catch (Exception e) {
                    Timber.Forest forest2 = Timber.Forest;
                    forest2.l("SolarSystem3DViewModel");
                    forest2.c("Failed to toggle popup collapsed", e);
                }
                return unit;
            case 1:
                solarSystem3DViewModel.toggleMenu();
                return unit;
            case 2:
                solarSystem3DViewModel.toggleMenu();
                return unit;
            case 3:
                // Returns a SharedPreferences object instead of Unit.
                return PreferenceManager.getDefaultSharedPreferences(solarSystem3DViewModel.context);
            default:
                // A mode of 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
                return solarSystem3DViewModel.context.getSharedPreferences("SolarSystem3DPreferences", 0);
        }
    }
}
