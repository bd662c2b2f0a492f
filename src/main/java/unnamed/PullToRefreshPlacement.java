/*
 * Places a measured Placeable during layout at the origin, with a layer block built from the
 * pull-to-refresh state and the drawing values captured at construction.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacement implements Function1 {
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final boolean refreshing;
    public final float primaryDimension;
    public final float secondaryDimension;
    public final Shape shape;

    public PullToRefreshPlacement(Placeable placeable, PullToRefreshState state, boolean refreshing, float primaryDimension, float secondaryDimension, Shape shape) {
        this.placeable = placeable;
        this.state = state;
        this.refreshing = refreshing;
        this.primaryDimension = primaryDimension;
        this.secondaryDimension = secondaryDimension;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // obj must be a PlacementScope. The placeable goes at x 0, y 0, and a new
        // PullToRefreshLayerBlock is built on every invoke from state, refreshing, both dimensions
        // and shape, so it always holds the values frozen when this object was made.
        Placeable.PlacementScope.G((Placeable.PlacementScope) obj, this.placeable, 0, 0, new PullToRefreshLayerBlock(this.state, this.refreshing, this.primaryDimension, this.secondaryDimension, this.shape), 4);
        return Unit.INSTANCE;
    }
}
