/*
 * Placement step of a row layout: it places each measured child at the main axis offset
 * precomputed for its index and at a cross axis offset chosen per child. The sizes, the offsets
 * and the measure policy are fixed when measurement builds this action.
 */
package unnamed;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowPlacementAction implements Function1 {
    public final int $crossAxisSize;
    public final int[] $mainAxisPositions;
    public final int $mainAxisSize;
    public final Placeable[] $placeables;
    public final RowMeasurePolicy $this_measure;

    public RowPlacementAction(Placeable[] placeables, RowMeasurePolicy rowMeasurePolicy, int crossAxisSize, int mainAxisSize, int[] mainAxisPositions) {
        this.$placeables = placeables;
        this.$this_measure = rowMeasurePolicy;
        this.$crossAxisSize = crossAxisSize;
        this.$mainAxisSize = mainAxisSize;
        this.$mainAxisPositions = mainAxisPositions;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable[] placeableArr = this.$placeables;
        int index = 0;
        // mainAxisPositions is read by the same index as placeables, so it needs at least as many
        // entries; for example, offsets [0, 40, 90] put three children at x 0, 40 and 90.
        for (Placeable placeable : placeableArr) {
            int nextIndex = index + 1;
            Object parentData = placeable.getParentData();
            // Parent data of any other type, or none at all, counts as no child alignment. A child
            // alignment is given LayoutDirection.Ltr along with the cross axis size, the child
            // height and the main axis size.
            RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
            CrossAxisAlignment crossAxisAlignment = rowColumnParentData != null ? rowColumnParentData.c : null;
            int crossAxisSize = this.$crossAxisSize;
            int mainAxisSize = this.$mainAxisSize;
            // Use the child's own cross axis alignment if it has one, else the row's vertical alignment
            int crossAxisPosition = crossAxisAlignment != null ? crossAxisAlignment.a(crossAxisSize, placeable.getHeight(), LayoutDirection.Ltr, placeable, mainAxisSize) : this.$this_measure.b.a(placeable.getHeight(), crossAxisSize);
            int[] iArr = this.$mainAxisPositions;
            // Children are placed in array order, each with a z index of 0.
            placementScope.place(placeable, iArr[index], crossAxisPosition, 0.0f);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
