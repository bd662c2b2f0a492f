/*
 * Re-runs PullToRefreshDefaults.IndicatorBox on a captured defaults object, passing the refresh
 * state, the refreshing flag, the layout, shape, color and elevation values, and the content
 * captured at construction. invoke takes the Composer from its first argument and unboxes the
 * second without using it. It sets the lowest bit of the stored changed flags, passes them through
 * updateChangedFlags, forwards defaults unchanged, and returns Unit.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshIndicatorContent implements Function2 {
    /**
     * Receiver of the call, since IndicatorBox is a member of this object.
     */
    public final PullToRefreshDefaults defaultsObject;
    public final PullToRefreshState state;
    public final boolean isRefreshing;
    public final Modifier modifier;
    public final float distance;
    public final Shape shape;
    /**
     * Container color packed into a long, the form Compose Color values take.
     */
    public final long containerColor;
    public final float elevation;
    /**
     * Three-argument content forwarded to the indicator box as is.
     */
    public final Function3 content;
    /**
     * Changed flags from the original call; invoke always adds the lowest bit before normalizing
     * them.
     */
    public final int changed;
    public final int defaults;

    public PullToRefreshIndicatorContent(PullToRefreshDefaults defaultsObject, PullToRefreshState state, boolean isRefreshing, Modifier modifier, float distance, Shape shape, long containerColor, float elevation, Function3 content, int changed, int defaults) {
        this.defaultsObject = defaultsObject;
        this.state = state;
        this.isRefreshing = isRefreshing;
        this.modifier = modifier;
        this.distance = distance;
        this.shape = shape;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.defaultsObject.IndicatorBox_1CPYgEU(this.state, this.isRefreshing, this.modifier, this.distance, this.shape, this.containerColor, this.elevation, this.content, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
