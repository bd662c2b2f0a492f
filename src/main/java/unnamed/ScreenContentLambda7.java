/*
 * Routes a composer-and-flags callback to one of eleven composables chosen by variant, each taking
 * the captured Function0 and the captured changed flags. Most branches only null-check the
 * call-time argument and pass the stored flags as they are. Variants 2, 3 and 4 instead unbox the
 * argument and pass the stored flags with the low bit set through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda7 implements Function2 {
    public final int variant;
    /**
     * The one callback handed to whichever composable the variant selects; its meaning depends on
     * that target.
     */
    public final Function0 callback;
    public final int changed;

    public ScreenContentLambda7(int changed, int variant, Function0 function0) {
        this.variant = variant;
        this.callback = function0;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Function0 function0 = this.callback;
        Composer composer = (Composer) composerArg;
        Integer changedFlags = (Integer) changedArg;
        switch (variant) {
            case 0:
                changedFlags.getClass();
                // The incoming flags are only null-checked; the stored changed value reaches
                // AlignmentScreenKt.completeContent unchanged.
                AlignmentScreenKt.completeContent(function0, composer, changed);
                return unit;
            case 1:
                changedFlags.getClass();
                DownloadsDialogKt.showCosmicErrorState(function0, composer, changed);
                return unit;
            case 2:
                changedFlags.intValue();
                // changed | 1 forces bit 0 on, so a stored 0b110 becomes 0b111 before
                // updateChangedFlags processes it.
                ExposedDropdownMenu_androidKt.OnPlatformWindowBoundsChange(function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                changedFlags.intValue();
                // Same flag handling as variant 2, here applied to ReportDrawnWhen.
                ReportDrawnKt.ReportDrawnWhen(function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 4:
                changedFlags.intValue();
                ReportDrawnKt.ReportDrawnWhen(function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 5:
                changedFlags.getClass();
                // From here to the end each branch follows variant 0's pattern with another
                // target: 5 goes to SkyQualitySummaryCardKt, 6 to
                // SolarSystem3DSettingsBottomSheetKt, 7 to 9 to TelescopeConnectionScreenKt, and
                // the default to TelescopeControlScreenKt.
                SkyQualitySummaryCardKt.showLockedAutomaticSettingsRow(function0, composer, changed);
                return unit;
            case 6:
                changedFlags.getClass();
                SolarSystem3DSettingsBottomSheetKt.sheetContent(function0, composer, changed);
                return unit;
            case 7:
                changedFlags.getClass();
                TelescopeConnectionScreenKt.showBetaInfoCard(function0, composer, changed);
                return unit;
            case 8:
                changedFlags.getClass();
                TelescopeConnectionScreenKt.showConnectingCard(function0, composer, changed);
                return unit;
            case 9:
                changedFlags.getClass();
                TelescopeConnectionScreenKt.showPermissionCard(function0, composer, changed);
                return unit;
            default:
                changedFlags.getClass();
                TelescopeControlScreenKt.updateBetaFeedbackBanner(function0, composer, changed);
                return unit;
        }
    }
}
