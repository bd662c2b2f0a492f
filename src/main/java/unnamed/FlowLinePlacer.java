/*
 * Places one line of a flow layout, covering the placeables from fromIndex up to but not including
 * toIndex. Each child's cross-axis coordinate comes from the policy's getCrossAxisPosition plus an
 * optional line offset taken from mainAxisOffsets. Its other coordinate is read from
 * crossPositions, which is indexed from zero for the line. The policy's isHorizontal decides which
 * of the two values is x and which is y.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowLinePlacer implements Function1 {

    public final LayoutDirection layoutDirection;
    public final int[] mainAxisOffsets;
    /**
     * Index into mainAxisOffsets for this line; it is read only when that array is not null.
     */
    public final int offsetIndex;
    public final FlowLineMeasurePolicy layoutPolicy;
    /**
     * Holds one entry per placeable in the line, starting at index 0 for fromIndex, so its length
     * must be at least toIndex minus fromIndex.
     */
    public final int[] crossPositions;
    public final Placeable[] placeables;
    public final int availableSpace;
    public final int spacing;
    public final int fromIndex;
    public final int toIndex;


    public FlowLinePlacer(int[] mainAxisOffsets, int offsetIndex, int fromIndex, int toIndex, Placeable[] placeables, FlowLineMeasurePolicy layoutPolicy, int availableSpace, LayoutDirection layoutDirection, int spacing, int[] crossPositions) {
        this.mainAxisOffsets = mainAxisOffsets;
        this.offsetIndex = offsetIndex;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.placeables = placeables;
        this.layoutPolicy = layoutPolicy;
        this.availableSpace = availableSpace;
        this.layoutDirection = layoutDirection;
        this.spacing = spacing;
        this.crossPositions = crossPositions;
    }

    @Override
    public final Object invoke(Object obj)
    {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        int i = 0;
        // A null offsets array means the line is not shifted, so the added offset stays 0.
        if (this.mainAxisOffsets != null) {
            i = this.mainAxisOffsets[this.offsetIndex];
        }
        // With fromIndex 3 and toIndex 5, placeables 3 and 4 are placed using crossPositions[0]
        // and crossPositions[1].
        for (int i2 = fromIndex; i2 < toIndex; i2++) {
            Placeable placeable = placeables[i2];
            int size = layoutPolicy.getCrossAxisPosition(placeable, availableSpace, layoutDirection, spacing) + i;
            if (this.layoutPolicy.isHorizontal()) {
                // In a horizontal line, x comes from crossPositions and y is the computed value;
                // the vertical branch below swaps the two.
                placementScope.place(placeable, this.crossPositions[i2 - fromIndex], size, 0.0f);
            } else {
                placementScope.place(placeable, size, this.crossPositions[i2 - fromIndex], 0.0f);
            }
        }
        return Unit.INSTANCE;
    }
}
