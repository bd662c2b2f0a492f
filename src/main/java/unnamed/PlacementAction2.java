/*
 * Places already-measured children inside a layout's placement scope, in one of two modes set by
 * which constructor built it. Mode 0 puts column children at precomputed y positions, with x taken
 * from each child's own alignment or else the column's. Mode 1 centres leading items vertically at
 * x 0, then places content items at a horizontal offset that can follow an animation. The generic
 * fields placeables, policy, offset, extra and size carry different meanings in each mode, as the
 * constructors show.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAction2 implements Function1 {
    /**
     * Fixed by the constructor used: 0 for the column form, 1 for the segmented-button form. It
     * decides how the shared Object fields are cast in invoke.
     */
    public final int kind;
    public final Object placeables;
    public final MeasureScope measureScope;
    public final Object policy;
    /**
     * Cross-axis size in mode 0; in mode 1, the content x shift used when no animation is running.
     */
    public final int offset;
    public final Object extra;
    /**
     * Alignment line position in mode 0; container height used for vertical centring in mode 1.
     */
    public final int size;

    public PlacementAction2(Placeable[] placeableArray, ColumnMeasurePolicy columnMeasurePolicy, int crossAxisSize, int alignmentLinePosition, MeasureScope measureScope, int[] yPositions) {
        this.kind = 0;
        this.placeables = placeableArray;
        this.policy = columnMeasurePolicy;
        this.offset = crossAxisSize;
        this.size = alignmentLinePosition;
        this.measureScope = measureScope;
        // yPositions must have at least as many entries as placeableArray, or placement throws
        // ArrayIndexOutOfBoundsException.
        this.extra = yPositions;
    }

    public PlacementAction2(ArrayList leadingPlaceables, MeasureScope measureScope, SegmentedButtonContentMeasurePolicy segmentedButtonContentMeasurePolicy, int fallbackOffset, ArrayList contentPlaceables, int height) {
        this.kind = 1;
        this.placeables = leadingPlaceables;
        this.measureScope = measureScope;
        this.policy = segmentedButtonContentMeasurePolicy;
        this.offset = fallbackOffset;
        this.extra = contentPlaceables;
        this.size = height;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int index = 0;
        Object extra = this.extra;
        Object policy = this.policy;
        MeasureScope measureScope = this.measureScope;
        Object placeables = this.placeables;
        switch (kind) {
            case 0: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                Placeable[] placeableArray = (Placeable[]) placeables;
                ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) policy;
                int[] yPositions = (int[]) extra;
                int length = placeableArray.length;
                int positionIndex = 0;
                // positionIndex advances in step with index, so child i is always placed at
                // yPositions[i].
                while (index < length) {
                    Placeable placeable = placeableArray[index];
                    int nextPositionIndex = positionIndex + 1;
                    placeable.getClass();
                    Object parentData = placeable.getParentData();
                    // Parent data of any other type is treated as no per-child settings, which
                    // sends x to the column-level alignment.
                    RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
                    LayoutDirection layoutDirection = measureScope.getLayoutDirection();
                    CrossAxisAlignment alignment = rowColumnParentData != null ? rowColumnParentData.c : null;
                    // In this mode the offset field holds the cross-axis width that the children
                    // are aligned within.
                    int crossAxisSize = this.offset;
                    // Falls back to the column's horizontal alignment when the child sets none
                    int x = alignment != null ? alignment.a(crossAxisSize, placeable.getWidth(), layoutDirection, placeable, this.size) : columnMeasurePolicy.b.a(placeable.getWidth(), crossAxisSize, layoutDirection);
                    // Placed with zIndex 0, so later children in the array draw above earlier ones
                    // where they overlap.
                    layout.place(placeable, x, yPositions[positionIndex], 0.0f);
                    index++;
                    positionIndex = nextPositionIndex;
                }
                return unit;
            }
            default: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                ArrayList leadingPlaceables = (ArrayList) placeables;
                SegmentedButtonContentMeasurePolicy segmentedButtonContentMeasurePolicy = (SegmentedButtonContentMeasurePolicy) policy;
                ArrayList contentPlaceables = (ArrayList) extra;
                int leadingCount = leadingPlaceables.size();
                int leadingIndex = 0;
                // Leading items are placed first. Once they run out, the content items are placed
                // in the same pass and the method returns, so an empty leading list goes straight
                // to content.
                while (true) {
                    int height = this.size;
                    if (leadingIndex >= leadingCount) {
                        // The base x of the content is the sum of two lengths converted to pixels
                        // through the scope's N0.
                        int contentOffset = measureScope.N0(SegmentedButtonDefaults.INSTANCE) + measureScope.N0(SegmentedButtonKt.a);
                        Animatable animatable = segmentedButtonContentMeasurePolicy.c;
                        // A running animation overrides the stored offset. For example, with
                        // contentOffset 20 and no animatable, an offset of 8 puts the content at x
                        // 28; with an animatable at 5 it goes to x 25.
                        int x = contentOffset + (animatable != null ? ((Number) animatable.getValue()).intValue() : this.offset);
                        int contentCount = contentPlaceables.size();
                        while (index < contentCount) {
                            Object contentItem = contentPlaceables.get(index);
                            index++;
                            Placeable contentPlaceable = (Placeable) contentItem;
                            // Centres vertically using integer division. With height 48 and a
                            // child 20 tall, y is 14; with height 47, the 27 pixels left over give
                            // y 13. A child taller than height gets a negative y.
                            layout.place(contentPlaceable, x, (height - contentPlaceable.getHeight()) / 2, 0.0f);
                        }
                        return unit;
                    }
                    Object leadingItem = leadingPlaceables.get(leadingIndex);
                    leadingIndex++;
                    Placeable leadingPlaceable = (Placeable) leadingItem;
                    // Leading items all sit flush at x 0 and use the same vertical centring as the
                    // content items.
                    layout.place(leadingPlaceable, 0, (height - leadingPlaceable.getHeight()) / 2, 0.0f);
                }
            }
        }
    }
}
