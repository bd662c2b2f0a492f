/*
 * Captures every argument of the pull-to-refresh Indicator call so it can be replayed later as a
 * Function2 of a Composer and an Integer. Each invoke re-calls Indicator_2poqoh4 on the captured
 * defaults object with the stored state, flag, modifier, two colours and size. It returns Unit and
 * does not use the incoming Integer's value.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshIndicatorLambda implements Function2 {

    public final PullToRefreshDefaults defaults;

    public final PullToRefreshState state;

    public final boolean active;
    public final Modifier modifier;
    /**
     * The two colours are stored as raw long values and forwarded without conversion.
     */
    public final long firstColor;
    public final long secondColor;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public PullToRefreshIndicatorLambda(PullToRefreshDefaults defaults, PullToRefreshState state, boolean active, Modifier modifier, long firstColor, long secondColor, float size, int changedFlags, int defaultFlags) {
        this.defaults = defaults;
        this.state = state;
        this.active = active;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PullToRefreshDefaults instance = PullToRefreshDefaults.INSTANCE;
        // Sets the lowest bit of the stored changedFlags and passes the result through
        // updateChangedFlags on every call, so the stored field itself never changes.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Calls the method on the captured defaults instance, not on the INSTANCE read just above.
        this.defaults.Indicator_2poqoh4(this.state, this.active, this.modifier, this.firstColor, this.secondColor, this.size, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
