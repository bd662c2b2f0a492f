/*
 * Places a single child on behalf of an alignment-line layout. invoke receives the placement scope
 * and sets one coordinate to zero. It derives the other coordinate from the stored sizes and
 * paddings, depending on whether the alignment line is horizontal.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignmentLinePlacement implements Function1 {
    public final AlignmentLine $alignmentLine;
    public final int $height;
    public final int $leftPadding;
    public final float $offset;
    public final Placeable $placeable;
    public final int $topPadding;
    public final int $width;

    public AlignmentLinePlacement(AlignmentLine alignmentLine, float f, int i, int i2, int i3, Placeable placeable, int i4) {
        this.$alignmentLine = alignmentLine;
        this.$offset = f;
        this.$leftPadding = i;
        this.$width = i2;
        this.$height = i3;
        this.$placeable = placeable;
        this.$topPadding = i4;
    }

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        int x;
        int y;
        // A horizontal line pins x to 0 and computes y; any other line pins y to 0 and computes x.
        // The unspecified-offset test chooses between a size-derived value and a padding value.
        boolean z = this.$alignmentLine instanceof HorizontalAlignmentLine;
        if (z) {
            x = 0;
        } else if (ComposeJvmBridge.dpEquals(this.$offset, ComposeJvmBridge.dpUnspecified())) {
            // For example, with width 200, height 40 and a placeable 60 wide, x is 200 - 40 - 60 =
            // 100.
            x = this.$width - this.$height - this.$placeable.getWidth();
        } else {
            x = this.$leftPadding;
        }
        if (z) {
            if (ComposeJvmBridge.dpEquals(this.$offset, ComposeJvmBridge.dpUnspecified())) {
                y = this.$topPadding - this.$height - this.$placeable.getHeight();
            } else {
                y = this.$leftPadding;
            }
        } else {
            y = 0;
        }
        // placeRelative mirrors x in right-to-left layouts, and zIndex 0 keeps the default drawing
        // order.
        placementScope.placeRelative(this.$placeable, x, y, 0.0f);
        return Unit.INSTANCE;
    }
}
