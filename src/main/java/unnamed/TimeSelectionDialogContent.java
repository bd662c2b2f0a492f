/*
 * Replays one of two composables that take the same modifier, two flags and Compose flag
 * arguments. Which one runs depends only on the constructor used: the modifier-first constructor
 * builds variant 0, which draws showNotVisibleInfoCard, and the flags-first constructor builds
 * variant 1, which draws DashboardHeader.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeSelectionDialogContent implements Function2 {
    public final int variant;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameter order alone selects the variant. A call with the modifier first always gets
     * variant 0.
     */
    public TimeSelectionDialogContent(Modifier modifier, boolean z, boolean z2, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public TimeSelectionDialogContent(boolean z, boolean z2, Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Modifier modifier = this.modifier;
        // The locals swap names relative to the fields, but both calls pass firstFlag before
        // secondFlag, matching the constructor order.
        boolean z = this.secondFlag;
        boolean z2 = this.firstFlag;
        Unit unit = Unit.INSTANCE;
        // For example, changedFlags 6 and defaultFlags 1 reach the composable as
        // updateChangedFlags(7) and 1.
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // The incoming flags are only null-checked. changedFlags gets bit 0 and goes
                // through updateChangedFlags; defaultFlags passes through as captured.
                ObjectTimeSelectionDialogKt.showNotVisibleInfoCard(modifier, z2, z, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
            default:
                ((Integer) obj2).getClass();
                // The flags are handled exactly as in variant 0. The default branch catches every
                // value other than 0, though the constructors only ever set 0 or 1.
                ObservatoryDashboardScreenKt.DashboardHeader(modifier, z2, z, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return unit;
        }
    }
}
