/*
 * Routes one stored no-argument callback to one of twenty-three small composable helpers across
 * several screens and dialogs, chosen by caseIndex, and returns that helper's result. Each helper
 * receives the callback, the Composer and the Integer flag value. Indices 0 to 7 match in the
 * outer switch, and 8 to 21 match in a nested switch reached through its default. Every other
 * index, including negatives and values above 21, lands on
 * ZoomableImageDialogKt.closeButtonContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MODatePickerDialogKt;
import com.sollazo.designsystem.component.ZoomableImageDialogKt;
import com.sollazo.designsystem.component.variablestar.ZoomableDialogsKt;
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScreenKt;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ReplaceAppendDialogKt;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentDelegate implements Function2 {
    /**
     * 0 to 21 each name one specific helper. Any other value selects the final fallback rather
     * than raising an error.
     */
    public final int caseIndex;
    /**
     * Handed to the chosen helper without being called here, so whether and when it runs is up to
     * that helper.
     */
    public final Function0 content;

    public ScreenContentDelegate(Function0 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Function0 content = this.content;
        Composer composer = (Composer) composerArg;
        // Unlike the wrappers that ignore their Integer argument, this value is unboxed and
        // forwarded as each helper's flag argument. A null argument throws here before any helper
        // runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (caseIndex) {
            case 0:
                return AddEditEquipmentScreenKt.backNavigationIcon(content, composer, intValue);
            case 1:
                return ApparentDiametersScreenKt.backNavigationIcon(content, composer, intValue);
            case 2:
                return EventDetailScreenKt.backNavigationIcon(content, composer, intValue);
            case 3:
                // Index 3 is the date-picker dialog's dismiss helper, placed among screen back
                // icons. The mapping follows index order, not grouping by screen.
                return MODatePickerDialogKt.dismissButtonContent(content, composer, intValue);
            case 4:
                return MoonScreenKt.backNavigationIcon(content, composer, intValue);
            case 5:
                return PremiumScreenKt.backNavigationIcon(content, composer, intValue);
            case 6:
                // Indices 6 and 7 both target ReplaceAppendDialogKt. Swapping them would swap the
                // replace and append buttons' content.
                return ReplaceAppendDialogKt.replaceButtonContent(content, composer, intValue);
            case 7:
                return ReplaceAppendDialogKt.appendButtonContent(content, composer, intValue);
            default:
                // This switch tests the same caseIndex again, so reaching it means the value was
                // not 0 to 7.
                switch (caseIndex) {
                    case 8:
                        return SettingsScreenKt.backNavigationIcon(content, composer, intValue);
                    case 9:
                        // Indices 8 to 11 all use SettingsScreenKt, each mapped to a different
                        // button helper in its own case.
                        return SettingsScreenKt.confirmButtonContent(content, composer, intValue);
                    case 10:
                        return SettingsScreenKt.dismissButtonContent(content, composer, intValue);
                    case 11:
                        return SettingsScreenKt.resetButtonContent(content, composer, intValue);
                    case 12:
                        return SkyQualityMapScreenKt.backNavigationIcon(content, composer, intValue);
                    case 13:
                        return SkyQualitySummaryCardKt.infoButtonContent(content, composer, intValue);
                    case 14:
                        return SunScreenKt.backNavigationIcon(content, composer, intValue);
                    case 15:
                        return SupporterScreenKt.backNavigationIcon(content, composer, intValue);
                    case 16:
                        return WorkingListBottomSheetKt.closeButtonContent(content, composer, intValue);
                    case 17:
                        // Indices 17 to 21 share ZoomableDialogsKt. Its dismiss helper at 21 is
                        // distinct from the fallback below, which comes from
                        // ZoomableImageDialogKt.
                        return ZoomableDialogsKt.closeButtonContent(content, composer, intValue);
                    case 18:
                        return ZoomableDialogsKt.zoomInButtonContent(content, composer, intValue);
                    case 19:
                        return ZoomableDialogsKt.zoomOutButtonContent(content, composer, intValue);
                    case 20:
                        return ZoomableDialogsKt.resetZoomButtonContent(content, composer, intValue);
                    case 21:
                        return ZoomableDialogsKt.dismissButtonContent(content, composer, intValue);
                    default:
                        // Catch-all: an index such as 22 or -1 also ends here, so an out-of-range
                        // index yields this close button without any error.
                        return ZoomableImageDialogKt.closeButtonContent(content, composer, intValue);
                }
        }
    }
}
