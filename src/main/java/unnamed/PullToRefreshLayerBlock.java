/*
 * Sets up a graphics layer for a pull-to-refresh indicator from the pull state. One layer value is
 * derived from the state's a() scaled by the threshold and offset by the layer height. Elevation
 * is applied only while that value is positive or a refresh is in progress. The layer is clipped
 * to the given shape.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PullToRefreshLayerBlock implements Function1 {
    public final /* synthetic */ PullToRefreshState state;
    public final /* synthetic */ boolean isRefreshing;
    /**
     * Converted to pixels through N0 on each invoke, so it is kept in its unconverted form here.
     */
    public final /* synthetic */ float threshold;
    public final /* synthetic */ float elevation;
    public final /* synthetic */ Shape shape;

    public PullToRefreshLayerBlock(PullToRefreshState pullToRefreshState, boolean isRefreshing, float threshold, float elevation, Shape shape) {
        this.state = pullToRefreshState;
        this.isRefreshing = isRefreshing;
        this.threshold = threshold;
        this.elevation = elevation;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        PullToRefreshState pullToRefreshState = this.state;
        boolean showElevation = true;
        // Elevation goes to zero only when a() is at most 0 and no refresh is running; either
        // condition alone keeps it on.
        if (!(pullToRefreshState.a() > 0.0f) && !this.isRefreshing) {
            showElevation = false;
        }
        // Low 32 bits of the packed size hold the height
        graphicsLayer.e(pullToRefreshState.a() * graphicsLayer.N0(this.threshold) - Float.intBitsToFloat((int) (graphicsLayer.m() & 4294967295L)));
        // The elevation is converted to pixels only when shown; otherwise 0 is passed.
        graphicsLayer.B(showElevation ? ComposeJvmBridge.toPx(graphicsLayer, this.elevation) : 0.0f);
        graphicsLayer.setShape(this.shape);
        // Clipping makes the shape set above bound what the layer draws.
        graphicsLayer.setClip(true);
        return Unit.INSTANCE;
    }
}
