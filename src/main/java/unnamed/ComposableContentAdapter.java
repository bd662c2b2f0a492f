/*
 * Bundles a boolean and up to three object arguments with a mode number. On invoke it either
 * forwards them to one of seven composable helpers or, for any other mode, runs a time-step
 * callback sequence. Each typed constructor fixes a mode and places its arguments in the slots
 * that the matching invoke branch casts back out. Modes 0 and 6, and any value outside 0..6, are
 * reachable only through the general constructor, whose caller must supply the same layout. A
 * mismatch is not caught at construction; it surfaces as a ClassCastException when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.core.domain.model.SkyQualityEstimate;
import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.designsystem.component.MODrawerMenuItem;
import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;
import com.sollazo.designsystem.component.TimeControlButtonPalette;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.components.SkyQualityGoogleTileProvider;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;
import com.sollazo.mobileobservatorypro.presentation.telescope.TelescopeTimeLockDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentAdapter implements Function2 {
    /**
     * Selects the invoke branch. Values 0 to 6 name composable helpers; anything else, including
     * negative values, selects the time-step branch.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Passed to every composable branch. In the time-step branch, true makes invoke skip all
     * callbacks and just return Unit.
     */
    public final boolean flag;

    /**
     * Fixes mode 5. The requester goes to firstArg, the UI state to secondArg and the callback to
     * thirdArg, which is the order case 5 passes them on.
     */
    public ComposableContentAdapter(
            BringIntoViewRequester arg,
            SunUiState first,
            Function1 second,
            boolean isActive) {
        this.mode = 5;
        this.firstArg = arg;
        this.secondArg = first;
        this.thirdArg = second;
        this.flag = isActive;
    }

    /**
     * Fixes mode 1. The MutableState goes to thirdArg and the State to secondArg, the reverse of
     * parameter order, and case 1 casts them back from those slots.
     */
    public ComposableContentAdapter(
            MODrawerMenuItem arg,
            boolean flag,
            MutableState mutableState,
            State state) {
        this.mode = 1;
        this.firstArg = arg;
        this.flag = flag;
        this.thirdArg = mutableState;
        this.secondArg = state;
    }

    /**
     * Fixes mode 3. The location is stored in secondArg and the estimate in firstArg; case 3 still
     * passes the location first.
     */
    public ComposableContentAdapter(UserLocation first, SkyQualityEstimate arg, boolean flag, SkyQualityUnavailableReason second) {
        this.mode = 3;
        this.secondArg = first;
        this.firstArg = arg;
        this.flag = flag;
        this.thirdArg = second;
    }

    /**
     * Fixes mode 4, with the icon in firstArg, the string in secondArg and the MutableState in
     * thirdArg.
     */
    public ComposableContentAdapter(boolean flag, MutableState mutableState, ImageVector arg, String string) {
        this.mode = 4;
        this.flag = flag;
        this.thirdArg = mutableState;
        this.firstArg = arg;
        this.secondArg = string;
    }

    /**
     * The only way to reach modes 0 and 6 and the time-step branch. For the time-step branch,
     * firstArg must be a Function0, secondArg a Function2 and thirdArg a MutableState. Mode 0
     * needs a tile provider, a UserLocation and a MutableState; mode 6 needs a String and two
     * Function0 values.
     */
    public ComposableContentAdapter(boolean flag, Object firstArg, Object secondArg, Object thirdArg, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes mode 2, with the callback in firstArg, the State in secondArg and the MutableState in
     * thirdArg.
     */
    public ComposableContentAdapter(boolean flag, Function0 callback, MutableState mutableState, State state) {
        this.mode = 2;
        this.flag = flag;
        this.firstArg = callback;
        this.thirdArg = mutableState;
        this.secondArg = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // Each composable branch unboxes the second argument as an Integer, so null throws
                // NullPointerException, and returns the helper's own result.
                int changed = (Integer) obj2;
                return LocationMapPickerScreenKt.mapContent(
                        this.flag,
                        (SkyQualityGoogleTileProvider) this.firstArg,
                        (UserLocation) this.secondArg,
                        (MutableState) this.thirdArg,
                        composer,
                        changed);
            case 1:
                Composer composer2 = (Composer) obj;
                int n = (Integer) obj2;
                return MONavigationDrawerKt.invokeExpandableItemLabel(
                        (MODrawerMenuItem) this.firstArg,
                        this.flag,
                        (MutableState) this.thirdArg,
                        (State) this.secondArg,
                        composer2,
                        n);
            case 2:
                Composer composer3 = (Composer) obj;
                int n2 = (Integer) obj2;
                return ObjectDatabaseScreenKt.objectTypesAppBar(
                        this.flag,
                        (Function0) this.firstArg,
                        (MutableState) this.thirdArg,
                        (State) this.secondArg,
                        composer3,
                        n2);
            case 3:
                Composer composer4 = (Composer) obj;
                int n3 = (Integer) obj2;
                return SkyQualityMapScreenKt.skyQualityBottomSheetContent(
                        (UserLocation) this.secondArg,
                        (SkyQualityEstimate) this.firstArg,
                        this.flag,
                        (SkyQualityUnavailableReason) this.thirdArg,
                        composer4,
                        n3);
            case 4:
                Composer composer5 = (Composer) obj;
                int n4 = (Integer) obj2;
                return SolarSystem3DObjectInfoPopupKt.actionButtonLambda(
                        this.flag,
                        (MutableState) this.thirdArg,
                        (ImageVector) this.firstArg,
                        (String) this.secondArg,
                        composer5,
                        n4);
            case 5:
                Composer composer6 = (Composer) obj;
                int n5 = (Integer) obj2;
                return SunScreenKt.xrayFluxCardContent(
                        (BringIntoViewRequester) this.firstArg,
                        (SunUiState) this.secondArg,
                        (Function1) this.thirdArg,
                        this.flag,
                        composer6,
                        n5);
            case 6:
                Composer composer7 = (Composer) obj;
                int n6 = (Integer) obj2;
                return TelescopeTimeLockDialogKt.telescopeTimeLockDialogBody(
                        this.flag,
                        (String) this.firstArg,
                        (Function0) this.secondArg,
                        (Function0) this.thirdArg,
                        composer7,
                        n6);
            default:
                // In this branch the two arguments are TimeStep values rather than a Composer and
                // an Integer.
                TimeStep timeStep = (TimeStep) obj;
                TimeStep timeStep2 = (TimeStep) obj2;
                // Reading this static field initializes TimeControlButtonsKt if that class is not
                // yet initialized.
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                // Throws NullPointerException when the first time step is null, before any
                // callback runs. The second step may be null and is handed on as is.
                timeStep.getClass();
                // The order is fixed: the state is reset first, then the no-argument callback
                // runs, then the two-argument callback receives both steps. When flag is true,
                // none of these run.
                if (!this.flag) {
                    TimeControlButtonsKt.resetFlag((MutableState) this.thirdArg);
                    ((Function0) this.firstArg).invoke();
                    ((Function2) this.secondArg).invoke(timeStep, timeStep2);
                }
                return Unit.INSTANCE;
        }
    }
}
