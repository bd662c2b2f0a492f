/*
 * Binds a SolarSystem3DViewModel to one of four callbacks picked by mode. Mode 0 answers a
 * DisposableEffect setup with an onDispose object built around the view model. The other modes
 * take a minor planet population mode, a minor planet brightness mode or a comet population mode.
 * Each copies the mode's int value into the view model's UI state flow and then writes the same
 * int to its SharedPreferences. An exception in either step is passed with a message to
 * Timber.Forest.c under the SolarSystem3DViewModel tag and not rethrown, so the callback still
 * returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt$SolarSystem3DScreen$lambda$25$0$$inlined$onDispose$1;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class PopulationModeUpdater implements Function1 {
    /**
     * Selects the branch. Values 0, 1 and 2 have their own case, and every other value takes the
     * comet branch.
     */
    public final int mode;
    public final SolarSystem3DViewModel viewModel;

    public PopulationModeUpdater(SolarSystem3DViewModel solarSystem3DViewModel, int i) {
        this.mode = i;
        this.viewModel = solarSystem3DViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        SolarSystem3DViewModel solarSystem3DViewModel = this.viewModel;
        switch (i) {

            // The DisposableEffectScope is only type-checked. The returned onDispose object is
            // what the effect calls when it leaves composition.
            case 0:
                ((DisposableEffectScope) obj).getClass();
                return new SolarSystem3DScreenKt$SolarSystem3DScreen$lambda$25$0$$inlined$onDispose$1(solarSystem3DViewModel);
            case 1:
                MinorPlanetPopulationMode minorPlanetPopulationMode = (MinorPlanetPopulationMode) obj;
                minorPlanetPopulationMode.getClass();
                // Only the mode's int value is stored, both in the state and in the preferences,
                // never the mode object itself.
                int modeValue = minorPlanetPopulationMode.value;
                // If the view model is null, this throws NullPointerException before the try
                // block, so that failure is not caught and passed to Timber.
                solarSystem3DViewModel.getClass();
                try {
                    // Atomically update the UI state, then persist the mode.
                    MutableStateFlow mutableStateFlow = solarSystem3DViewModel.mutableUiState;
                    Object value;
                    do {
                        // The loop rereads the current state and rebuilds the copy from it each
                        // round. It retries compareAndSet until no other writer changed the flow
                        // in between, so a concurrent change to other fields is not lost to a
                        // stale copy.
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, SolarSystem3DUiState.copy$default((SolarSystem3DUiState) value, null, 0L, false, false, null, false, false, false, false, null, false, false, false, false, false, false, false, 0.0f, false, false, modeValue, 0, 0.0f, 0.0f, false, 0, false, false, false, false, false, false, null, false, false, false, -16777217, 511)));
                    // The preference is written only after the state swap succeeds. apply queues
                    // the disk write asynchronously, so a disk failure is not reported here; the
                    // catch sees only exceptions thrown synchronously.
                    SharedPreferences prefs = solarSystem3DViewModel.getPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.putInt("v4_preferenceMinorPlanetPopulationMode", modeValue);
                    editor.apply();
                } catch (Exception e) {
                    // A failure after the swap leaves the new state in place with the preference
                    // unwritten. A failure before it leaves the flow unchanged.
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("SolarSystem3DViewModel");
                    forest.c("Failed to set minor planet population mode", e);
                }
                return unit;
            case 2:
                MinorPlanetBrightnessMode minorPlanetBrightnessMode = (MinorPlanetBrightnessMode) obj;
                minorPlanetBrightnessMode.getClass();
                // Same flow as case 1, with the brightness mode, its own preference key and a
                // different argument slot in the copy.
                int modeValue2 = minorPlanetBrightnessMode.value;
                solarSystem3DViewModel.getClass();
                try {
                    MutableStateFlow mutableStateFlow2 = solarSystem3DViewModel.mutableUiState;
                    Object value2;
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value2, SolarSystem3DUiState.copy$default((SolarSystem3DUiState) value2, null, 0L, false, false, null, false, false, false, false, null, false, false, false, false, false, false, false, 0.0f, false, false, 0, modeValue2, 0.0f, 0.0f, false, 0, false, false, false, false, false, false, null, false, false, false, -33554433, 511)));
                    SharedPreferences prefs2 = solarSystem3DViewModel.getPreferences();
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    editor2.getClass();
                    editor2.putInt("v4_preferenceMinorPlanetBrightnessMode", modeValue2);
                    editor2.apply();
                } catch (Exception e2) {
                    Timber.Forest forest2 = Timber.Forest;
                    forest2.tag("SolarSystem3DViewModel");
                    forest2.c("Failed to set minor planet brightness mode", e2);
                }
                return unit;

            default:
                // Any mode other than 0, 1 or 2 lands here and casts its argument to
                // CometPopulationMode. A mismatched argument therefore fails with
                // ClassCastException outside the try block and is not logged.
                CometPopulationMode cometPopulationMode = (CometPopulationMode) obj;
                cometPopulationMode.getClass();
                int modeValue3 = cometPopulationMode.value;
                solarSystem3DViewModel.getClass();
                try {
                    MutableStateFlow mutableStateFlow3 = solarSystem3DViewModel.mutableUiState;
                    Object value3;
                    do {
                        value3 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value3, SolarSystem3DUiState.copy$default((SolarSystem3DUiState) value3, null, 0L, false, false, null, false, false, false, false, null, false, false, false, false, false, false, false, 0.0f, false, false, 0, 0, 0.0f, 0.0f, false, modeValue3, false, false, false, false, false, false, null, false, false, false, -536870913, 511)));
                    SharedPreferences prefs3 = solarSystem3DViewModel.getPreferences();
                    SharedPreferences.Editor editor3 = prefs3.edit();
                    editor3.getClass();
                    editor3.putInt("v4_preferenceCometPopulationMode", modeValue3);
                    editor3.apply();
                } catch (Exception e3) {
                    Timber.Forest forest3 = Timber.Forest;
                    forest3.tag("SolarSystem3DViewModel");
                    forest3.c("Failed to set comet population mode", e3);
                }
                return unit;
        }
    }
}
