/*
 * Routes one Compose slot lambda, chosen by $it, to one of nine label or content functions. Each
 * target is given the captured $tint, the scope, the composer and the changed value. The same
 * class serves row-scoped labels and column-scoped bottom-sheet content, so the caller must pair
 * each $it with a matching scope type. Whatever the target returns is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOFeatureInfoBottomSheetKt;
import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.FilterSectionKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.BortleScaleSelectorKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactSettingsSliderKt;

import kotlin.jvm.functions.Function3;

public final class ScopedContentDispatcher2 implements Function3 {
    /**
     * Selects the target: 0 through 7 are matched explicitly, and every other value, including
     * negatives, falls to cancelButtonLabel.
     */
    public final int $it;
    /**
     * Passed as the first argument to every target.
     */
    public final long $tint;

    /**
     * Arguments arrive as (tint, it), the reverse of the field declaration order.
     */
    public ScopedContentDispatcher2(long tint, int it) {
        this.$it = it;
        this.$tint = tint;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch(this.$it) {
            case 0: {
                // The casts come before the call, so an argument of the wrong type fails before
                // any composable runs.
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // Auto-unboxing throws NullPointerException if changedArg is null.
                int changed = (Integer) changedArg;
                return BortleScaleSelectorKt.SkyQualityEditLocationLabel(this.$tint, scope, composer, changed);
            }
            case 1: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return CompactSettingsSliderKt.rangeSliderLabel(this.$tint, scope, composer, changed);
            }
            case 2: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return CompactSettingsSliderKt.sliderLabel(this.$tint, scope, composer, changed);
            }
            case 3: {
                // Cases 3 and 4 expect a ColumnScope; an object that is not one makes this cast
                // throw ClassCastException.
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ComposableSingletons$MOFeatureInfoBottomSheetKt.descriptionContent(this.$tint, scope, composer, changed);
            }
            case 4: {
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ComposableSingletons$MOFeatureInfoBottomSheetKt.unavailableReasonContent(this.$tint, scope, composer, changed);
            }
            case 5: {
                // Back to RowScope: only cases 3 and 4 take a column scope.
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return FilterSectionKt.filterRowContent(this.$tint, scope, composer, changed);
            }
            case 6: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GuidedTourOverlayKt.firstButtonContent(this.$tint, scope, composer, changed);
            }
            case 7: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GuidedTourOverlayKt.secondButtonContent(this.$tint, scope, composer, changed);
            }
            // Example: $it = 8 and $it = 42 both reach cancelButtonLabel, so a new target needs
            // its own case before this default.
            default: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return SceneDetailsBottomSheetKt.cancelButtonLabel(this.$tint, scope, composer, changed);
            }
        }
    }
}
