/*
 * One Function3 class serves twenty-two composable slot lambdas and one layout measure block, told
 * apart by index. For index 0 through 21, invoke forwards the captured Function0 and its three
 * arguments to a function in one of the screen or component files, and returns that function's
 * result as is. The three arguments are cast to the scope type that case expects, then Composer
 * and Integer. Any other index runs a measure step that reads a height from the Function0,
 * measures the single child and sizes the layout to it.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Dp;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.menu.presentation.components.MenuGridKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.skyview.TelescopeSkyViewOverlayKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.FilterSettingsDialogKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda2 implements Function3 {
    /**
     * Selects the branch in invoke and is fixed at construction. Any value outside 0 to 21 selects
     * the measure branch.
     */
    public final int index;
    /**
     * The forwarding cases pass it on untouched. The measure branch invokes it and casts the
     * result to Dp, so for that use it must return a Dp or invoke throws ClassCastException.
     */
    public final Function0 content;

    public ComposeSlotLambda2(Function0 function0, int i) {
        this.index = i;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The cast of obj decides the receiver type. A ColumnScope, RowScope, LazyItemScope,
        // LazyGridItemScope, AnimatedVisibilityScope or Modifier passed under the wrong index
        // fails with ClassCastException before the target function runs.
        switch (index) {
            case 0:
                return AppFeedbackScreenKt.g(this.content, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return AppFeedbackScreenKt.f(this.content, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                // The only case whose first argument is a Modifier rather than a scope.
                return ClickableKt.a(this.content, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return FilterSettingsDialogKt.a(this.content, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return LocationMapPickerScreenKt.k(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return LocationMapPickerScreenKt.j(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return LocationScreenKt.k(this.content, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return LocationScreenKt.d(this.content, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return MOCoordinateEntryBottomSheetKt.l(this.content, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return MenuGridKt.b(this.content, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return SatelliteDatabaseOverviewScreenKt.A(this.content, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return SatelliteDatabaseOverviewScreenKt.v(this.content, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return SatelliteDatabaseOverviewScreenKt.x(this.content, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return SkyAreaSearchFormKt.i(this.content, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return SkyQualityMapScreenKt.c(this.content, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return SkyQualitySummaryCardKt.e(this.content, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return SolarSystem3DScreenKt.i(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return TelescopeConnectionScreenKt.l(this.content, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return TelescopeConnectionScreenKt.d(this.content, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return TelescopeConnectionScreenKt.b(this.content, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return TelescopeConnectionScreenKt.c(this.content, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return TelescopeSkyViewOverlayKt.a(this.content, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Measure policy capping the max height to the supplied Dp value (unless unspecified)
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                float textFieldValue = TextFieldImplKt.a;
                // The Function0 is called on every measure pass, so a height that changes between
                // passes is picked up without building a new instance.
                Dp dp = (Dp) this.content.invoke();
                float height = dp.n;
                Dp.Companion companion = Dp.o;
                companion.getClass();
                // Zero is used when Dp.b reports the height equal to Dp.q; otherwise the value
                // comes from measureScope.N0. That result and the incoming packed constraints both
                // go to ConstraintsKt.f, whose result is the fourth argument to Constraints.b
                // below.
                int heightPx = !Dp.b(height, Dp.q) ? measureScope.N0(height) : 0;
                long packedConstraints = constraints.a;
                // The constraints are rebuilt from the parent's packed long on every pass, so a
                // change in the parent's constraints reaches the child on the next measure.
                Placeable placeable = measurable.U(Constraints.b(packedConstraints, 0, 0, ConstraintsKt.f(heightPx, packedConstraints), 0, 11));
                // The reported size comes from the Placeable's own fields, so the layout is
                // exactly as large as the measured child, and PlacementActionLambda receives that
                // same Placeable.
                return MeasureScope.R1(measureScope, placeable.n, placeable.o, new PlacementActionLambda(placeable, 24));
        }
    }
}
