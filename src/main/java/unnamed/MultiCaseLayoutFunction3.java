/*
 * Implements one three-argument function whose variant, fixed at construction, picks among thirty
 * bodies. Variants 0, 1 and 3 take a MeasureScope, a Measurable and Constraints, measure the child
 * once, and return the scope's layout result with a placement lambda that holds the Placeable.
 * Variant 2 only checks three Floats. Every other variant unboxes its Integer third argument and
 * forwards the scope and the Composer to a composable singleton of the about, alignment or
 * feedback screens.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import com.sollazo.feature.telescope.presentation.alignment.ComposableSingletons$AlignmentScreenKt;
import com.sollazo.feature.webpages.presentation.ComposableSingletons$AboutScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.ComposableSingletons$AppFeedbackScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Shared three-argument lambda for layout measuring and composable content; the variant selects the body.
public final class MultiCaseLayoutFunction3 implements Function3 {
    public final int variant;

    public MultiCaseLayoutFunction3(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                MeasureScope SubcomposeLayout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // padding comes from the scope's N0 applied to AccessibilityUtilKt.a. It counts
                // once per side, so it is doubled below.
                int padding = SubcomposeLayout.N0(AccessibilityUtilKt.a);
                long constraintsValue = constraints.a;
                int doublePadding = padding * 2;
                // Measure wider by the padding on both sides, then report the narrower width
                Placeable placeable = measurable.U(ConstraintsKt.i(doublePadding, 0, constraintsValue));
                int measuredHeight = placeable.o;
                // With padding 4, doublePadding is 8, so a child measuring 100 by 40 is reported
                // as 92 by 40. PlacementOffsetLambda receives the padding, variant 1 and the
                // placeable.
                return MeasureScope.R1(SubcomposeLayout, placeable.n - doublePadding, measuredHeight, new PlacementOffsetLambda(padding, 1, placeable));
            case 1:
                MeasureScope SubcomposeLayout2 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                Constraints constraints2 = (Constraints) obj3;
                // This mirrors variant 0 on the other axis: the doubled padding goes into the
                // second argument of ConstraintsKt.i instead of the first.
                int padding2 = SubcomposeLayout2.N0(AccessibilityUtilKt.b);
                long constraintsValue2 = constraints2.a;
                int doublePadding2 = padding2 * 2;
                // Measure taller by the padding on both sides, then report the shorter height
                Placeable placeable2 = measurable2.U(ConstraintsKt.i(0, doublePadding2, constraintsValue2));
                int reducedHeight = placeable2.o - doublePadding2;
                // With padding 4 and a child of 100 by 40, the reported size is 100 by 32.
                // PlacementOffsetLambda gets variant 0 here rather than 1.
                return MeasureScope.R1(SubcomposeLayout2, placeable2.n, reducedHeight, new PlacementOffsetLambda(padding2, 0, placeable2));
            // Each cast throws ClassCastException for a non-Float, and each getClass call throws
            // NullPointerException on null. Unit is returned once all three arguments pass.
            case 2:
                ((Float) obj).getClass();
                ((Float) obj2).getClass();
                ((Float) obj3).getClass();
                return Unit.INSTANCE;
            case 3:
                MeasureScope SubcomposeLayout3 = (MeasureScope) obj;
                Measurable measurable3 = (Measurable) obj2;
                Constraints constraints3 = (Constraints) obj3;
                float badgeValue = BadgeKt.a;
                // The child is measured with the incoming constraints unchanged, so its own size
                // is reported as is.
                Placeable placeable3 = measurable3.U(constraints3.a);
                final int width = placeable3.n;
                final int height = placeable3.o;
                // Unlike variants 0 and 1, this goes through the scope's k1. It adds a
                // DisplayValueMapper with variant 23 ahead of the placement lambda, which holds
                // the placeable with variant 2.
                return MeasureScope.k1(SubcomposeLayout3, width, height, new DisplayValueMapper(23), new PlacementActionLambda(placeable3, 2));
            case 4:
                // From here on, the first argument is cast to the scope type its target expects
                // and the Integer is unboxed. A null third argument therefore throws
                // NullPointerException.
                return ComposableSingletons$AboutScreenKt.h((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$AboutScreenKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$AboutScreenKt.m((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$AboutScreenKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$AboutScreenKt.k((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$AboutScreenKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$AboutScreenKt.g((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                // This variant and variants 12, 14, 16 and 18 call the settings.about
                // ComposableSingletons$AboutScreenKt. That is a different class from the imported
                // webpages one, though both share a simple name.
                return com.sollazo.mobileobservatorypro.feature.settings.about.ComposableSingletons$AboutScreenKt.h((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return com.sollazo.mobileobservatorypro.feature.settings.about.ComposableSingletons$AboutScreenKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$AboutScreenKt.d((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                // Variants 14, 16 and 18 cast the first argument to ColumnScope. All other content
                // variants up to 27 expect RowScope.
                return com.sollazo.mobileobservatorypro.feature.settings.about.ComposableSingletons$AboutScreenKt.e((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$AboutScreenKt.i((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return com.sollazo.mobileobservatorypro.feature.settings.about.ComposableSingletons$AboutScreenKt.c((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$AboutScreenKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return com.sollazo.mobileobservatorypro.feature.settings.about.ComposableSingletons$AboutScreenKt.b((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$AboutScreenKt.l((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$AboutScreenKt.j((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                // Variants 21 to 27 forward to the alignment screen singletons.
                return ComposableSingletons$AlignmentScreenKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$AlignmentScreenKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$AlignmentScreenKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$AlignmentScreenKt.g((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$AlignmentScreenKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$AlignmentScreenKt.d((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$AlignmentScreenKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                // Variant 28 is the only one whose first argument is SnackbarData.
                return ComposableSingletons$AppFeedbackScreenKt.c((SnackbarData) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Any variant of 29 or above, or below 0, lands here and needs a LazyItemScope as its
            // first argument.
            default:
                return ComposableSingletons$AppFeedbackScreenKt.b((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
