/*
 * Sends a Compose (Composer, Integer) callback to one of thirty static content methods on
 * ComposableSingletons classes and returns that method's result unchanged. The target is chosen by
 * the lambdaId fixed at construction. Both arguments are cast once before the switch and passed
 * straight through, so the instance adds nothing beyond the choice of target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOSettingsBottomSheetKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSettingsItemFlatKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSettingsItemKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOShaderErrorScreenKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSkyQualityGuidanceCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSliderKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSnackbarKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSolarActivityCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSpaceWeatherAlertsCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSunStatusCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOTabRowKt;
import com.sollazo.designsystem.component.selection.ComposableSingletons$MOSelectMultipleActionKt;
import com.sollazo.designsystem.component.selection.ComposableSingletons$MOSelectionActionsBottomSheetKt;
import com.sollazo.designsystem.component.selection.ComposableSingletons$MOSelectionModeTopBarKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MOSolarEclipsePromotionBannerKt;

import kotlin.jvm.functions.Function2;

/**
 * Each id maps to exactly one target method, so the id alone fixes which content the callback
 * produces.
 */
public final class SingletonComposableProvider implements Function2 {
    /**
     * Ids 0 to 28 have explicit targets; any other value, negative ones included, runs
     * selectedScrollableTabRowContent through the default.
     */
    public final int lambdaId;

    /**
     * Stored unchecked; an out-of-range value only shows up as the default target being called.
     */
    public SingletonComposableProvider(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    /**
     * Nothing is computed here: the result is handed back exactly as the chosen method returns it,
     * typed as Object.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.lambdaId;
        // Both casts run before the switch, so a p1 that is not a Composer or a p2 that is not an
        // Integer fails with ClassCastException whatever the id. A null passes either cast and
        // reaches the target as it is.
        Composer composer = (Composer) p1;
        Integer changed = (Integer) p2;
        // Neighbouring ids share a singleton class: 3 to 5 use the settings bottom-sheet class, 14
        // to 17 the solar-activity card, 20 to 22 the space-weather alerts card, 23 to 25 the
        // sun-status card, and 26 through the default the tab-row class.
        switch (id) {
            case 0:
                return ComposableSingletons$MOSelectMultipleActionKt.selectMultipleActionContent(composer, changed);
            case 1:
                return ComposableSingletons$MOSelectionActionsBottomSheetKt.bottomSheetContent(composer, changed);
            case 2:
                return ComposableSingletons$MOSelectionModeTopBarKt.topBarContent(composer, changed);
            case 3:
                return ComposableSingletons$MOSettingsBottomSheetKt.sheetWithSettingsCategoryContent(composer, changed);
            case 4:
                return ComposableSingletons$MOSettingsBottomSheetKt.sheetWithLongSettingsCategoryContent(composer, changed);
            case 5:
                return ComposableSingletons$MOSettingsBottomSheetKt.sheetWithNoDragHandleContent(composer, changed);
            case 6:
                return ComposableSingletons$MOSettingsItemFlatKt.flatItemsContent(composer, changed);
            case 7:
                return ComposableSingletons$MOSettingsItemKt.itemsContent(composer, changed);
            case 8:
                return ComposableSingletons$MOShaderErrorScreenKt.closeIconContent(composer, changed);
            case 9:
                return ComposableSingletons$MOShaderErrorScreenKt.errorScreenContent(composer, changed);
            case 10:
                return ComposableSingletons$MOSkyQualityGuidanceCardKt.previewContent(composer, changed);
            case 11:
                return ComposableSingletons$MOSliderKt.sliderExamples(composer, changed);
            case 12:
                return ComposableSingletons$MOSliderKt.rangeSliderExamples(composer, changed);
            case 13:
                return ComposableSingletons$MOSnackbarKt.snackbarExamples(composer, changed);
            case 14:
                return ComposableSingletons$MOSolarActivityCardKt.infoIconPreview(composer, changed);
            case 15:
                return ComposableSingletons$MOSolarActivityCardKt.twoFlaresPreview(composer, changed);
            case 16:
                return ComposableSingletons$MOSolarActivityCardKt.highlightedPreview(composer, changed);
            case 17:
                return ComposableSingletons$MOSolarActivityCardKt.sevenFlaresPreview(composer, changed);
            // Ids 18 and 19 are the only targets from the menu feature package; every other id
            // calls into the design-system packages.
            case 18:
                return ComposableSingletons$MOSolarEclipsePromotionBannerKt.invokeDismissIcon(composer, changed);
            case 19:
                return ComposableSingletons$MOSolarEclipsePromotionBannerKt.invokePriceBanner(composer, changed);
            case 20:
                return ComposableSingletons$MOSpaceWeatherAlertsCardKt.populatedAlertsContent(composer, changed);
            case 21:
                return ComposableSingletons$MOSpaceWeatherAlertsCardKt.nullAlertsContent(composer, changed);
            case 22:
                return ComposableSingletons$MOSpaceWeatherAlertsCardKt.emptyAlertsContent(composer, changed);
            case 23:
                return ComposableSingletons$MOSunStatusCardKt.moderateSolarContent(composer, changed);
            case 24:
                return ComposableSingletons$MOSunStatusCardKt.highSolarContent(composer, changed);
            case 25:
                return ComposableSingletons$MOSunStatusCardKt.extremeSolarContent(composer, changed);
            case 26:
                return ComposableSingletons$MOTabRowKt.positionTabRowContent(composer, changed);
            case 27:
                return ComposableSingletons$MOTabRowKt.spiralTabRowContent(composer, changed);
            case 28:
                return ComposableSingletons$MOTabRowKt.scrollableTabRowContent(composer, changed);
            // Also reached by any id from 29 up, so a new target needs its own case; a new number
            // without one would quietly run this method.
            default:
                return ComposableSingletons$MOTabRowKt.selectedScrollableTabRowContent(composer, changed);
        }
    }
}
