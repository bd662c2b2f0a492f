/*
 * Captures the inputs of a composable that takes a visible flag, dismiss and confirm callbacks and
 * a modifier, and reruns it with a Composer chosen by caseIndex. Indices 0 to 3 call the AR safety
 * warning, camera permission, location fetch failed and location permission dialogs. Any other
 * index calls SkyAreaSearchFormKt.showVisibleSkyPresetActions. In the first four branches, changed
 * goes through updateChangedFlags with bit 0 set. The default branch passes changed as stored.
 * changedTwo is passed unchanged in every branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.ARSafetyWarningDialogKt;
import com.sollazo.designsystem.component.CameraPermissionDialogKt;
import com.sollazo.designsystem.component.LocationFetchFailedDialogKt;
import com.sollazo.designsystem.component.LocationPermissionDialogKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SendResultCallback implements Function2 {
    /**
     * 0 to 3 each select one dialog. Any other value, negatives included, selects
     * showVisibleSkyPresetActions.
     */
    public final int caseIndex;
    public final int changed;
    public final int changedTwo;
    public final Modifier modifier;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean visible;

    /**
     * The order visible, onDismiss, onConfirm, modifier is the same order every target receives,
     * so all five can share one set of fields.
     */
    public SendResultCallback(boolean visible, Function0 onDismiss, Function0 onConfirm, Modifier modifier, int changed, int changedTwo, int caseIndex) {
        this.caseIndex = caseIndex;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // The Integer argument is only cast, which throws if it is not an Integer. Its
                // value is never used in any branch.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 of changed marks the rerun as forced. changedTwo is passed as captured,
                // without updateChangedFlags.
                ARSafetyWarningDialogKt.ARSafetyWarningDialog(this.visible, this.onDismiss, this.onConfirm, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedTwo);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CameraPermissionDialogKt.CameraPermissionDialog(this.visible, this.onDismiss, this.onConfirm, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedTwo);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LocationFetchFailedDialogKt.LocationFetchFailedDialog(this.visible, this.onDismiss, this.onConfirm, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedTwo);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LocationPermissionDialogKt.LocationPermissionDialog(this.visible, this.onDismiss, this.onConfirm, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedTwo);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here changed is passed with neither | 1 nor updateChangedFlags, so this branch
                // forwards both flag words exactly as captured.
                SkyAreaSearchFormKt.showVisibleSkyPresetActions(this.visible, this.onDismiss, this.onConfirm, this.modifier, composer, changed, this.changedTwo);
                return unit;
            }
        }
    }
}
