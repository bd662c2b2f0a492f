/*
 * Supplies two graphics-layer blocks for a navigation drawer, both built from two values that
 * NavigationDrawerKt derives from the GraphicsLayerScope and the DrawerPredictiveBackState. Kind 0
 * applies the ratio of the second value to the first and pivots on a top corner. Any other kind
 * passes both values on in separate calls and pivots on the middle of a side edge, with reverse
 * picking the side.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawerGraphicsLayerBlock implements Function1 {
    /**
     * 0 picks the ratio-based block; any other value picks the block that passes both values
     * through.
     */
    public final int kind;
    public final DrawerPredictiveBackState drawerState;
    public final boolean reverse;

    public DrawerGraphicsLayerBlock(DrawerPredictiveBackState drawerState, boolean reverse, int kind) {
        this.kind = kind;
        this.drawerState = drawerState;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                float scaleBase = NavigationDrawerKt.b(graphicsLayerScope, this.drawerState);
                // The ratio divides this value by the first one: 0.6 over 0.8 gives 0.75, while a
                // first value of exactly 0 gives 1.
                float scaleTarget = NavigationDrawerKt.c(graphicsLayerScope, this.drawerState);
                // Avoid dividing by zero when the base scale collapses.
                graphicsLayerScope.f(scaleBase == 0.0f ? 1.0f : scaleTarget / scaleBase);
                // TransformOrigin takes pivot fractions of width and height, so reverse gives (0,
                // 0), the top-left corner, and otherwise (1, 0), the top-right corner.
                graphicsLayerScope.O0(TransformOriginKt.TransformOrigin(this.reverse ? 0.0f : 1.0f, 0.0f));
                return Unit.INSTANCE;
            }
            default: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.f(NavigationDrawerKt.b(graphicsLayerScope, this.drawerState));
                graphicsLayerScope.l(NavigationDrawerKt.c(graphicsLayerScope, this.drawerState));
                // Here the pivot sits halfway down the layer: (1, 0.5) on the right edge when
                // reverse is set and (0, 0.5) on the left otherwise, the opposite side mapping to
                // kind 0.
                graphicsLayerScope.O0(TransformOriginKt.TransformOrigin(this.reverse ? 1.0f : 0.0f, 0.5f));
                return Unit.INSTANCE;
            }
        }
    }
}
