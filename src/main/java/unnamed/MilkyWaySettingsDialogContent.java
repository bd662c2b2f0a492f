/*
 * Re-runs one of two Milky Way settings dialog composables with arguments captured at
 * construction, inside the Composer it is given. Selector 0 calls MilkyWaySettingsDialogKt's
 * function and any other value the planisphere one. Both receive the same captured values in the
 * same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWayImageType;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MilkyWaySettingsDialogContent implements Function2 {
    public final int selector;
    public final MilkyWayImageType imageType;
    /**
     * changed and changedFlags are the two trailing int arguments of the composable call: changed
     * gets bit 0 and goes through updateChangedFlags, changedFlags (the default mask) is untouched.
     */
    public final int changed;
    public final int changedFlags;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final boolean expanded;
    public final boolean showDialog;

    /**
     * Parameter order differs from field order: showDialog comes second and selector last, so
     * callers must match this signature rather than the field list.
     */
    public MilkyWaySettingsDialogContent(MilkyWayImageType imageType, boolean showDialog, Function0 onDismiss, Modifier modifier, boolean expanded, int changed, int changedFlags, int selector) {
        this.selector = selector;
        this.imageType = imageType;
        this.showDialog = showDialog;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.expanded = expanded;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // The Integer argument is unboxed but its value is discarded; a null there throws
                // NullPointerException before the dialog function runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags passed are the ones stored at construction, so each re-run reuses
                // those values whatever the caller's second argument was.
                MilkyWaySettingsDialogKt.updateMilkyWayImageTypeOption(this.imageType, this.showDialog, this.onDismiss, this.modifier, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlanisphereMilkyWaySettingsDialogKt.invokeMilkyWayImageTypeOption(this.imageType, this.showDialog, this.onDismiss, this.modifier, this.expanded, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
