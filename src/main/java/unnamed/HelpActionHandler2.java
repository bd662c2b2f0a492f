/*
 * Kotlin one-argument callback with three roles, each set up by its own constructor, which fixes
 * the index and fills the shared argument slots. Index 0 handles a help direct action: it clears a
 * state flag and reads the current route. It then lets
 * MobileObservatoryAppKt.handleHelpNavigationAction try the action, and otherwise queues centering
 * requests and navigates through the onNavigate callback. Index 1 forwards its stored values and
 * the transition scope to NavHostKt.d. Index 2 matches a selected label against three labels,
 * raises the matching flag and clears the object list's loading state.
 */
package unnamed;

import android.content.Context;

import androidx.collection.MutableObjectFloatMap;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import com.sollazo.common.managers.SolarSystem3DCenteringDetails;
import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.designsystem.component.selection.SelectionAction;
import com.sollazo.mobileobservatorypro.feature.help.data.HelpDateTimeResolver;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpNavigationAction;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HelpActionHandler2 implements Function1 {
    /**
     * 0, 1 or 2, set by the matching constructor; any other value would reach the label-matching
     * default branch.
     */
    public final int caseIndex;
    /**
     * The slots are untyped and reused, so their meaning depends on the constructor; for example,
     * thirdArg holds onNavigate for index 0, a callback for index 1 and the third flag for index
     * 2. invoke casts each slot back according to the index.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final MutableState stateHolder;

    /**
     * Stores onNavigate in thirdArg and the three managers in the fourth to sixth slots, matching
     * the casts in branch 0 rather than the parameter order.
     */
    public HelpActionHandler2(NavHostController navHostController, Context context, JDPositionManager jDPositionManager, EventCenteringManager eventCenteringManager, SolarSystem3DCenteringManager solarSystem3DCenteringManager, Function1 onNavigate, MutableState mutableState) {
        this.caseIndex = 0;
        this.firstArg = navHostController;
        this.secondArg = context;
        this.fourthArg = jDPositionManager;
        this.fifthArg = eventCenteringManager;
        this.sixthArg = solarSystem3DCenteringManager;
        this.thirdArg = onNavigate;
        this.stateHolder = mutableState;
    }

    public HelpActionHandler2(MutableObjectFloatMap mutableObjectFloatMap, ComposeNavigator composeNavigator, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, State state, MutableState mutableState) {
        this.caseIndex = 1;
        this.firstArg = mutableObjectFloatMap;
        this.secondArg = composeNavigator;
        this.thirdArg = firstCallback;
        this.fourthArg = secondCallback;
        this.fifthArg = thirdCallback;
        this.sixthArg = state;
        this.stateHolder = mutableState;
    }

    /**
     * The third label goes to fourthArg and the view model to fifthArg, while the three flags go
     * to stateHolder, sixthArg and thirdArg, in the order the labels are matched.
     */
    public HelpActionHandler2(String firstLabel, String secondLabel, String thirdLabel, ObjectListViewModel objectListViewModel, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.caseIndex = 2;
        this.firstArg = firstLabel;
        this.secondArg = secondLabel;
        this.fourthArg = thirdLabel;
        this.fifthArg = objectListViewModel;
        this.stateHolder = firstState;
        this.sixthArg = secondState;
        this.thirdArg = thirdState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        final MutableState mutableState = this.stateHolder;
        final Object third = this.thirdArg;
        Object sixth = this.sixthArg;
        final Object fifth = this.fifthArg;
        final Object fourth = this.fourthArg;
        final Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            case 0:
                NavHostController navHostController = (NavHostController) first;
                Context context = (Context) second;
                JDPositionManager jDPositionManager = (JDPositionManager) fourth;
                EventCenteringManager eventCenteringManager = (EventCenteringManager) fifth;
                SolarSystem3DCenteringManager solarSystem3DCenteringManager = (SolarSystem3DCenteringManager) sixth;
                Function1 onNavigate = (Function1) third;
                HelpDirectAction action = (HelpDirectAction) obj;
                // getClass acts as a null check, so a null action throws before the flag below is
                // cleared.
                action.getClass();
                // The flag is set to false before any routing, so it is cleared even when
                // handleHelpNavigationAction handles the action or the unmatched branch is
                // reached.
                mutableState.setValue(Boolean.FALSE);
                NavBackStackEntry backStackEntry = navHostController.b.g();
                NavDestination destination;
                String route;
                // The route stays null when there is no current back stack entry or the entry has
                // no destination, and that null is what extractRouteName receives.
                if (backStackEntry != null && (destination = backStackEntry.o) != null) {
                    route = destination.getRoute();
                } else {
                    route = null;
                }
                String extractRouteName = MobileObservatoryAppKt.extractRouteName(route);
                HelpNavigationAction helpNavigationAction = action.action;
                if (helpNavigationAction instanceof HelpNavigationAction.NavigateToRoute) {
                    // A true result means the action was handled for the current route and nothing
                    // else happens. On false, the pending 3D centering is set before onNavigate,
                    // so it is already queued when navigation starts.
                    if (!MobileObservatoryAppKt.handleHelpNavigationAction(extractRouteName, helpNavigationAction, context, jDPositionManager, eventCenteringManager, solarSystem3DCenteringManager)) {
                        String solarSystemObjectId = ((HelpNavigationAction.NavigateToRoute) helpNavigationAction).centerSolarSystem3DObjectId;
                        if (solarSystemObjectId != null) {
                            solarSystem3DCenteringManager.setPendingCentering(new SolarSystem3DCenteringDetails(solarSystemObjectId));
                        }
                        onNavigate.invoke(((HelpNavigationAction.NavigateToRoute) helpNavigationAction).route);
                    }
                    return unit;
                } else if (helpNavigationAction instanceof HelpNavigationAction.SetDateAndNavigate) {
                    if (!MobileObservatoryAppKt.handleHelpNavigationAction(extractRouteName, helpNavigationAction, context, jDPositionManager, eventCenteringManager, solarSystem3DCenteringManager)) {
                        HelpNavigationAction.SetDateAndNavigate setDateAndNavigate = (HelpNavigationAction.SetDateAndNavigate) helpNavigationAction;
                        // The date is set first and the Julian date is read back afterwards, so
                        // the event centering request carries the newly resolved time rather than
                        // the previous one.
                        jDPositionManager.setDateTime(HelpDateTimeResolver.resolveDateTime(context, jDPositionManager, setDateAndNavigate.dateSpec, setDateAndNavigate.bestVisibilityObjectId));
                        double julianDate = jDPositionManager.getJDPosition().jd;
                        String centerObjectId = setDateAndNavigate.centerObjectId;
                        if (centerObjectId != null) {
                            // Only the object id and that Julian date vary here; the remaining
                            // arguments are fixed values passed as they stand.
                            eventCenteringManager.setPendingCentering(new EventCenteringDetails(centerObjectId, null, 0, julianDate, false, null, false, false, false, null, false, false, 4080, null));
                        }
                        String solarSystem3DObjectId = setDateAndNavigate.centerSolarSystem3DObjectId;
                        if (solarSystem3DObjectId != null) {
                            solarSystem3DCenteringManager.setPendingCentering(new SolarSystem3DCenteringDetails(solarSystem3DObjectId));
                        }
                        onNavigate.invoke(setDateAndNavigate.route);
                    }
                    return unit;
                } else {
                    // Any other HelpNavigationAction subtype goes to
                    // ExhaustiveWhen.noBranchMatched, and if that call returns, invoke yields null
                    // instead of Unit.
                    ExhaustiveWhen.noBranchMatched();
                    return null;
                }
            case 1:
                // Reads thirdArg, sixthArg and stateHolder from the fields, which hold the same
                // values as the locals, and returns the result of NavHostKt.d unchanged.
                return NavHostKt.d((MutableObjectFloatMap) first, (ComposeNavigator) second, (Function1) this.thirdArg, (Function1) fourth, (Function1) fifth, (State) this.sixthArg, this.stateHolder, (AnimatedContentTransitionScope) obj);
            default:
                SelectionAction selectionAction = (SelectionAction) obj;
                List list = ObjectListScreenKt.observableTypes;
                // Null check on the selection; a null label would then throw at the first equals
                // call.
                selectionAction.getClass();
                String selectedLabel = selectionAction.label;
                String firstLabel = (String) first;
                // Labels are tested in order and only the first match raises a flag, so if the
                // first and second labels were equal, only stateHolder would become true.
                if (selectedLabel.equals(firstLabel)) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    String secondLabel = (String) second;
                    // The second label maps to sixthArg and the third to thirdArg. With no match
                    // no flag changes, but clearLoadingState still runs, so the loading state is
                    // cleared on every selection.
                    if (selectedLabel.equals(secondLabel)) {
                        ((MutableState) this.sixthArg).setValue(Boolean.TRUE);
                    } else if (selectedLabel.equals((String) fourth)) {
                        ((MutableState) third).setValue(Boolean.TRUE);
                    }
                }
                ((ObjectListViewModel) fifth).clearLoadingState();
                return unit;
        }
    }
}
