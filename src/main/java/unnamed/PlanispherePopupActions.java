/*
 * Runs one popup action on a PlanispherePopupViewModel, the action fixed by the index given at
 * construction. The actions change the selection through the view model's ObservationStateModel
 * and publish new PlanispherePopupState values to its popupState flow. Each new value is built as
 * a copy of the current one inside a compareAndSet retry loop. Actions that need the state model
 * do nothing when it is null. The last branch decides whether toggling the object path hides it at
 * once or first offers a list of path options built from the selected object's identifier and
 * type.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.sollazo.feature.planisphere.presentation.PlanispherePathOption;
import com.sollazo.feature.planisphere.presentation.PlanispherePopupState;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel;
import com.sollazo.skyview.SkyPathType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlanispherePopupActions implements Function0 {
    public final int index;
    /**
     * Shared view model; every branch reads its context, observationStateModel or popupState at
     * invoke time rather than caching them here.
     */
    public final PlanispherePopupViewModel viewModel;

    public PlanispherePopupActions(PlanispherePopupViewModel planispherePopupViewModel, int index) {
        this.index = index;
        this.viewModel = planispherePopupViewModel;
    }

    @Override
    public final Object invoke() {
        PlanispherePopupViewModel viewModel = this.viewModel;
        switch (this.index) {
            case 0: {
                ObservationStateModel stateModel = viewModel.observationStateModel;
                // With no state model there is nothing to deselect, so index 0 becomes a no-op
                // returning Unit.
                if (stateModel != null) {
                    stateModel.selectObject(null, null, viewModel.context, true);
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Index 1 hands the whole job to the view model's own toggle handler.
                viewModel.onToggleObjectPathClicked();
                return Unit.INSTANCE;
            case 2: {
                MutableStateFlow popupState = viewModel.popupState;
                Object current;
                PlanispherePopupState state;
                // Retry until the popup state is replaced atomically
                do {
                    // A failed compareAndSet means another writer replaced the value after this
                    // read; the next pass negates moreMenuVisible of the fresh state rather than a
                    // stale one.
                    current = popupState.getValue();
                    state = (PlanispherePopupState) current;
                } while (!popupState.compareAndSet(current,
                        PlanispherePopupState.copy(state, null, false, null, false, !state.moreMenuVisible, false, false,
                        null, 15871)));
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = viewModel.context;
                ObservationStateModel stateModel = viewModel.observationStateModel;
                // selected is non-null only when a state model exists and has a selected object;
                // otherwise index 3 changes nothing.
                CelestialObject selected = stateModel != null ? stateModel.selectedObject : null;
                if (selected != null) {
                    // hadSelection rereads selectedObject and picks the branch below: true clears
                    // the selection, false selects the captured object.
                    boolean hadSelection = (stateModel != null ? stateModel.selectedObject : null) != null;
                    if (hadSelection) {
                        if (stateModel != null) {
                            stateModel.selectObject(null, null, context, true);
                        }
                    } else if (stateModel != null) {
                        stateModel.selectObject(selected, null, context, true);
                    }
                    // The popup update runs only after the selection call and passes !hadSelection
                    // as its fifth argument.
                    MutableStateFlow popupState = viewModel.popupState;
                    Object current;
                    while (!popupState.compareAndSet(current = popupState.getValue(),
                            PlanispherePopupState.copy((PlanispherePopupState) current, null, false, null, !hadSelection,
                            false, false, false, null, 16127))) {}
                }
                return Unit.INSTANCE;
            }
            default: {
                // Index 4 and any unlisted index land here; with a null state model nothing
                // happens.
                MutableStateFlow popupState = viewModel.popupState;
                ObservationStateModel stateModel = viewModel.observationStateModel;
                if (stateModel != null) {
                    // If a path is already showing, this branch hides it, keeping its current
                    // type, and publishes a popup copy without building any options.
                    if (stateModel.objectPathShown) {
                        stateModel.setObjectPath(stateModel.objectPathType, false);
                        Object current;
                        while (!popupState.compareAndSet(current = popupState.getValue(),
                                PlanispherePopupState.copy((PlanispherePopupState) current, null, false, null, false,
                                false, false, false, null, 14335))) {}
                    } else {
                        // Without a selected object there is no path to offer, so nothing changes.
                        CelestialObject selected = stateModel.selectedObject;
                        if (selected != null) {
                            String identifier = selected.getIdentifier();
                            // Both checks use the identifier alone, and raDecOnly takes precedence
                            // over raDecAvailable below.
                            boolean raDecOnly = CelestialObjectFactory.hasOnlyRaDecPath(identifier);
                            boolean raDecAvailable = CelestialObjectFactory.hasRaDecPath(identifier);
                            Resources resources = viewModel.context.getResources();
                            List options = CollectionsKt.createListBuilder();
                            // For example, raDecOnly true gives one option, RADec. With raDecOnly
                            // false, raDecAvailable true and object type 0, the options are RADec,
                            // AzAlt and DayPath; a nonzero type adds ConstantSunAltitude for four.
                            if (raDecOnly) {
                                options.add(new PlanispherePathOption("RADec",
                                        resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathRADecItem),
                                        resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathRADecItemDescription)));
                            } else {
                                if (raDecAvailable) {
                                    options.add(new PlanispherePathOption("RADec",
                                            resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathRADecItem),
                                            resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathRADecItemDescription)));
                                }
                                // AzAlt is added on every path through this else branch, after
                                // RADec when that is available.
                                options.add(new PlanispherePathOption("AzAlt",
                                        resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathAzAltItem),
                                        resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathAzAltItemDescription)));
                                if (!raDecOnly) {
                                    options.add(new PlanispherePathOption("DayPath",
                                            resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathDayItem),
                                            resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathDayItemDescription)));
                                }
                                // Objects whose getObjectType returns 0 do not get the
                                // constant-sun-altitude option.
                                if (selected.getObjectType() != 0 && !raDecOnly) {
                                    options.add(new PlanispherePathOption("ConstantSunAltitude",
                                            resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathSunConstantAltitudeItem),
                                            resources.getString(com.sollazo.mobileobservatory.R.string.ObjectPathSunConstantAltitudeItemDescription)));
                                }
                            }
                            // Options keep insertion order, so RADec, when present, is listed
                            // first.
                            List builtOptions = CollectionsKt.build(options);
                            // An empty list skips the choice: the RADec path is switched on
                            // directly, and the popup copy receives the state model's
                            // objectPathShown value.
                            if (builtOptions.isEmpty()) {
                                stateModel.setObjectPath(SkyPathType.RADec, true);
                                Object current;
                                while (!popupState.compareAndSet(current = popupState.getValue(),
                                        PlanispherePopupState.copy((PlanispherePopupState) current, null, false, null,
                                        false, false, stateModel.objectPathShown, false, null, 14335))) {}
                            } else {
                                // Otherwise the built list is stored in the popup state together
                                // with a true flag, and the path itself is not changed yet.
                                Object current;
                                while (!popupState.compareAndSet(current = popupState.getValue(),
                                        PlanispherePopupState.copy((PlanispherePopupState) current, null, false, null,
                                        false, false, false, true, builtOptions, 4095))) {}
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
