/*
 * Adapts a CelestialObjectPopupViewModel to a Kotlin one-argument callback, where the variant
 * fixed at construction decides what type the argument must be and which view-model method
 * receives it. Each call casts the argument, forwards it unchanged and returns Unit, and no other
 * state is kept between calls.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.sollazo.feature.skyview.presentation.ConstantSunSelectionId;
import com.sollazo.feature.skyview.presentation.ObjectPathOptionUiModel;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Variants 0 and 2 pass an ObjectPathOptionUiModel to toggleTrackedOption, 1 and 3 pass a
 * ConstantSunSelectionId to selectConstantSunOption, and 4 and every other value pass an
 * ObservationStateModel to attachObservationModel.
 */
public final class CelestialPopupHandler implements Function1 {
    public final int variant;
    public final CelestialObjectPopupViewModel viewModel;

    public CelestialPopupHandler(CelestialObjectPopupViewModel celestialObjectPopupViewModel, int i) {
        this.variant = i;
        this.viewModel = celestialObjectPopupViewModel;
    }

    public CelestialPopupHandler(CelestialObjectPopupViewModel celestialObjectPopupViewModel, FragmentActivity fragmentActivity, int i) {
        this.variant = i;
        this.viewModel = celestialObjectPopupViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast in each case is the only type check, so an argument of the wrong type for the
        // variant fails with ClassCastException before the view model is called.
        switch (this.variant) {
            case 0:
                ObjectPathOptionUiModel option = (ObjectPathOptionUiModel) obj;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = this.viewModel;
                celestialObjectPopupViewModel.toggleTrackedOption(option);
                // The Kotlin function type expects a Unit result, so every branch returns the
                // shared Unit.INSTANCE rather than null.
                return Unit.INSTANCE;
            case 1:
                ConstantSunSelectionId option2 = (ConstantSunSelectionId) obj;
                this.viewModel.selectConstantSunOption(option2);
                return Unit.INSTANCE;
            case 2:
                ObjectPathOptionUiModel option3 = (ObjectPathOptionUiModel) obj;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel2 = this.viewModel;
                celestialObjectPopupViewModel2.toggleTrackedOption(option3);
                return Unit.INSTANCE;
            case 3:
                ConstantSunSelectionId option4 = (ConstantSunSelectionId) obj;
                this.viewModel.selectConstantSunOption(option4);
                return Unit.INSTANCE;
            case 4:
                ObservationStateModel obj2 = (ObservationStateModel) obj;
                // Variant 4 and the default branch run the same steps and differ only in the
                // message string passed to b, so that string is what tells the two callers apart.
                Timber.Forest forest = Timber.Forest;
                forest.tag("ComposeNavActivity");
                forest.b("Initializing popup ViewModel with ObservationStateModel", new Object[0]);
                this.viewModel.attachObservationModel(obj2);
                return Unit.INSTANCE;
            // Any variant other than 0 to 4, negative values included, lands here and is treated
            // as an observation-model callback.
            default:
                ObservationStateModel obj3 = (ObservationStateModel) obj;
                Timber.Forest forest2 = Timber.Forest;
                forest2.tag("ComposeNavActivity");
                forest2.b("Initializing AR popup ViewModel with ObservationStateModel", new Object[0]);
                this.viewModel.attachObservationModel(obj3);
                return Unit.INSTANCE;
        }
    }
}
