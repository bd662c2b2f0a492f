/*
 * Holds one content object and one boolean and, when invoked with three arguments, either forwards
 * them to one of three content functions or runs a layout measure step. The caller must pair kind
 * with the matching content type, because each branch casts content without a check. Kind 0
 * expects EquationOfTimeChartData, kind 1 a ManagedActivityResultLauncher, kind 2 a Bitmap and any
 * other kind a State. All fields are final, so one instance can be invoked repeatedly with the
 * same captured values.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.PhotosSectionKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SaveSceneDialogKt;
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument lambda that dispatches to a content composable or a measure block
 * selected by {@code kind}.
 */
public final class ContentDispatchLambda3 implements Function3 {
    /**
     * Read on every invoke; any value other than 0, 1 and 2 takes the measure branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch is only found by the cast at invoke time and
     * throws ClassCastException.
     */
    public final Object content;
    public final boolean flag;

    public ContentDispatchLambda3(final Object content, final boolean flag, final int kind) {
        this.kind = kind;
        this.content = content;
        this.flag = flag;
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so both
     * produce instances that behave identically.
     */
    public ContentDispatchLambda3(final boolean flag, final Object content, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.content = content;
    }

    @Override
    @SuppressWarnings({
            "rawtypes",
            "unchecked",
            "CastCanBeRemovedNarrowingVariableType",
            "unused"
    })
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        // For kinds 0 to 2, p1 is a layout scope, p2 the Composer and p3 an Integer, each cast
        // before being passed on.
        switch (this.kind) {
            case 0: {
                return EquationOfTimeCardKt.b(
                        this.flag,
                        (EquationOfTimeChartData) this.content,
                        (androidx.compose.foundation.layout.ColumnScope) p1,
                        (androidx.compose.runtime.Composer) p2,
                        (java.lang.Integer) p3
                );
            }
            case 1: {
                return PhotosSectionKt.b(
                        this.flag,
                        (ManagedActivityResultLauncher) this.content,
                        (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p1,
                        (androidx.compose.runtime.Composer) p2,
                        (java.lang.Integer) p3
                );
            }
            // Unlike kinds 0 and 1, this call takes content before the flag, and the flag is boxed
            // to Boolean.
            case 2: {
                return SaveSceneDialogKt.c(
                        (Bitmap) this.content,
                        (Boolean) this.flag,
                        (androidx.compose.foundation.layout.ColumnScope) p1,
                        (androidx.compose.runtime.Composer) p2,
                        (java.lang.Integer) p3
                );
            }
            default: {
                // In this branch the arguments mean something else: p1 is the measure scope, p2
                // the child to measure and p3 its constraints.
                final State sizeState$delegate = (State) this.content;
                final MeasureScope layout = (MeasureScope) p1;
                final Measurable measurable = (Measurable) p2;
                final Constraints constraints = (Constraints) p3;
                final float strokeWidth = SegmentedButtonKt.a;
                // The child is measured before the layout call because that call reads the
                // Placeable's n and o fields, and the kind-2 ComposeBlockLambda captures the same
                // Placeable along with the state and flag.
                final Placeable p = measurable.U(constraints.a);
                return MeasureScope.R1(layout, p.n, p.o, new ComposeBlockLambda(sizeState$delegate, (Boolean) this.flag, p, 2));
            }
        }
    }

}
