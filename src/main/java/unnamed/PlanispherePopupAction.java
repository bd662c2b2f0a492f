/*
 * Performs one of two actions on a PlanispherePopupViewModel, chosen by kind: attaching an
 * ObservationStateModel, or applying a path option the user picked. Attaching stores the model on
 * the view model and registers the view model as its listener. The path action needs that stored
 * model and does nothing until it is attached. A picked option's id is mapped to a SkyPathType,
 * the model's path type is changed, and the model's showPath flag is copied into the popup's UI
 * state flow.
 */
package unnamed;

import com.sollazo.feature.planisphere.presentation.PlanispherePathOption;
import com.sollazo.feature.planisphere.presentation.PlanispherePopupState;
import com.sollazo.feature.skyview.presentation.ObjectPathOptionUiModel;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel;
import com.sollazo.skyview.SkyPathType;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class PlanispherePopupAction implements Function1 {
    /**
     * 0 selects attaching; any other value selects path selection.
     */
    public final int kind;
    public final PlanispherePopupViewModel viewModel;

    public PlanispherePopupAction(PlanispherePopupViewModel planispherePopupViewModel, int i) {
        this.kind = i;
        this.viewModel = planispherePopupViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return Unit, so the function's result carries no information.
        Unit unit = Unit.INSTANCE;
        PlanispherePopupViewModel planispherePopupViewModel = viewModel;
        switch (kind) {
            case 0: {
                ObservationStateModel model = (ObservationStateModel) obj;
                // Both getClass calls throw NullPointerException on a null model or view model
                // before any state changes.
                model.getClass();
                planispherePopupViewModel.getClass();
                // The field is set before addListener, so the model is already in place when the
                // view model is registered as a listener.
                planispherePopupViewModel.observationStateModel = model;
                model.addListener(planispherePopupViewModel);
                Timber.Forest forest = Timber.Forest;
                forest.l("PlanispherePopupVM");
                forest.b("Initialized with model");
                return unit;
            }
            default: {
                ObjectPathOptionUiModel model = (ObjectPathOptionUiModel) obj;
                model.getClass();
                // Only the option's id is used below; its label and selected flag are carried over
                // but not read here.
                PlanispherePathOption option = new PlanispherePathOption(model.id, model.label, model.selected);
                Object parsed;
                try {
                    int resultMarker = Result.o;
                    // valueOf throws IllegalArgumentException for an id that is not a SkyPathType
                    // constant name and NullPointerException for a null id; either is caught and
                    // wrapped in a Result.Failure.
                    parsed = SkyPathType.valueOf(option.id);
                } catch (Throwable e) {
                    int resultMarker = Result.o;
                    parsed = new Result.Failure(e);
                }
                // A failure becomes null, so an unknown id ends the action quietly, with no path
                // change, no state update and no log line.
                SkyPathType type = (SkyPathType) (parsed instanceof Result.Failure ? null : parsed);
                if (type != null) {
                    ObservationStateModel stateModel = planispherePopupViewModel.observationStateModel;
                    if (stateModel != null) {
                        // Runs only when the id parses and a model is attached, and always before
                        // setPathType.
                        planispherePopupViewModel.prepareForPathChange();
                        // The generic constant sun altitude option is shown as its 30-after-sunset variant.
                        if (type == SkyPathType.ConstantSunAltitude) {
                            stateModel.setPathType(SkyPathType.ConstantSunAltitude30AfterSunset, true);
                        } else {
                            stateModel.setPathType(type, true);
                        }
                        MutableStateFlow uiState = planispherePopupViewModel.uiState;
                        Object value;
                        // Publish the new showPath flag into the popup state atomically.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                PlanispherePopupState.copy$default((PlanispherePopupState) value, null, false, null, false,
                                false, stateModel.showPath, false, null, 14335))) {}
                        // The log is written after the loop, so the showPath it reports is the
                        // value just published.
                        Timber.Forest forest = Timber.Forest;
                        forest.l("PlanispherePopupVM");
                        forest.b("Path option selected: " + type.name() + ", showPath=" + stateModel.showPath);
                    }
                }
                return unit;
            }
        }
    }
}
