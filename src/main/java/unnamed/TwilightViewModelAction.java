/*
 * Runs one of several user-triggered twilight-screen actions on a view model, chosen by an action
 * code given at construction, and logs each under the TwilightViewModel tag through Timber. Code 0
 * jumps to the current time, 1 and 2 hide and show the fullscreen diagram, 3 rebuilds the diagram,
 * 4 toggles and saves the diagram centring, and any other code forces a full refresh. State
 * changes go through the view model's mutable state flow using a read-copy-compareAndSet loop, so
 * a concurrent writer's update is never overwritten.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightViewModel;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class TwilightViewModelAction implements Function0 {
    public final int action;
    public final TwilightViewModel viewModel;

    public TwilightViewModelAction(TwilightViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean centerOnMidnight;
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        TwilightViewModel twilightViewModel = this.viewModel;
        switch (action) {
            case 0: {
                int initialCount = TwilightScreenKt.initialCount;
                twilightViewModel.getClass();
                Timber.Forest forest = Timber.a;
                forest.l("TwilightViewModel");
                forest.b("Go to now");
                // The position is reset before the screen is marked active and before
                // recalculation, so recalculate sees the new time. The false argument is passed
                // here, unlike the true passed by a full refresh.
                twilightViewModel.positionManager.setToNow();
                twilightViewModel.mutableScreenActive.setValue(Boolean.TRUE);
                twilightViewModel.recalculate(false);
                return unit;
            }
            case 1: {
                int initialCount = TwilightScreenKt.initialCount;
                Timber.Forest forest = Timber.a;
                forest.l("TwilightViewModel");
                forest.b("Hiding fullscreen diagram");
                MutableStateFlow mutableStateFlow = twilightViewModel.mutableUiState;
                // Reads the current state and retries if compareAndSet fails because another
                // writer replaced the value in between, so the other writer's update is kept.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // The copy differs from the show case only in passing false for the fullscreen
                    // argument; all other fields come from the current state.
                    if (mutableStateFlow.compareAndSet(value, TwilightUiState.copy((TwilightUiState) value, null, null, null, null, null, false, null, null, null, false, 0L, false, null, 12287))) {
                        return unit;
                    }
                }
            }
            case 2: {
                int initialCount = TwilightScreenKt.initialCount;
                twilightViewModel.getClass();
                Timber.Forest forest = Timber.a;
                forest.l("TwilightViewModel");
                forest.b("Showing fullscreen diagram");
                MutableStateFlow mutableStateFlow = twilightViewModel.mutableUiState;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // Same retry loop as the hide case, with true in place of false as the
                    // fullscreen argument.
                    if (mutableStateFlow.compareAndSet(value, TwilightUiState.copy((TwilightUiState) value, null, null, null, null, null, false, null, null, null, false, 0L, true, null, 12287))) {
                        return unit;
                    }
                }
            }
            case 3: {
                int initialCount = TwilightScreenKt.initialCount;
                twilightViewModel.getClass();
                Timber.Forest forest = Timber.a;
                forest.l("TwilightViewModel");
                forest.b("Manual diagram recomputation requested");
                // Only invalidates the diagram, unlike the default case, which also recalculates.
                twilightViewModel.invalidateDiagram();
                return unit;
            }
            case 4: {
                int initialCount = TwilightScreenKt.initialCount;
                MutableStateFlow mutableStateFlow = twilightViewModel.mutableUiState;
                // The new value is computed once, from the state before any write, and the retry
                // loop below reuses it. A loop retry therefore never flips the flag a second time.
                centerOnMidnight = !((TwilightUiState) mutableStateFlow.getValue()).diagramCenterOnMidnight;
                Timber.Forest forest = Timber.a;
                forest.l("TwilightViewModel");
                forest.b("Toggling diagram centering to: ".concat(centerOnMidnight ? "midnight" : "noon"));
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(twilightViewModel.context);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("v4_preferenceTwilightCenter", centerOnMidnight);
                // apply queues the preference write asynchronously and does not wait for it, so it
                // may still be pending when the UI state changes below.
                edit.apply();
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // Only the centring argument is set from the toggled value; every other field
                    // comes from the freshly read state on each attempt.
                    if (mutableStateFlow.compareAndSet(value, TwilightUiState.copy((TwilightUiState) value, null, null, null, null, null, false, null, null, null, centerOnMidnight, 0L, false, null, 15359))) {
                        return unit;
                    }
                }
            }
            // Any code other than 0 to 4, including a negative one, ends here.
            default: {
                int initialCount = TwilightScreenKt.initialCount;
                twilightViewModel.getClass();
                Timber.Forest forest = Timber.a;
                forest.l("TwilightViewModel");
                forest.b("Manual refresh requested");
                twilightViewModel.invalidateDiagram();
                // Invalidation comes first so that recalculate(true) rebuilds from a cleared
                // diagram.
                twilightViewModel.recalculate(true);
                return unit;
            }
        }
    }
}
