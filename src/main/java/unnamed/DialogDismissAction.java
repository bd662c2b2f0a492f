/*
 * Runs one of several "write a flag, then run a callback" actions chosen by classId. Each branch
 * first writes the MutableState, directly or through a screen helper, and then invokes the stored
 * action, so the callback sees the new value. Most branches write false, ids 8, 13 and 14 write
 * true, and ids 1 to 6 and 16 route the write through a helper. Any classId outside 0 to 25
 * reaches the default branch, which behaves like the plain false-then-invoke cases.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.menu.presentation.components.DashboardToolbarKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    /**
     * Selects the branch in invoke; it is final and set only in the constructor, so one instance
     * performs the same action on every call.
     */
    public final int classId;
    /**
     * Callback run after the state write. Only ids 7, 8 and 9 accept null here; every other branch
     * calls it without a check and would throw NullPointerException if it were null.
     */
    public final Function0 action;
    /**
     * State written by every branch; branches that write it directly store Boolean.TRUE or
     * Boolean.FALSE.
     */
    public final MutableState state;

    /**
     * The argument order differs from the field order: the callback comes first and the id last.
     */
    public DialogDismissAction(Function0 function0, MutableState mutableState, int classId) {
        this.classId = classId;
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        MutableState mutableState = this.state;
        Function0 function0 = this.action;
        // Many ids behave identically but each has its own case. An id added beyond 25 gets the
        // default false-then-invoke behaviour unless it is given a case.
        switch (i) {
            case 0: {
                List popupItems = CelestialObjectInfoPopupKt.popupItems;
                // Writing before invoking matters: a callback that reads this state already sees
                // false.
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            }
            case 1:
                // Ids 1 to 5 all close the menu through DashboardToolbarKt.closeMenu instead of
                // writing the state directly, then run the callback.
                DashboardToolbarKt.closeMenu(mutableState);
                function0.invoke();
                return unit;
            case 2:
                DashboardToolbarKt.closeMenu(mutableState);
                function0.invoke();
                return unit;
            case 3:
                DashboardToolbarKt.closeMenu(mutableState);
                function0.invoke();
                return unit;
            case 4:
                DashboardToolbarKt.closeMenu(mutableState);
                function0.invoke();
                return unit;
            case 5:
                DashboardToolbarKt.closeMenu(mutableState);
                function0.invoke();
                return unit;
            case 6:
                // Writes false through EventsScreenKt.setBooleanState rather than setValue, then
                // runs the callback.
                EventsScreenKt.setBooleanState(mutableState, false);
                function0.invoke();
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                // Ids 7 to 9 are the only branches that guard against a null callback; with a null
                // action they just make the write.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 8:
                // Writes true instead of false, as ids 13 and 14 also do, before the optional
                // callback.
                mutableState.setValue(Boolean.TRUE);
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 10: {
                int sheetConfig = NotificationsBottomSheetKt.sheetConfig;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            }
            case 11: {
                int sheetConfig = NotificationsBottomSheetKt.sheetConfig;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            }
            case 12:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                function0.invoke();
                return unit;
            case 14: {
                List listItems = ObjectListScreenKt.listItems;
                mutableState.setValue(Boolean.TRUE);
                function0.invoke();
                return unit;
            }
            case 15:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 16:
                // Writes false through ObservingListDetailScreenKt.setMenuExpanded before the
                // callback.
                ObservingListDetailScreenKt.setMenuExpanded(mutableState, false);
                function0.invoke();
                return unit;
            case 17: {
                int listsConfig = ObservingListsScreenKt.listsConfig;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            }
            case 18: {
                int listsConfig = ObservingListsScreenKt.listsConfig;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            }
            case 19: {
                int listsConfig = ObservingListsScreenKt.listsConfig;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            }
            case 20: {
                int planConfig = ObservingPlanGeneratorScreenKt.planConfig;
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            }
            case 21:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
            // Catches every id above 25 and any negative id, with the same effect as the plain
            // false cases.
            default:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return unit;
        }
    }
}
