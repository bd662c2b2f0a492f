/*
 * Places rows of already measured Placeables during layout, pushing each row toward the end of
 * totalWidth. rows and rowOffsets are parallel lists: rows holds one list of Placeables per row,
 * and rowOffsets holds the y position for the row at the same index. For each row, the code builds
 * sizes with the spacing folded in, lets Arrangement.End work out the x positions, then places
 * each item at that x and at its row's y.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FlowLayoutPlacer implements Function1 {
    public final ArrayList rows;
    public final MeasureScope measureScope;
    public final float horizontalSpacing;
    public final int totalWidth;
    /**
     * Must hold at least one Number per row, or the get in the placement loop throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList rowOffsets;

    public FlowLayoutPlacer(ArrayList rows, MeasureScope measureScope, float horizontalSpacing, int totalWidth, ArrayList rowOffsets) {
        this.rows = rows;
        this.measureScope = measureScope;
        this.horizontalSpacing = horizontalSpacing;
        this.totalWidth = totalWidth;
        this.rowOffsets = rowOffsets;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        ArrayList rows = this.rows;
        MeasureScope measureScope = this.measureScope;
        float horizontalSpacing = this.horizontalSpacing;
        int totalWidth = this.totalWidth;
        ArrayList rowOffsets = this.rowOffsets;

        int i = rows.size();
        for (int rowIdx = 0; rowIdx < i; rowIdx++) {
            final List rowPlaceables = (List) rows.get(rowIdx);
            // These values are widths passed to arrange as sizes, not positions.
            int[] xOffsets = new int[rowPlaceables.size()];
            int n = rowPlaceables.size();
            // Every item but the last one also takes up the spacing after it.
            for (int x = 0; x < n; x++) {
                Placeable placeable = (Placeable) rowPlaceables.get(x);
                // Example: widths 100 and 50, with spacing that ComposeJvmBridge.roundToPx turns
                // into 10, give sizes 110 and 50.
                xOffsets[x] = placeable.getWidth() + (x < CollectionsKt.getLastIndex(rowPlaceables) ? ComposeJvmBridge.roundToPx(measureScope, horizontalSpacing) : 0);
            }
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getEnd();
            int[] lineOffsets = new int[rowPlaceables.size()];
            LayoutDirection layoutDirection = measureScope.getLayoutDirection();
            // arrange writes each item's start x into lineOffsets. In a left-to-right layout with
            // totalWidth 300 and sizes 110 and 50, the sizes add up to 160, so the items start at
            // 140 and 250 and the last one ends at 300.
            arrangement.arrange(measureScope, totalWidth, xOffsets, layoutDirection, lineOffsets);
            int n2 = rowPlaceables.size();
            for (int i2 = 0; i2 < n2; i2++) {
                // placeRelative mirrors x in right-to-left layouts. An empty row leaves both
                // arrays empty and places nothing.
                scope.placeRelative((Placeable) rowPlaceables.get(i2), lineOffsets[i2], ((Number) rowOffsets.get(rowIdx)).intValue(), 0f);
            }
        }
        return Unit.INSTANCE;
    }
}
