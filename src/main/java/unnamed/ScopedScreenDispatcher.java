/*
 * Routes a scoped content call to one of seventeen label-driven content blocks across the
 * calculator, sun, event, help, observing list, premium, telescope and design system screens. The
 * kind fixed at construction picks the target, and the captured label is the only argument
 * carried. The scope, composer and boxed changed value come from the caller. Each branch casts the
 * scope to the receiver its target needs (ColumnScope, RowScope or LazyItemScope), so pairing a
 * kind with the wrong caller fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOBottomSheetKt;
import com.sollazo.designsystem.component.MOCardKt;
import com.sollazo.designsystem.component.MOErrorStateKt;
import com.sollazo.designsystem.component.MOFeatureLockedCardKt;
import com.sollazo.designsystem.component.MOFeatureLockedDialogKt;
import com.sollazo.designsystem.component.MOResponsiveCardLayoutKt;
import com.sollazo.designsystem.component.MOSnackbarKt;
import com.sollazo.designsystem.component.MOSunStatusCardKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;

import kotlin.jvm.functions.Function3;

public final class ScopedScreenDispatcher implements Function3 {

    /**
     * Cases 0 to 15 each name a target. 16 and every other unmatched value, negative ones
     * included, reach readinessCardContent.
     */
    public final int kind;
    /**
     * Passed to each target as its first argument, unchanged.
     */
    public final String label;

    public ScopedScreenDispatcher(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Scope receivers by kind: RowScope for 3, 5, 7, 8, 9 and 11; LazyItemScope for 13 and 14;
        // ColumnScope for the rest, including the default.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both target AstroCalculatorsScreenKt, as 15 and the default both
                // target TelescopeControlScreenKt; each pair differs only in the function called.
                return AstroCalculatorsScreenKt.calculatorSectionContent(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return AstroCalculatorsScreenKt.invokeCalculatorHelpBannerLambda(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 2:
                return EquationOfTimeCardKt.currentValueBadgeContent(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 3:
                return EventDetailScreenKt.eclipseMetricSectionCardRow(this.label, (RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 4:
                return HelpCenterScreenKt.helpSectionContent(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 5:
                return MOBottomSheetKt.titleRowContent(this.label, (RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 6:
                return MOCardKt.renderCardTitle(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 7:
                return MOErrorStateKt.MOErrorStateContent(this.label, (RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 8:
                return MOFeatureLockedCardKt.cardContent(this.label, (RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 9:
                return MOFeatureLockedDialogKt.renderSubtitleText(this.label, (RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 10:
                return MOResponsiveCardLayoutKt.renderSampleContent(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 11:
                return MOSnackbarKt.renderActionLabel(this.label, (RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 12:
                return MOSunStatusCardKt.columnContent(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 13:
                // The changed argument is cast to Integer but not unboxed, so each target receives
                // the boxed value, and a null passes the cast.
                return ObservingListDetailScreenKt.planLocationItemLambda(this.label, (LazyItemScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 14:
                return PremiumScreenKt.paywallLockedFeatureItem(this.label, (LazyItemScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 15:
                return TelescopeControlScreenKt.trackingSectionContent(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            default:
                return TelescopeControlScreenKt.readinessCardContent(this.label, (ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
