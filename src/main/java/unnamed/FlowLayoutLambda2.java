/*
 * Captures every argument of a FlowColumn or FlowRow call so the composable can be run again later
 * with the same inputs. The constructor picked by its argument types sets variant. invoke reads
 * variant to call FlowLayoutKt.FlowColumn (0) or FlowLayoutKt.FlowRow (any other value), passing
 * the fields in that function's parameter order. Two fields are stored as wider types and cast
 * back in invoke, which works only because each constructor stores the matching subtype for its
 * variant.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutLambda2 implements Function2 {
    public final int variant;
    /**
     * Holds an Alignment.Vertical for the row variant and an Alignment.Horizontal for the column
     * variant. invoke casts it back by variant, so a variant that did not match the stored type
     * would throw ClassCastException.
     */
    public final Object crossAxisAlignment;
    public final Function3 content;
    public final int changedFlags;
    public final int changedFlags2;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    /**
     * Both this and maxLines are passed straight through to the flow function, and nothing here
     * checks their range.
     */
    public final int maxItemsInMainAxis;
    public final int maxLines;
    /**
     * Declared as FlowLayoutOverflow but set to a FlowRowOverflow or FlowColumnOverflow to match
     * variant, and cast back to that same subtype in invoke.
     */
    public final FlowLayoutOverflow overflow;

    // Constructor for FlowRow (variant 1)
    public FlowLayoutLambda2(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, int maxItemsInMainAxis, int maxLines, FlowRowOverflow rowOverflow, Function3 function3, int i, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.crossAxisAlignment = verticalAlignment;
        this.maxItemsInMainAxis = maxItemsInMainAxis;
        this.maxLines = maxLines;
        this.overflow = rowOverflow;
        this.content = function3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    // Constructor for FlowColumn (variant 0)
    public FlowLayoutLambda2(Modifier modifier, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Alignment.Horizontal horizontalAlignment, int maxItemsInMainAxis, int maxLines, FlowColumnOverflow columnOverflow, Function3 function3, int i, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.crossAxisAlignment = horizontalAlignment;
        this.maxItemsInMainAxis = maxItemsInMainAxis;
        this.maxLines = maxLines;
        this.overflow = columnOverflow;
        this.content = function3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 falls to the FlowRow branch, so only the constructors decide
        // which layout runs.
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is read but ignored. The saved changedFlags gets its lowest bit
                // forced on before RecomposeScopeImplKt.updateChangedFlags, and changedFlags2 is passed unchanged.
                FlowLayoutKt.FlowColumn(
                        this.modifier,
                        this.verticalArrangement,
                        this.horizontalArrangement,
                        (Alignment.Horizontal) this.crossAxisAlignment,
                        this.maxItemsInMainAxis,
                        this.maxLines,
                        (FlowColumnOverflow) this.overflow,
                        this.content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mirrors the column branch, except that horizontalArrangement comes before
                // verticalArrangement because FlowRow takes them in that order. The incoming int
                // is again ignored, and changedFlags gets bit 0 set, so 4 becomes 5.
                FlowLayoutKt.FlowRow(this.modifier, this.horizontalArrangement, this.verticalArrangement, (Alignment.Vertical) this.crossAxisAlignment, this.maxItemsInMainAxis, this.maxLines, (FlowRowOverflow) this.overflow, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
