/*
 * Binds the arguments of one of two composable bodies so they can run later as a two-argument
 * function of composer and changed flags. The constructor used fixes variant: the list constructor
 * sets 0 and calls the coordinate-entry sheet body, and the view-model constructor sets 1 and
 * calls the dashboard top-app-bar content. The two shapes share fields, so a field's type depends
 * on variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DashboardSheetContent implements Function2 {
    public final int variant;
    public final Object source;
    public final State firstState;
    public final State secondState;
    public final long colorValue;
    /**
     * Holds the click callback (a Function0) when variant is 1 and a fourth MutableState when
     * variant is 0; invoke casts it to match.
     */
    public final Object extra;
    public final State thirdState;
    public final Function1 onAction;

    public DashboardSheetContent(ObservatoryDashboardViewModel viewModel, State firstState, State secondState, long colorValue, Function0 onClick, State thirdState, Function1 onAction) {
        this.variant = 1;
        this.source = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.colorValue = colorValue;
        this.extra = onClick;
        this.thirdState = thirdState;
        this.onAction = onAction;
    }

    /**
     * Sets variant 0. Every state must be a MutableState, because invoke casts firstState,
     * secondState and thirdState back to MutableState for the sheet body.
     */
    public DashboardSheetContent(List items, Function1 onAction, long colorValue, MutableState firstState, MutableState secondState, MutableState extraState, MutableState thirdState) {
        this.variant = 0;
        this.source = items;
        this.onAction = onAction;
        this.colorValue = colorValue;
        this.firstState = firstState;
        this.secondState = secondState;
        this.extra = extraState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Object extra = this.extra;
        Object source = this.source;
        switch (variant) {
            case 0:
                // The changed argument must be a boxed Integer; it is unboxed and passed straight
                // through as the callee's changed flags.
                return MOCoordinateEntryBottomSheetKt.coordinateEntryBottomSheetBody(
                        (List) source, this.onAction, this.colorValue,
                        (MutableState) this.firstState, (MutableState) this.secondState,
                        (MutableState) extra, (MutableState) this.thirdState, (Composer) composer,
                        ((Integer) changed).intValue());
            // Reached for variant 1 and for any value other than 0, though the constructors only
            // ever set 0 or 1.
            default:
                return ObservatoryDashboardScreenKt.dashboardTopAppBarContent(
                        (ObservatoryDashboardViewModel) source, this.firstState, this.secondState,
                        this.colorValue, (Function0) extra, this.thirdState, this.onAction,
                        (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
