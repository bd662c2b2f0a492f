/*
 * Wraps one of three popup operations of CelestialObjectPopupViewModel in a Kotlin no-argument
 * callback that returns Unit. An index fixed at construction picks the operation that invoke runs:
 * dismissal, confirming the auto selection with map centering, or presenting path options.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CelestialObjectPopupAction implements Function0 {
    /**
     * Picks the branch in invoke: 0 dismisses, 1 confirms and recenters, and every other value
     * presents path options, including the 2 set by the activity constructor.
     */
    public final int caseIndex;
    public final CelestialObjectPopupViewModel popupViewModel;

    public CelestialObjectPopupAction(CelestialObjectPopupViewModel celestialObjectPopupViewModel, int i) {
        this.caseIndex = i;
        this.popupViewModel = celestialObjectPopupViewModel;
    }

    public CelestialObjectPopupAction(CelestialObjectPopupViewModel celestialObjectPopupViewModel, FragmentActivity fragmentActivity) {
        this.caseIndex = 2;
        this.popupViewModel = celestialObjectPopupViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CelestialObjectPopupViewModel celestialObjectPopupViewModel = this.popupViewModel;
        switch (i) {
            case 0:
                celestialObjectPopupViewModel.dismissPopup();
                return unit;
            case 1:
                celestialObjectPopupViewModel.confirmAutoPopupSelection();
                // Centering is requested only after the selection has been confirmed, and it is
                // skipped when the view model holds no observation state model.
                ObservationStateModel observationStateModel = celestialObjectPopupViewModel.observationStateModel;
                if (observationStateModel != null) {
                    observationStateModel.notifyCenterMap();
                }
                return unit;
            default:
                celestialObjectPopupViewModel.presentPathOptions();
                return unit;
        }
    }
}
