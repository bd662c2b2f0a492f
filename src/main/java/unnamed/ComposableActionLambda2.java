/*
 * Calls one of four composable functions with a composer and change flags, passing along two longs
 * and one object captured when the instance was built. The mode picks the target function. The
 * notifications and moon-event constructors set the mode themselves. The State constructor takes
 * the mode from its caller, and any mode other than 0, 1 or 2 reaches the object list status row.
 * Every field is final, so each call repeats the same call with whatever composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.tools.MoonEventDisplay;

import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda2 implements Function2 {

    /**
     * Mode 0 calls the horizon editor, 1 a moon event item, 2 the notifications sheet, and any
     * other value the object list status row.
     */
    public final int mode;

    public final long first;

    public final long second;

    /**
     * The expected type depends on mode: MutableState for 0, MoonEventDisplay for 1,
     * NotificationsUiState for 2, State otherwise. A mismatch only shows up as a
     * ClassCastException inside invoke.
     */
    public final Object payload;

    /**
     * With mode 0 the state must also be a MutableState, because invoke casts it to one.
     */
    public ComposableActionLambda2(long first, long second, State state, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.payload = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is cast to Integer, so callers must pass a boxed Integer as the
        // change flags.
        switch (this.mode) {
            case 0:
                return HorizonEditorDialogKt.horizonEditorContent(this.first, this.second, (MutableState) this.payload, (Composer) composer, (Integer) changed);
            case 1:
                // The argument order differs per target: here the payload comes first, for the
                // notifications sheet it sits between the two longs, and elsewhere it follows
                // them.
                return MoonEventsSectionKt.moonEventItem((MoonEventDisplay) this.payload, this.first, this.second, (Composer) composer, (Integer) changed);
            case 2:
                return NotificationsBottomSheetKt.notificationsSheetContent(this.first, (NotificationsUiState) this.payload, this.second, (Composer) composer, (Integer) changed);
            default:
                return ObjectListScreenKt.objectListStatusRow(this.first, this.second, (State) this.payload, (Composer) composer, (Integer) changed);
        }
    }

    public ComposableActionLambda2(long first, NotificationsUiState notificationsUiState, long second) {
        this.mode = 2;
        this.first = first;
        this.payload = notificationsUiState;
        this.second = second;
    }

    public ComposableActionLambda2(MoonEventDisplay moonEventDisplay, long first, long second) {
        this.mode = 1;
        this.payload = moonEventDisplay;
        this.first = first;
        this.second = second;
    }
}
