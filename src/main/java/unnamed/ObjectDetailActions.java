/*
 * Function0 that performs one ObjectDetailViewModel action per kind. The actions are: reload or
 * refresh the object, pause event calculations, reset the clock to now, clear or toggle parts of
 * uiState, hide the two time-selection dialogs, and step to the previous or next item of the
 * navigation list. State changes loop on the uiState MutableStateFlow, copying the current
 * ObjectDetailUiState through copy$default. A set bit in its trailing masks keeps the current
 * property, and a clear bit applies the passed value. Stepping between items also moves the shared
 * navigationContext's selectedIndex and signals objectChanged.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.core.navigation.ObjectListNavigationContext;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailUiState;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ObjectDetailActions implements Function0 {
    public final int kind;
    public final ObjectDetailViewModel viewModel;

    public ObjectDetailActions(ObjectDetailViewModel objectDetailViewModel, int i) {
        this.kind = i;
        this.viewModel = objectDetailViewModel;
    }

    @Override
    public final Object invoke() {
        ObjectListNavigationContext.Item item;
        // item2 starts as null so that the default branch skips all updates when the list is
        // empty. Case 8 assigns item on both of its paths instead.
        ObjectListNavigationContext.Item item2 = null;
        switch (this.kind) {
            case 0:
                ObjectDetailViewModel objectDetailViewModel = this.viewModel;
                // Reloads only when an object is already loaded. With celestialObject null this
                // kind does nothing, and kind 4 repeats the same check.
                if (((ObjectDetailUiState) objectDetailViewModel.uiState.getValue()).celestialObject != null) {
                    objectDetailViewModel.reloadObject();
                }
                return Unit.INSTANCE;
            case 1:
                ObjectDetailViewModel objectDetailViewModel2 = this.viewModel;
                // isPaused becomes true before the job is touched. A null eventCalculationJob
                // skips the JobSupport.a step, so only the flag is set and the message logged.
                objectDetailViewModel2.isPaused = true;
                Job job = objectDetailViewModel2.eventCalculationJob;
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                Timber.Forest forest = Timber.a;
                forest.l("ObjectDetailViewModel");
                forest.b("Screen paused - cancelled event calculations");
                return Unit.INSTANCE;
            case 2:
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                // Retry until the state update is applied atomically
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // -2049 leaves only bit 11 of the first mask clear, so the twelfth property
                    // alone takes the passed null and every other property keeps its current
                    // value.
                    if (mutableStateFlow.f(value,
                            ObjectDetailUiState.copy$default((ObjectDetailUiState) value, null, null, null, null, null, null, null,
                            null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, false, false, null, null, null, null, null, null, null, null, null, null, null, null,
                            0.0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, false, null, null, null, null,
                            null, null, null, 0.0, 0, 0, false, null, null, null, null, false, null, null, false, 0.0F,
                            null, false, false, false, null, null, 0.0, 0.0, false, false, 0.0F, 0.0F, 0.0F, null,
                            false, false, null, false, null, null, null, null, null, null, false, false, null, 0, null,
                            null, null, false, 0, false, -2049, -1, -1, -1, 1023))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                this.viewModel.refresh();
                return Unit.INSTANCE;
            case 4:
                ObjectDetailViewModel objectDetailViewModel3 = this.viewModel;
                if (((ObjectDetailUiState) objectDetailViewModel3.uiState.getValue()).celestialObject != null) {
                    objectDetailViewModel3.reloadObject();
                }
                return Unit.INSTANCE;
            case 5:
                ObjectDetailViewModel objectDetailViewModel4 = this.viewModel;
                // The clock moves to the current time before updateData runs, so the recomputed
                // data uses the new time.
                objectDetailViewModel4.positionManager.setCurrentTime();
                objectDetailViewModel4.updateData();
                return Unit.INSTANCE;
            case 6:
                MutableStateFlow mutableStateFlow2 = this.viewModel.uiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    // -503316481 is the complement of 0x1E000000, which clears bits 25 to 28 of
                    // the fourth mask. Four properties therefore take their passed values, the
                    // empty list among them, and all others are kept.
                    if (mutableStateFlow2.f(value2,
                            ObjectDetailUiState.copy$default((ObjectDetailUiState) value2, null, null, null, null, null, null, null,
                            null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, false, false, null, null, null, null, null, null, null, null, null, null, null, null,
                            0.0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, false, null, null, null, null,
                            null, null, null, 0.0, 0, 0, false, null, null, null, null, false, null, null, false, 0.0F,
                            null, false, false, false, null, null, 0.0, 0.0, false, false, 0.0F, 0.0F, 0.0F, null,
                            false, false, null, false, null, null, null, CollectionsKt.emptyList(), null, null, false,
                            false, null, 0, null, null, null, false, 0, false, -1, -1, -1, -503316481, 1023))) {
                        return Unit.INSTANCE;
                    }
                }
            case 7:
                MutableStateFlow mutableStateFlow3 = this.viewModel.uiState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    ObjectDetailUiState objectDetailUiState3 = (ObjectDetailUiState) value3;
                    // -2097153 clears only bit 21 of the fourth mask, so the negated showDetails
                    // is the one value applied and each call flips it. The negation reads the same
                    // snapshot that is compared, so a retry recomputes it from the newer state.
                    if (mutableStateFlow3.f(value3,
                            ObjectDetailUiState.copy$default(objectDetailUiState3, null, null, null, null, null, null, null, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, false, false,
                            null, null, null, null, null, null, null, null, null, null, null, null, 0.0, false, null,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, false, null, null, null, null, null, null, null,
                            0.0, 0, 0, false, null, null, null, null, false, null, null, false, 0.0F, null, false,
                            false, false, null, null, 0.0, 0.0, false, false, 0.0F, 0.0F, 0.0F, null, !objectDetailUiState3.showDetails, false,
                            null, false, null, null, null, null, null, null, false, false, null, 0, null, null, null,
                            false, 0, false, -1, -1, -1, -2097153, 1023))) {
                        return Unit.INSTANCE;
                    }
                }
            case 8:
                ObjectDetailViewModel objectDetailViewModel5 = this.viewModel;
                Unit unit = Unit.INSTANCE;
                ObjectListNavigationContext objectListNavigationContext = objectDetailViewModel5.navigationContext;
                // With an empty list no item is chosen, and nothing is reset, written or
                // signalled.
                if (!objectListNavigationContext.items.isEmpty()) {
                    // Steps back with wraparound. Adding the size keeps the dividend non-negative,
                    // so size 5 and index 0 give (0 - 1 + 5) % 5 = 4, the last item.
                    objectListNavigationContext.selectedIndex = ((objectListNavigationContext.selectedIndex - 1) + objectListNavigationContext.items.size()) % objectListNavigationContext.items.size();
                    item = (ObjectListNavigationContext.Item) objectListNavigationContext.items.get(objectListNavigationContext.selectedIndex);
                } else {
                    item = null;
                }
                if (item != null) {
                    // resetObjectState runs first, then the uiState write, then the objectChanged
                    // signal. Both stepping branches keep this order.
                    objectDetailViewModel5.resetObjectState();
                    MutableStateFlow mutableStateFlow4 = objectDetailViewModel5.uiState;
                    while (true) {
                        Object value4 = mutableStateFlow4.getValue();
                        // -33 clears bit 5 of the first mask and -33554433 clears bit 25 of the
                        // third. Exactly two properties change: the sixth becomes item.name and
                        // one more becomes true.
                        if (mutableStateFlow4.f(value4,
                                ObjectDetailUiState.copy$default((ObjectDetailUiState) value4, null, null, null, null, null, item.name,
                                null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                                null, null, null, null, null, 0.0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false,
                                false, false, null, null, null, null, null, null, null, 0.0, 0, 0, true, null, null,
                                null, null, false, null, null, false, 0.0F, null, false, false, false, null, null, 0.0,
                                0.0, false, false, 0.0F, 0.0F, 0.0F, null, false, false, null, false, null, null, null,
                                null, null, null, false, false, null, 0, null, null, null, false, 0, false, -33, -1,
                                -33554433, -1, 1023))) {
                            // break, not return, so the objectChanged signal below still runs once
                            // the write succeeds.
                            break;
                        }
                    }
                    // Unit goes to objectChanged.k only after both selectedIndex and uiState hold
                    // the new item.
                    objectDetailViewModel5.objectChanged.k(unit);
                }
                return unit;
            case 9:
                // Cases 9 and 10 differ only in which dialog holder is set to null and which text
                // is logged.
                this.viewModel.eventTimeSelectionDialog.setValue(null);
                Timber.Forest forest2 = Timber.a;
                forest2.l("ObjectDetailViewModel");
                forest2.b("Event time selection dialog hidden");
                return Unit.INSTANCE;
            case 10:
                this.viewModel.objectTimeSelectionDialog.setValue(null);
                Timber.Forest forest3 = Timber.a;
                forest3.l("ObjectDetailViewModel");
                forest3.b("Object time selection dialog hidden");
                return Unit.INSTANCE;
            default:
                // Any kind not matched above, such as 11 and up or a negative value, steps
                // forward.
                ObjectDetailViewModel objectDetailViewModel6 = this.viewModel;
                Unit unit2 = Unit.INSTANCE;
                ObjectListNavigationContext objectListNavigationContext3 = objectDetailViewModel6.navigationContext;
                if (!objectListNavigationContext3.items.isEmpty()) {
                    // The forward step wraps with a plain modulo, so size 5 and index 4 give (4 +
                    // 1) % 5 = 0, the first item.
                    objectListNavigationContext3.selectedIndex = (objectListNavigationContext3.selectedIndex + 1) % objectListNavigationContext3.items.size();
                    item2 = (ObjectListNavigationContext.Item) objectListNavigationContext3.items.get(objectListNavigationContext3.selectedIndex);
                }
                if (item2 != null) {
                    objectDetailViewModel6.resetObjectState();
                    MutableStateFlow mutableStateFlow5 = objectDetailViewModel6.uiState;
                    while (true) {
                        Object value5 = mutableStateFlow5.getValue();
                        // Uses the same masks as the backward step, so only the name property and
                        // the one true property change.
                        if (mutableStateFlow5.f(value5,
                                ObjectDetailUiState.copy$default((ObjectDetailUiState) value5, null, null, null, null, null, item2.name,
                                null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, false, false, null, null, null, null, null, null, null,
                                null, null, null, null, null, 0.0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false,
                                false, false, null, null, null, null, null, null, null, 0.0, 0, 0, true, null, null,
                                null, null, false, null, null, false, 0.0F, null, false, false, false, null, null, 0.0,
                                0.0, false, false, 0.0F, 0.0F, 0.0F, null, false, false, null, false, null, null, null,
                                null, null, null, false, false, null, 0, null, null, null, false, 0, false, -33, -1,
                                -33554433, -1, 1023))) {
                            break;
                        }
                    }
                    objectDetailViewModel6.objectChanged.k(unit2);
                }
                return unit2;
        }
    }
}
