/*
 * Graphics-layer blocks for a sheet that scale the layer by a ratio when the current drag offset
 * is less than the anchored limit, pinning the transform origin to top center. Variant 0 applies
 * the reciprocal of that ratio, and any other variant applies the ratio itself.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetGraphicsLayerBlock implements Function1 {
    public final int variant;
    public final SheetState sheetState;

    public SheetGraphicsLayerBlock(SheetState sheetState, int variant) {
        this.variant = variant;
        this.sheetState = sheetState;
    }

    // The vertical scale grows with how far the offset lies below the anchor; variant 0 applies its inverse.
    @Override
    public final Object invoke(Object scopeArg) {
        float scale;
        float excess;
        switch (this.variant) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) scopeArg;
                AnchoredDraggableState anchoredDraggableState = this.sheetState.e;
                float current = ((SnapshotMutableFloatStateImpl) anchoredDraggableState.j).getFloatValue();
                float limit = anchoredDraggableState.e().e();
                // Only offsets less than the limit count; at or past the limit the distance is 0
                // and the factor is 1.
                if (current < limit) {
                    excess = limit - current;
                } else {
                    excess = 0.0f;
                }
                if (excess > 0.0f) {
                    // The low 32 bits of m() are read as a float h. With h = 800 and a distance of
                    // 200, (800 + 200) / 800 = 1.25, so the factor is 0.8.
                    scale = 1.0f / ((Float.intBitsToFloat((int) (graphicsLayerScope.m() & 4294967295L)) + excess) / Float.intBitsToFloat((int) (graphicsLayerScope.m() & 4294967295L)));
                } else {
                    scale = 1.0f;
                }
                graphicsLayerScope.l(scale);
                // TransformOrigin(0.5, 0) is the horizontal center of the top edge, so the layer
                // scales about that point.
                graphicsLayerScope.O0(TransformOriginKt.TransformOrigin(0.5f, 0.0f));
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) scopeArg;
                AnchoredDraggableState anchoredDraggableState2 = this.sheetState.e;
                float current2 = ((SnapshotMutableFloatStateImpl) anchoredDraggableState2.j).getFloatValue();
                float limit2 = anchoredDraggableState2.e().e();
                // In this branch the local names are swapped: scale holds the distance and excess
                // holds the factor.
                if (current2 < limit2) {
                    scale = limit2 - current2;
                } else {
                    scale = 0.0f;
                }
                if (scale > 0.0f) {
                    // With the same h = 800 and distance 200 this gives 1.25; if h is 0, the
                    // division yields Infinity.
                    excess = (Float.intBitsToFloat((int) (graphicsLayerScope2.m() & 4294967295L)) + scale) / Float.intBitsToFloat((int) (graphicsLayerScope2.m() & 4294967295L));
                } else {
                    excess = 1.0f;
                }
                graphicsLayerScope2.l(excess);
                graphicsLayerScope2.O0(TransformOriginKt.TransformOrigin(0.5f, 0.0f));
                return Unit.INSTANCE;
        }
    }
}
