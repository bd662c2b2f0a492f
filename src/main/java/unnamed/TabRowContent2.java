/*
 * Re-runs a scrollable tab row with the arguments it captured, as a two-argument function of
 * composer and changed flags, and returns Unit. Variant 0 draws the primary style and any other
 * value the secondary style. Both styles receive identical arguments.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContent2 implements Function2 {
    /**
     * Only 0 selects PrimaryScrollableTabRow; every other value selects SecondaryScrollableTabRow.
     */
    public final int variant;
    public final int selectedTab;
    public final Modifier modifier;
    public final ScrollState scrollState;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Function3 tabs;
    public final Function2 indicator;
    public final float edgePadding;
    public final Function2 divider;
    /**
     * Recorded at construction. Invoke sets bit 0 and passes the result through updateChangedFlags
     * instead of using the changed argument.
     */
    public final int changedFlags;
    /**
     * Passed to the tab row unchanged in both variants.
     */
    public final int defaultFlags;

    /**
     * Variant is the last parameter even though it is stored first. The colors arrive as raw long
     * values, and elevation and edgePadding as floats, all passed through as given.
     */
    public TabRowContent2(int selectedTab, Modifier modifier, ScrollState scrollState,
            long containerColor, long contentColor,
            float elevation, Function3 tabs, Function2 indicator,
            float edgePadding, Function2 divider, int changedFlags,
            int defaultFlags, int variant) {
        this.variant = variant;
        this.selectedTab = selectedTab;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.tabs = tabs;
        this.indicator = indicator;
        this.edgePadding = edgePadding;
        this.divider = divider;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).intValue();
                // The changed argument is only unboxed, which throws if it is not an Integer; its
                // value is not used.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TabRowKt.PrimaryScrollableTabRow_cx2KkNY(this.selectedTab, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.elevation, this.tabs, this.indicator, this.edgePadding, this.divider, (Composer) composer, changedInstance, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TabRowKt.SecondaryScrollableTabRow_cx2KkNY(this.selectedTab, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.elevation, this.tabs, this.indicator, this.edgePadding, this.divider, (Composer) composer, changedInstance2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
