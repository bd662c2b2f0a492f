/*
 * Adapts one of four three-argument composable bodies to Function3 by capturing three no-argument
 * callbacks and a variant number. On invoke, the first argument is cast to the receiver scope the
 * chosen variant expects. The Composer and the unboxed Integer are passed through, and the
 * target's return value is returned unchanged. Every target receives the callbacks in the same
 * order: primary, secondary, tertiary.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ColumnScopeContentLambda implements Function3 {
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final Function0 $onTertiary;
    public final int variant;

    /**
     * Any variant above 2 reaches the default branch, so 3 or any other number selects the
     * telescope-control body.
     */
    public ColumnScopeContentLambda(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = i;
        this.$onPrimary = function0;
        this.$onSecondary = function02;
        this.$onTertiary = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Only variant 0 expects an AnimatedVisibilityScope; the others cast to
                // ColumnScope, and a receiver of the wrong type throws ClassCastException at the
                // cast.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                return ObservationLogsScreenKt.a(this.$onPrimary, this.$onSecondary, this.$onTertiary, animatedVisibilityScope, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                ColumnScope columnScope2 = (ColumnScope) obj;
                return RateAppBottomSheetKt.c(this.$onPrimary, this.$onSecondary, this.$onTertiary, columnScope2, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                ColumnScope columnScope3 = (ColumnScope) obj;
                return SkyAreaSearchFormKt.p(this.$onPrimary, this.$onSecondary, this.$onTertiary, columnScope3, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                ColumnScope columnScope4 = (ColumnScope) obj;
                return TelescopeControlScreenKt.d(this.$onPrimary, this.$onSecondary, this.$onTertiary, columnScope4, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
