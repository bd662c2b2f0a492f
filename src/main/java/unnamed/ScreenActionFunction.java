/*
 * Turns one integer action id plus up to three untyped arguments into a single no-argument Kotlin
 * function, so that screen callbacks can be passed around as one object type. A constructor stores
 * the id and arguments, and invoke() later picks the matching case, casts the arguments to the
 * types that case expects and runs it. Most cases call view-model methods or caller lambdas and
 * return Unit, while a few build and return a value instead. State flows are changed with
 * compareAndSet retry loops, so a concurrent update is never overwritten by a stale copy.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SearchBarValue;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.composer.gapbuffer.GapAnchor;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext;
import androidx.compose.runtime.tooling.ComposeStackTrace;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.menu.presentation.DashboardOverflowMenuAction;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.feature.settings.presentation.SettingsViewModel;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembership;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembershipType;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectEphemerisData;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.QuickFilter;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Seeing;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Transparency;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel$toggleEditMode$lambda$0$$inlined$sortedBy$1;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListSortOption;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorStep;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchUiState;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SceneSortOption;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesUiState;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel;
import com.sollazo.skyview.MilkyWayRefreshTask;
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ScreenActionFunction implements Function0 {
    /**
     * Selects the case in invoke(); ids 0 to 28 have their own case and any other value runs the
     * default case.
     */
    public final int actionId;
    /**
     * The three argument slots carry no fixed type; each case casts them on its own, so a caller
     * must pair the id with arguments of exactly the types that case casts to, or invoke() throws
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ScreenActionFunction(int actionId, Object firstArg, Object secondArg, Object thirdArg) {
        this.actionId = actionId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Takes its arguments in the order (first, third, second, id), so a caller holding a
     * MutableState and a State can pass them in that order and still fill the slots that the cases
     * read as thirdArg and secondArg.
     */
    public ScreenActionFunction(Object firstArg, MutableState thirdArg, State secondArg, int actionId) {
        this.actionId = actionId;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Takes the first two slots in swapped order (second, first) and keeps thirdArg in place; only
     * actionId and the three objects are stored.
     */
    public ScreenActionFunction(Object secondArg, Object firstArg, Object thirdArg, boolean flag, int actionId) {
        this.actionId = actionId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Returns Unit for most ids; id 16 returns a ComposeStackTrace and id 20 a SearchBarState,
     * while ids 3 and 15 return null when their enum ordinal matches no handled branch, since
     * result is still null there.
     */
    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        // Stays null unless case 16 finds a last frame, so it doubles as the "no frame found"
        // marker passed to context.f.
        Integer sourceLine = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.secondArg;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        switch (actionId) {
            case 0:
                {
                    ObjectListItem item = (ObjectListItem) firstArg;
                    Function2 function = (Function2) secondArg;
                    MutableState state = (MutableState) thirdArg;
                    ObjectEphemerisData ephemeris = item.ephemeris;
                    if (ephemeris != null) {
                        // The callback receives right ascension then declination, in that order.
                        function.invoke(ephemeris.rightAscension, ephemeris.declination);
                    }
                    state.setValue(null);
                    return unit;
                }
            case 1:
                {
                    ObjectDetailViewModel model = (ObjectDetailViewModel) secondArg;
                    ObjectListItem item = (ObjectListItem) firstArg;
                    MutableState state = (MutableState) thirdArg;
                    String id = item.id;
                    // Navigation only needs the item's id; the view model's navigator resolves the
                    // rest.
                    model.navigator.navigateToSkyViewWithObject(id);
                    state.setValue(null);
                    return unit;
                }
            case 2:
                {
                    Function4 function = (Function4) secondArg;
                    ObjectListItem item = (ObjectListItem) firstArg;
                    MutableState state = (MutableState) thirdArg;
                    // The fourth argument is passed as null, so the callee gets id, name and type
                    // with nothing in its last parameter.
                    function.invoke(item.id, item.name, item.objectType, null);
                    state.setValue(null);
                    return unit;
                }
            case 3:
                {
                    ListMembership membership = (ListMembership) firstArg;
                    Function2 function = (Function2) secondArg;
                    Function2 function1 = (Function2) thirdArg;
                    ListMembershipType type = membership.type;
                    String listName = membership.listName;
                    long listId = membership.listId;
                    // Ordinal 0 goes to the first callback and ordinal 1 to the second; both get
                    // the list id and name, so only the choice of callback differs between
                    // membership types.
                    int ordinal = type.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Reached only for an ordinal other than 0 or 1; result is still null
                            // here, so null is returned instead of Unit.
                            Exhaustive.noBranchMatched();
                            return result;
                        }
                        function1.invoke(listId, listName);
                    } else {
                        function.invoke(listId, listName);
                    }
                    result = unit;
                    return result;
                }
            case 4:
                {
                    ObjectListItem item = (ObjectListItem) firstArg;
                    ObjectListViewModel model = (ObjectListViewModel) secondArg;
                    Function1 function = (Function1) thirdArg;
                    boolean handledInternally = item.handledInternally;
                    String id = item.id;
                    // Items marked as handled internally always go to the view model; other items
                    // go to the external callback when one was supplied, and fall back to the view
                    // model when it is null.
                    if (handledInternally) {
                        model.onObjectClicked(id);
                    } else if (function != null) {
                        function.invoke(item);
                    } else {
                        model.onObjectClicked(id);
                    }
                    return unit;
                }
            case 5:
                {
                    ObjectListViewModel model = (ObjectListViewModel) firstArg;
                    QuickFilter filter = (QuickFilter) secondArg;
                    Function0 function = (Function0) thirdArg;
                    // The quick filter's object types, magnitude range, altitude range,
                    // constellations, visible-only flag and sort order are copied into a new
                    // FilterSettings, with true as its first argument and false after the sort
                    // field.
                    FilterSettings settings = new FilterSettings(true, filter.objectTypes, filter.magnitudeRange,
                            filter.altitudeRange, filter.constellations, filter.visibleOnly, filter.sortBy, false, null,
                            384, null);
                    Timber.Forest forest = Timber.a;
                    forest.l("ObjectListViewModel");
                    forest.b(Strings.concat("\u26a1 applyQuickFilter: ", Reflection.a(filter.getClass()).i()));
                    forest.l("ObjectListViewModel");
                    forest.b("\u26a1 Quick filter settings: " + settings);
                    // Settings are applied before the callback runs, so whatever that callback
                    // does already sees the filtered state.
                    model.applyFilterSettings(settings);
                    function.invoke();
                    return unit;
                }
            case 6:
                {
                    ObservationLogsViewModel model = (ObservationLogsViewModel) firstArg;
                    Function1 function = (Function1) secondArg;
                    ObservationLog log = (ObservationLog) thirdArg;
                    // Selection is cleared before the callback receives the log id, so the next
                    // screen does not start with the list still in selection mode.
                    model.clearSelection();
                    function.invoke(log.id);
                    return unit;
                }
            case 7:
                {
                    ObservatoryDashboardViewModel model = (ObservatoryDashboardViewModel) firstArg;
                    Function1 function = (Function1) secondArg;
                    DashboardOverflowMenuAction action = (DashboardOverflowMenuAction) thirdArg;
                    // The overflow menu is dismissed first and then the action's route is passed
                    // on, so the menu does not stay open behind the new destination.
                    model.dismissOverflowMenu();
                    function.invoke(action.route);
                    return unit;
                }
            case 8:
                {
                    Function2 function = (Function2) secondArg;
                    ObservingListItem item = (ObservingListItem) firstArg;
                    String objectName = item.objectName;
                    Function2 function1 = (Function2) thirdArg;
                    String objectId = item.objectId;
                    // A non-null first callback wins; the second is used only when the first is
                    // null, and both receive the object id before the object name.
                    if (function != null) {
                        function.invoke(objectId, objectName);
                    } else {
                        function1.invoke(objectId, objectName);
                    }
                    return unit;
                }
            case 9:
                {
                    ObservingListDetailViewModel model = (ObservingListDetailViewModel) firstArg;
                    Function0 function = (Function0) secondArg;
                    // Edit mode is read from the Compose State snapshot; when it is on, the
                    // current item order is persisted before edit mode is left, so a back action
                    // from edit mode does not drop a pending reorder.
                    if (((ObservingListDetailUiState) ((State) thirdArg).getValue()).isEditMode) {
                        model.persistItemOrder();
                        model.leaveEditMode();
                    }
                    function.invoke();
                    return unit;
                }
            case 10:
                {
                    ObservingListDetailViewModel model = (ObservingListDetailViewModel) firstArg;
                    MutableState state = (MutableState) thirdArg;
                    State state1 = (State) secondArg;
                    // Closes the menu first, because this action is triggered from it.
                    ObservingListDetailScreenKt.setMenuExpanded(state, false);
                    // When leaving edit mode, the order the user arranged is persisted before the
                    // flag is flipped below.
                    if (((ObservingListDetailUiState) state1.getValue()).isEditMode) {
                        model.persistItemOrder();
                    }
                    MutableStateFlow flow = model.uiState;
                    Object expected;
                    ObservingListDetailUiState updated;
                    // Retry loop: reads the current state, builds a toggled copy and retries if
                    // another writer changed the flow in between, so the toggle is based on the
                    // latest value.
                    do {
                        Object value;
                        expected = value = flow.getValue();
                        ObservingListDetailUiState current = (ObservingListDetailUiState) value;
                        boolean editMode = current.isEditMode;
                        // New edit-mode value; for example a state with isEditMode false produces
                        // a copy with enterEditMode true.
                        boolean enterEditMode = !editMode;
                        if (!editMode) {
                            ObservingListSortOption sortOption = current.sortOption;
                            ObservingListSortOption manual = ObservingListSortOption.MANUAL;
                            // Entering edit mode switches to manual order, keeping the currently shown order
                            if (sortOption != manual) {
                                // Items are re-sorted with the view model's sortedBy comparator
                                // and the sort option is set to MANUAL in the same copy, so the
                                // manual order starts from the order that was shown.
                                updated = ObservingListDetailUiState.copy$default(current, null,
                                        CollectionsKt.sortedWith(current.items,
                                        new ObservingListDetailViewModel$toggleEditMode$lambda$0$$inlined$sortedBy$1<>()),
                                        null, null, 0.0, false, manual, false, false, null, false, false, null, null,
                                        enterEditMode, null, false, null, false, false, false, null, null, null, false,
                                        null, false, 1073676029);
                                // In a do-while, continue jumps straight to the loop condition, so
                                // compareAndSet is tried with the re-sorted copy and the plain
                                // copy below is skipped.
                                continue;
                            }
                        }
                        // Used when leaving edit mode, or when entering while the sort is already
                        // MANUAL; only the edit-mode value is passed, so the items are not
                        // re-sorted.
                        updated = ObservingListDetailUiState.copy$default(current, null, null, null, null, 0.0, false,
                                null, false, false, null, false, false, null, null, enterEditMode, null, false, null,
                                false, false, false, null, null, null, false, null, false, 1073676287);
                    } while (!flow.compareAndSet(expected, updated));
                    return unit;
                }
            case 11:
                {
                    ObservingListsViewModel model = (ObservingListsViewModel) firstArg;
                    MutableState state = (MutableState) thirdArg;
                    State state1 = (State) secondArg;
                    // Closes the menu before toggling edit mode.
                    state.setValue(Boolean.FALSE);
                    // Saves the list order only when leaving edit mode, using the Compose State
                    // value read before the toggle.
                    if (((ObservingListsUiState) state1.getValue()).isEditMode) {
                        model.saveListOrder();
                    }
                    MutableStateFlow flow = model.uiState;
                    Object expected;
                    ObservingListsUiState current;
                    boolean editMode;
                    do {
                        Object value;
                        expected = value = flow.getValue();
                        current = (ObservingListsUiState) value;
                        editMode = current.isEditMode;
                    } while (!flow.compareAndSet(expected,
                            ObservingListsUiState.copy$default(current, null, false, null, false, null, !editMode,
                            !editMode ? current.orderedListIds() : null, false, 1279)));
                    return unit;
                }
            case 12:
                {
                    ObservingListsViewModel model = (ObservingListsViewModel) firstArg;
                    Function0 function = (Function0) secondArg;
                    State state = (State) thirdArg;
                    // In edit mode a back action only saves the order and exits edit mode; the
                    // caller's callback runs only when not editing, so a second back is needed to
                    // leave the screen.
                    if (((ObservingListsUiState) state.getValue()).isEditMode) {
                        model.saveListOrder();
                        model.exitEditMode();
                    } else {
                        function.invoke();
                    }
                    return unit;
                }
            case 13:
                {
                    Function1 function = (Function1) firstArg;
                    Long selectedId = (Long) secondArg;
                    Equipment.Telescope telescope = (Equipment.Telescope) thirdArg;
                    long id = telescope.id;
                    // Selecting the already selected telescope clears the selection
                    function.invoke(selectedId == null || selectedId.longValue() != id ? Long.valueOf(id) : result);
                    return unit;
                }
            case 14:
                {
                    Function1 function = (Function1) firstArg;
                    Long selectedId = (Long) secondArg;
                    Equipment.Binoculars binoculars = (Equipment.Binoculars) thirdArg;
                    long id = binoculars.id;
                    // Same toggle rule as for telescopes, applied to binoculars ids.
                    function.invoke(selectedId == null || selectedId.longValue() != id ? Long.valueOf(id) : result);
                    return unit;
                }
            case 15:
                {
                    ObservingPlanGeneratorViewModel model = (ObservingPlanGeneratorViewModel) firstArg;
                    State state = (State) secondArg;
                    MutableState state1 = (MutableState) thirdArg;
                    // The decision to stay or step back uses the Compose State snapshot, while the
                    // previous step below is computed from the view model's flow value.
                    ObservingPlanGeneratorStep currentStep = ((ObservingPlanGeneratorUiState) state.getValue()).step;
                    ObservingPlanGeneratorStep step = ObservingPlanGeneratorStep.LOCATION;
                    if (currentStep == step) {
                        // On the LOCATION step there is no earlier step, so the flag in thirdArg
                        // is set to true instead of changing the flow.
                        state1.setValue(Boolean.TRUE);
                    } else {
                        // Go back one step; the object types step only exists in automatic mode
                        MutableStateFlow flow = model.uiState;
                        ObservingPlanGeneratorUiState value = (ObservingPlanGeneratorUiState) flow.getValue();
                        // step starts as LOCATION, so ordinals 0 and 1 both go back to LOCATION;
                        // ordinal 2 goes to SESSION, ordinal 4 to CONDITIONS, and ordinal 3
                        // depends on the mode below.
                        int ordinal = value.step.ordinal();
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        Exhaustive.noBranchMatched();
                                        return result;
                                    }
                                    step = ObservingPlanGeneratorStep.CONDITIONS;
                                } else if (value.mode == ObservingPlanGeneratorMode.AUTO) {
                                    step = ObservingPlanGeneratorStep.OBJECT_TYPES;
                                } else {
                                    step = ObservingPlanGeneratorStep.SESSION;
                                }
                            } else {
                                step = ObservingPlanGeneratorStep.SESSION;
                            }
                        }
                        Object value1;
                        // The target step is computed once from an earlier read, then written into
                        // whatever value is current when compareAndSet succeeds.
                        while (!flow.compareAndSet(value1 = flow.getValue(),
                                ObservingPlanGeneratorUiState.copy$default((ObservingPlanGeneratorUiState) value1, null,
                                step, null, null, false, null, null, null, false, null, false, false, null, null, null,
                                null, null, null, false, null, null, null, null, null, 0, 0, null, 0, null, null, null,
                                null, false, 0, false, null, false, null, null, null, null, -3, 1023))) {}
                        // The "step_previous" event is recorded only after the step change has
                        // been written, and carries the step moved to.
                        ObservingPlanGeneratorViewModel.trackEvent$default(model, "step_previous", null, step, null,
                                10);
                    }
                    result = unit;
                    return result;
                }
            case 16:
                {
                    GapAnchor anchor = (GapAnchor) firstArg;
                    SlotWriter writer = (SlotWriter) secondArg;
                    OperationErrorContext context = (OperationErrorContext) thirdArg;
                    // With a non-null anchor, writer.a is called with writer.c(anchor) minus
                    // writer.t before the frame list is built, so that list is built after that
                    // call; a null anchor skips it.
                    if (anchor != null) {
                        writer.a(writer.c(anchor) - writer.t);
                    }
                    // The list returned by ComposeStackTraceBuilderKt.a for the writer forms the
                    // front part of the returned trace.
                    List list = ComposeStackTraceBuilderKt.a(writer, null, writer.t, null);
                    ComposeStackTraceFrame frame = (ComposeStackTraceFrame) CollectionsKt.lastOrNull(list);
                    if (frame != null) {
                        // The last frame's c value becomes sourceLine; an empty list leaves both
                        // sourceLine and result null.
                        sourceLine = frame.c;
                        result = sourceLine;
                    }
                    // context.f is always called, and receives null when no frame was found.
                    List list1 = context.f(sourceLine);
                    // When a value was found and the context list is not empty, the first context
                    // frame is replaced by ComposeStackTraceFrame.a(frame, sourceLine) and the
                    // remaining frames are kept in order.
                    if (result != null && !list1.isEmpty()) {
                        ComposeStackTraceFrame frame1 = (ComposeStackTraceFrame) CollectionsKt.first(list1);
                        List list2 = CollectionsKt.drop(list1, 1);
                        list1 = CollectionsKt.plus(CollectionsKt.listOf(ComposeStackTraceFrame.a(frame1, sourceLine)),
                                list2);
                    }
                    // The result joins the writer frames first and the context frames after them,
                    // together with context.i().
                    return new ComposeStackTrace(CollectionsKt.plus(list, list1), context.i());
                }
            case 17:
                {
                    PlanisphereMilkyWaySettingsViewModel model = (PlanisphereMilkyWaySettingsViewModel) firstArg;
                    Function0 function = (Function0) secondArg;
                    Function0 function1 = (Function0) thirdArg;
                    MutableStateFlow flow = model.uiState;
                    // Uses a plain setValue instead of a compareAndSet loop, so a concurrent write
                    // between the read and the set would be replaced by this copy.
                    flow.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) flow.getValue(), false, 0,
                            null, false, false, null, 127));
                    // The two callbacks run in order, after the state has been updated.
                    function.invoke();
                    function1.invoke();
                    return unit;
                }
            case 18:
                {
                    Function1 function = (Function1) firstArg;
                    TelescopeProtocol protocol = (TelescopeProtocol) secondArg;
                    Function0 function1 = (Function0) thirdArg;
                    // The chosen protocol is delivered before the second callback runs.
                    function.invoke(protocol);
                    function1.invoke();
                    return unit;
                }
            case 19:
                {
                    SatelliteSettingsViewModel model = (SatelliteSettingsViewModel) firstArg;
                    Function0 function = (Function0) secondArg;
                    Function0 function1 = (Function0) thirdArg;
                    // Settings are saved before the two callbacks run, so those callbacks run
                    // after the save call has returned.
                    model.saveSettings();
                    function.invoke();
                    function1.invoke();
                    return unit;
                }
            case 20:
                {
                    SearchBarValue value = (SearchBarValue) firstArg;
                    AnimationSpec spec = (AnimationSpec) secondArg;
                    AnimationSpec spec1 = (AnimationSpec) thirdArg;
                    // Builds a new state from the initial value and the two animation specs, in
                    // that order.
                    return new SearchBarState(value, spec, spec1);
                }
            case 21:
                {
                    Function1 function = (Function1) firstArg;
                    SearchViewModelImpl impl = (SearchViewModelImpl) secondArg;
                    CelestialObject selectedObject = ((SearchUiState) ((State) thirdArg).getValue()).selectedObject;
                    // The object id is passed on only when a selected object, its basis object and
                    // that object's id are all non-null; the selection is cleared in every case.
                    if (selectedObject != null) {
                        BasisCelestialObject object = selectedObject.basisObject();
                        if (object != null) {
                            String objectId = object.objectId;
                            if (objectId != null) {
                                function.invoke(objectId);
                            }
                        }
                    }
                    impl.clearSelection();
                    return unit;
                }
            case 22:
                {
                    Function1 function = (Function1) firstArg;
                    Integer selectedLevel = (Integer) secondArg;
                    int level = ((Transparency) thirdArg).level;
                    // Toggle rule on the transparency level: selected 3 and tapped 3 passes null
                    // and clears it, any other selection passes the tapped level.
                    function.invoke(selectedLevel == null || selectedLevel.intValue() != level ? Integer.valueOf(level)
                            : result);
                    return unit;
                }
            case 23:
                {
                    Function1 function = (Function1) firstArg;
                    Integer selectedLevel = (Integer) secondArg;
                    int level = ((Seeing) thirdArg).level;
                    // Same toggle rule on the seeing level, with result still null for the
                    // clearing case.
                    function.invoke(selectedLevel == null || selectedLevel.intValue() != level ? Integer.valueOf(level)
                            : result);
                    return unit;
                }
            case 24:
                {
                    ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) firstArg;
                    SettingsViewModel model = (SettingsViewModel) secondArg;
                    String path = (String) thirdArg;
                    try {
                        // Launching can fail when no activity handles the picker or the launcher
                        // cannot launch; both failures are logged and fall back to the view
                        // model's restore fallback with the given path, so the tap is never lost
                        // silently.
                        launcher.launch(SettingsScreenKt.restoreDocumentTypes);
                    } catch (ActivityNotFoundException e) {
                        Timber.Forest forest = Timber.a;
                        forest.l("SettingsScreen");
                        forest.c("No activity available for restore document picker", e);
                        model.showRestoreFallback(path);
                    } catch (IllegalStateException e) {
                        Timber.Forest forest = Timber.a;
                        forest.l("SettingsScreen");
                        forest.c("Restore document picker launch failed", e);
                        model.showRestoreFallback(path);
                    }
                    return unit;
                }
            case 25:
                {
                    SkyViewPreferenceSpinnerItem item = (SkyViewPreferenceSpinnerItem) firstArg;
                    Context context = (Context) secondArg;
                    MilkywayDownloadService service = (MilkywayDownloadService) thirdArg;
                    SkyViewPreferenceSpinnerItem noDownloadItem = SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload;
                    // Only an Activity context can run the refresh; with any other context nothing
                    // happens and Unit is still returned.
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new MilkyWayRefreshTask(item, service, context));
                    }
                    return unit;
                }
            case 26:
                {
                    SkyViewScenesViewModel model = (SkyViewScenesViewModel) firstArg;
                    SkyViewScene scene = (SkyViewScene) secondArg;
                    ((MutableState) thirdArg).setValue(null);
                    Timber.Forest forest = Timber.a;
                    forest.l("SkyViewScenesViewModel");
                    forest.b(Strings.concat("Applying scene globally: ", scene.name));
                    // Both restore values are cleared first, so later code that checks them finds
                    // null after a scene is applied.
                    model.restoreJulianDay = null;
                    model.restoreLocation = null;
                    SceneLocation sceneLocation;
                    // The location is built from the scene's name, time zone, longitude and
                    // latitude, and the elevation is set separately because the constructor does
                    // not take it.
                    GeoLocation location = new GeoLocation((sceneLocation = scene.location).name,
                            sceneLocation.timeZoneId, sceneLocation.longitude, sceneLocation.latitude);
                    location.setElevation(sceneLocation.elevation);
                    JDPositionManager positionManager = model.positionManager;
                    // The location is set before the Julian day, and both go through the shared
                    // position manager, so every screen that reads it sees the scene's time and
                    // place.
                    positionManager.setLocation(model.appContext, location);
                    double julianDay = scene.julianDay;
                    positionManager.setJulianDay(julianDay);
                    forest.l("SkyViewScenesViewModel");
                    forest.b("Scene applied globally - JD: " + julianDay + ", Location: " + sceneLocation.name);
                    MutableStateFlow flow = model.uiState;
                    Object value;
                    // The status message "Time and location applied" is written with a
                    // compareAndSet retry loop, so it lands on the latest state.
                    while (!flow.compareAndSet(value = flow.getValue(),
                            SkyViewScenesUiState.copy$default((SkyViewScenesUiState) value, null, null, false,
                            "Time and location applied", false, null, null, null, 247))) {}
                    return unit;
                }
            case 27:
                {
                    SkyViewScenesViewModel model = (SkyViewScenesViewModel) firstArg;
                    SceneSortOption option = (SceneSortOption) secondArg;
                    MutableState state = (MutableState) thirdArg;
                    MutableStateFlow flow = model.uiState;
                    Object value;
                    // The new sort option is written with a retry loop against the latest state,
                    // then the MutableState is set to false.
                    while (!flow.compareAndSet(value = flow.getValue(),
                            SkyViewScenesUiState.copy$default((SkyViewScenesUiState) value, null, option, false, null,
                            false, null, null, null, 253))) {}
                    Timber.Forest forest = Timber.a;
                    forest.l("SkyViewScenesViewModel");
                    forest.b("Sort option changed to: " + option);
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 28:
                {
                    Function3 function = (Function3) firstArg;
                    Function0 function1 = (Function0) secondArg;
                    State state = (State) thirdArg;
                    Double zero = 0.0;
                    // When the camera has been moved, the first callback is called with 0.0, 0.0
                    // and the integer 0; otherwise the second callback runs instead, so exactly
                    // one of them runs.
                    if (((SolarSystem3DUiState) state.getValue()).isCameraMoved) {
                        function.invoke(zero, zero, 0);
                    } else {
                        function1.invoke();
                    }
                    return unit;
                }
            default:
                {
                    JDPositionManager manager = (JDPositionManager) firstArg;
                    MutableState state = (MutableState) thirdArg;
                    MutableFloatState state1 = (MutableFloatState) secondArg;
                    // Any id not listed above lands here; a null position keeps the value already
                    // held, so the state never becomes null through this path, and the float state
                    // is reset to 0 each time.
                    DatePosition position = manager.currentDatePosition();
                    state.setValue(position == null ? (DatePosition) state.getValue() : position);
                    state1.setFloatValue(0.0F);
                    return unit;
                }
        }
    }
}
