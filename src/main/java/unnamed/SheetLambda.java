/*
 * Replays one of three altitude displays with a captured double value and flag word. Kind 0 shows
 * the goto panel altitude text, kind 1 the object detail sheet badge, and any other kind the
 * working list indicator.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetLambda implements Function2 {

    public final int kind;
    public final double value;
    public final int changedFlags;

    public SheetLambda(double value, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The flag word reaches the target as captured, without bit 1 or updateChangedFlags.
        int flags = this.changedFlags;
        double value = this.value;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                GotoPanelKt.showAltitudeText(value, composer, flags);
                return unit;
            case 1:
                TelescopeObjectDetailBottomSheetKt.showAltitudeBadge(value, composer, flags);
                return unit;
            default:
                WorkingListBottomSheetKt.altitudeIndicatorUpdate(value, composer, flags);
                return unit;
        }
    }
}
