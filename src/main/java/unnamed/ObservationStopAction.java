/*
 * Resets the observation state, when one is present, by calling updateState with null for its
 * first two arguments, the captured activity and true. It then asks the solar system 3D view model
 * to refresh. Both branches do the same, so branch does not change the outcome.
 */
package unnamed;

import android.app.Activity;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObservationStopAction implements Function0 {
    public final int branch;
    public final SolarSystem3DViewModel viewModel;
    /**
     * May be null; invoke skips the update in that case.
     */
    public final ObservationStateModel observationState;
    public final Activity activity;

    public ObservationStopAction(ObservationStateModel observationState, Activity activity, SolarSystem3DViewModel viewModel, int i) {
        this.branch = i;
        this.observationState = observationState;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit then;
        switch (this.branch) {
            case 0:
                ObservationStateModel observationState = this.observationState;
                // A null observation state skips only the update; the view model is still
                // refreshed, so viewModel must be non-null either way.
                if (observationState != null) {
                    observationState.updateState(null, null, this.activity, true);
                }
                // Refreshing runs after updateState returns, so it follows any change the update
                // made.
                this.viewModel.refreshState();
                then = Unit.INSTANCE;
                break;
            default:
                ObservationStateModel observationState2 = this.observationState;
                if (observationState2 != null) {
                    observationState2.updateState(null, null, this.activity, true);
                }
                this.viewModel.refreshState();
                then = Unit.INSTANCE;
                break;
        }
        return then;
    }
}
