/*
 * Replays one of many composable preview functions, chosen by a selector fixed at construction,
 * when invoked with a Composer and an Integer. Each branch passes the Composer and the stored
 * flags to exactly one target and returns Unit. The branches fall into two groups. One group calls
 * intValue on the Integer and passes changed with bit 0 set through updateChangedFlags. The other
 * group only null-checks the Integer with getClass and passes changed unmodified.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WheelPickerKt;
import com.sollazo.designsystem.component.YearVisibilityCardKt;
import com.sollazo.designsystem.component.variablestar.VariableStarCardKt;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt;
import com.sollazo.feature.webpages.presentation.components.WebPageComponentsKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxChartKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetPreviewKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher implements Function2 {
    public final int selector;
    /**
     * This is the flag word recorded from the call site, and the branch that runs decides whether
     * it is normalized before use.
     */
    public final int changedFlags;

    /**
     * Parameters arrive as changed flags then selector, the reverse of the field order, so
     * swapping them at a call site would pick the wrong preview.
     */
    public PreviewDispatcher(int changedFlags, int selector) {
        this.selector = selector;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        int changed = this.changedFlags;
        Composer composer = (Composer) p1;
        // The Integer is cast once up front, so a non-Integer second argument fails before any
        // branch runs. A null one fails inside the branch at intValue or getClass.
        Integer num = (Integer) p2;
        switch (i) {
            case 0:
                num.intValue();
                // In the normalizing group, a stored changed of 0, for example, reaches the
                // preview as updateChangedFlags(1), with bit 0 marking a forced recomposition.
                VariableStarCardKt.VariableStarCardEclipsingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                num.intValue();
                VariableStarCardKt.VariableStarCardCepheidPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                num.intValue();
                VariableStarCardKt.VariableStarCardMiraPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                num.intValue();
                VariableStarCardKt.VariableStarCardRRLyraePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 4:
                // In the raw group, num is only null-checked and changed goes to the callee
                // unmodified, with no bit 0 added.
                num.getClass();
                VariableStarCardKt.showRRLyraePulsationPreview(composer, changed);
                return unit;
            case 5:
                num.intValue();
                VariableStarCardKt.VariableStarCardShortPeriodPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 6:
                num.intValue();
                VariableStarCardKt.VariableStarCardBetaLyraePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 7:
                num.getClass();
                VisualEffectsSettingsDialogKt.showVisualEffectsPreview(composer, changed);
                return unit;
            case 8:
                num.intValue();
                // Cases 8 and 9 switch to web-page previews but keep the normalizing pattern, so
                // which group a case belongs to does not follow the file it targets.
                WebPageComponentsKt.AstronomyStatsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 9:
                num.intValue();
                WebPagesScreenKt.WebPagesScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 10:
                num.getClass();
                WhatsNewDialogKt.recomposeWelcomeDialogPreview(composer, changed);
                return unit;
            case 11:
                num.getClass();
                WhatsNewDialogKt.recomposeWhatsNewPagerDialogPreview(composer, changed);
                return unit;
            case 12:
                num.getClass();
                WheelPickerKt.ShowWheelPickerPreview(composer, changed);
                return unit;
            case 13:
                num.getClass();
                WheelPickerKt.ShowWheelPickerRowPreview(composer, changed);
                return unit;
            case 14:
                num.getClass();
                // Cases 14 to 17 reach widget-settings functions in the raw pattern, and here the
                // selector alone decides the target, whatever that target's name.
                WidgetObjectImportBottomSheetKt.emptyListMessage(composer, changed);
                return unit;
            case 15:
                num.getClass();
                WidgetPreviewKt.WidgetPreviewRecomposed(composer, changed);
                return unit;
            case 16:
                num.getClass();
                WidgetSettingsScreenKt.showWidgetSettingsScreenPreview(composer, changed);
                return unit;
            case 17:
                num.getClass();
                WidgetSettingsScreenKt.showLoadingState(composer, changed);
                return unit;
            case 18:
                num.getClass();
                // Cases 18 to 22 reach the X-ray flux card and chart in the raw pattern, and each
                // of those selectors maps to a distinct function.
                XrayFluxCardKt.xrayFluxCardErrorPreview(composer, changed);
                return unit;
            case 19:
                num.getClass();
                XrayFluxCardKt.xrayFluxCardWithDataPreview(composer, changed);
                return unit;
            case 20:
                num.getClass();
                XrayFluxCardKt.xrayFluxCardLoadingPreview(composer, changed);
                return unit;
            case 21:
                num.getClass();
                XrayFluxChartKt.invokePreview(composer, changed);
                return unit;
            case 22:
                num.getClass();
                XrayFluxChartKt.invokeEmptyPreview(composer, changed);
                return unit;
            case 23:
                num.intValue();
                // Case 23 and default return to the normalizing pattern. Default serves selector
                // 24 and every value outside 0 to 23, negatives included.
                YearVisibilityCardKt.YearVisibilityCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                num.intValue();
                YearVisibilityCardKt.YearVisibilityCardLoadingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
