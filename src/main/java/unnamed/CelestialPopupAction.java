/*
 * Wraps a popup view model in a no-argument Kotlin function whose behavior is picked by an integer
 * variant fixed at construction. invoke switches on that variant. Variant 0 returns the default
 * shared preferences for the view model's appContext, and every other variant calls one or more
 * view model methods and returns Unit. Several variants make the same call, so separate instances
 * can behave alike. Any value outside 0 to 28 falls to the default branch, which acts like variant
 * 13.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CelestialPopupAction implements Function0 {
    /**
     * Read on every invoke to pick the branch; it is final, so an instance always runs the same
     * action.
     */
    public final int variant;
    public final CelestialObjectPopupViewModel viewModel;

    /**
     * No range check is made, so any int is accepted and unknown values run the default branch.
     */
    public CelestialPopupAction(CelestialObjectPopupViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    /**
     * Fixes the variant at 16, so invoke presents path options; the activity argument is not
     * stored in any field.
     */
    public CelestialPopupAction(CelestialObjectPopupViewModel viewModel, FragmentActivity activity) {
        this.variant = 16;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All branches except variant 0 return this Unit singleton, so callers of those branches
        // get no useful value back.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The only branch that returns a real value: a SharedPreferences object obtained
                // from the view model's appContext rather than Unit.
                return PreferenceManager.getDefaultSharedPreferences(this.viewModel.appContext);
            case 1:
                this.viewModel.confirmAutoPopupSelection();
                return unit;
            case 2:
                this.viewModel.zoomToObject();
                return unit;
            case 3:
                this.viewModel.stopZoomToObject();
                return unit;
            case 4:
                this.viewModel.zoomToObject();
                return unit;
            case 5:
                this.viewModel.stopZoomToObject();
                return unit;
            case 6:
                this.viewModel.requestHighResImage();
                return unit;
            case 7:
                this.viewModel.clearPopupDecorations();
                return unit;
            case 8:
                this.viewModel.confirmAutoPopupSelection();
                return unit;
            case 9:
                this.viewModel.dismissPopup();
                return unit;
            case 10:
                this.viewModel.clearConstantSunList();
                return unit;
            case 11:
                this.viewModel.clearConstantSunOptions();
                return unit;
            case 12:
                this.viewModel.toggleDetailsExpanded();
                return unit;
            case 13:
                this.viewModel.confirmAutoPopupSelection();
                // Confirmation runs first, then the observed flag is inverted, so true becomes
                // false and false becomes true; with no observation state model the inversion is
                // skipped but the confirmation still happens.
                ObservationStateModel observationStateModel = this.viewModel.observationStateModel;
                if (observationStateModel != null) {
                    observationStateModel.setObserved(!observationStateModel.observed);
                }
                return unit;
            case 14:
                this.viewModel.dismissPopup();
                return unit;
            case 15:
                this.viewModel.confirmAutoPopupSelection();
                // Same order as variant 13: confirm first, then record an observation only when an
                // observation state model is present.
                ObservationStateModel observationStateModel2 = this.viewModel.observationStateModel;
                if (observationStateModel2 != null) {
                    observationStateModel2.recordObservation();
                }
                return unit;
            case 16:
                this.viewModel.presentPathOptions();
                return unit;
            // Variants 17 to 28 make the same calls as 1 to 12 in the same order, e.g. 18 zooms
            // like 2 and 28 toggles details like 12.
            case 17:
                this.viewModel.confirmAutoPopupSelection();
                return unit;
            case 18:
                this.viewModel.zoomToObject();
                return unit;
            case 19:
                this.viewModel.stopZoomToObject();
                return unit;
            case 20:
                this.viewModel.zoomToObject();
                return unit;
            case 21:
                this.viewModel.stopZoomToObject();
                return unit;
            case 22:
                this.viewModel.requestHighResImage();
                return unit;
            case 23:
                this.viewModel.clearPopupDecorations();
                return unit;
            case 24:
                this.viewModel.confirmAutoPopupSelection();
                return unit;
            case 25:
                this.viewModel.dismissPopup();
                return unit;
            case 26:
                this.viewModel.clearConstantSunList();
                return unit;
            case 27:
                this.viewModel.clearConstantSunOptions();
                return unit;
            case 28:
                this.viewModel.toggleDetailsExpanded();
                return unit;
            default:
                // Reached for 29 and for every unlisted value, including negatives; it confirms
                // and then inverts the observed flag exactly as variant 13 does.
                this.viewModel.confirmAutoPopupSelection();
                ObservationStateModel observationStateModel3 = this.viewModel.observationStateModel;
                if (observationStateModel3 != null) {
                    observationStateModel3.setObserved(!observationStateModel3.observed);
                }
                return unit;
        }
    }
}
