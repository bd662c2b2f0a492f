/*
 * Replays one of two TitledSection composables with the Composer it is handed: the one from
 * MOCoordinateEntryBottomSheetKt for variant 0 and the one from SkyQualitySummaryCardKt for any
 * other variant. Both receive the same seven captured arguments in the same order, plus two masks.
 * The first mask is adjusted once in the constructor, so repeated invokes reuse one precomputed
 * value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SummaryCardComposable implements Function2 {
    // Selects which composable this instance restarts
    public final int variant;
    public final float $actionButtonsPadding;
    public final float $actionButtonsSpacing;
    /**
     * Already adjusted in the constructor; for example, a captured 2 is stored as
     * updateChangedFlags(3).
     */
    public final int $$changed;
    public final int $$changed1;
    public final Function3 $actionButtons;
    public final ImageVector $icon;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    public SummaryCardComposable(
                                 String title, ImageVector icon, Modifier modifier, String subtitle, float actionButtonsPadding,
                                 float actionButtonsSpacing, Function3 actionButtons, int changed, int changed1, int variant
    ) {
        this.variant = variant;
        this.$title = title;
        this.$icon = icon;
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$actionButtonsPadding = actionButtonsPadding;
        this.$actionButtonsSpacing = actionButtonsSpacing;
        this.$actionButtons = actionButtons;
        // The changed mask gets the force bit and passes through updateChangedFlags;
        // the second mask is forwarded exactly as captured.
        this.$$changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                String str = this.$title;
                // The incoming integer only gets a null check, and the masks come from the fields.
                // The argument order must match the callee's parameters, since the two adjacent
                // floats would swap unnoticed.
                MOCoordinateEntryBottomSheetKt.TitledSection(
                        str,
                        this.$icon,
                        this.$modifier,
                        this.$subtitle,
                        this.$actionButtonsPadding,
                        this.$actionButtonsSpacing,
                        this.$actionButtons,
                        composer,
                        this.$$changed,
                        this.$$changed1
                );
                break;
            default:
                // Any variant other than 0, negative values included, reaches this branch.
                Composer summaryComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same arguments and masks as the other branch, so the two TitledSection functions
                // get identical inputs and differ only in the callee.
                SkyQualitySummaryCardKt.TitledSection(
                        this.$title,
                        this.$icon,
                        this.$modifier,
                        this.$subtitle,
                        this.$actionButtonsPadding,
                        this.$actionButtonsSpacing,
                        this.$actionButtons,
                        summaryComposer,
                        this.$$changed,
                        this.$$changed1
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
