/*
 * Captures the arguments of one WideNavigationRailKt.WideNavigationRailItem_pli_t6k call and
 * replays it against the Composer passed to invoke. Of its three int fields, only changedFlags2 is
 * adjusted through updateChangedFlags. changedFlags and changedFlags3 are passed through exactly
 * as stored.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailItemContent implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 icon;
    public final Function2 label;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean alwaysShowLabel;
    /**
     * Sits in the constructor between alwaysShowLabel and colors and is forwarded, unmodified, in
     * that same slot of the call.
     */
    public final int changedFlags;
    public final NavigationItemColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * This field, not changedFlags, gets the low bit set and goes through updateChangedFlags in
     * invoke.
     */
    public final int changedFlags2;
    /**
     * Forwarded as the last argument, untouched.
     */
    public final int changedFlags3;

    /**
     * The constructor takes its values in the order invoke passes them on. The first int lands in
     * the middle of the list and the other two at the end, so each int must go to the right
     * position.
     */
    public WideNavigationRailItemContent(boolean z, Function0 function0, Function2 function2, Function2 function22, boolean z2, Modifier modifier, boolean z3, int i, NavigationItemColors navigationItemColors, MutableInteractionSource mutableInteractionSource, int i2, int i3) {
        this.selected = z;
        this.onClick = function0;
        this.icon = function2;
        this.label = function22;
        this.enabled = z2;
        this.modifier = modifier;
        this.alwaysShowLabel = z3;
        this.changedFlags = i;
        this.colors = navigationItemColors;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only unboxed, so it must be a non-null Integer. Its value is not
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a stored changedFlags2 of 0 becomes 1 here before updateChangedFlags
        // rewrites it. changedFlags3 skips this step.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
        WideNavigationRailKt.WideNavigationRailItem_pli_t6k(this.selected, this.onClick, this.icon, this.label, this.enabled, this.modifier, this.alwaysShowLabel, this.changedFlags, this.colors, this.interactionSource, composer, a, this.changedFlags3);
        return Unit.INSTANCE;
    }
}
