/*
 * Replays a material3 MediumTopAppBar or LargeTopAppBar call, chosen by the index fixed at
 * construction, with the same captured title, navigation icon, actions, heights, insets, colors
 * and scroll behavior. Both branches adjust the first mask, pass the second as captured, and
 * return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda4 implements Function2 {
    public final int index;
    public final Function2 title;
    public final Modifier modifier;
    public final Function2 navigationIcon;
    public final Function3 actions;
    /**
     * Forwarded in the material3 height slots, which take dp values.
     */
    public final float expandedHeight;
    public final float collapsedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * The index is the last parameter. The two height floats and the two masks sit next to
     * same-typed neighbours, so callers must keep this order.
     */
    public TopAppBarLambda4(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedFlags, int changedFlags1, int index) {
        this.index = index;
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        switch (index) {
            case 0:
                ((Integer) changed).intValue();
                // changed is only null-checked above. Bit 0 is set before updateChangedFlags, so a
                // captured 16 enters as 17.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppBarKt.MediumTopAppBar_oKE7A98(this.title, this.modifier, this.navigationIcon, this.actions, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, (Composer) composer, updatedFlags, this.changedFlags1);
                return unit;
            // Any index other than 0, not only 1, builds the large bar.
            default:
                ((Integer) changed).intValue();
                // Same mask handling as the medium branch, so both bars see identical flags for
                // the same captured values.
                int largeUpdatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppBarKt.LargeTopAppBar_oKE7A98(this.title, this.modifier, this.navigationIcon, this.actions, this.expandedHeight, this.collapsedHeight, this.windowInsets, this.colors, this.scrollBehavior, (Composer) composer, largeUpdatedFlags, this.changedFlags1);
                return unit;
        }
    }
}
