/*
 * Captures the arguments of one ShortNavigationBarItem_6ZDA4I0 call and replays it with a supplied
 * Composer. Selection state, click callback, icon and label content, modifier, enabled flag, icon
 * position, colors and interaction source are forwarded as captured. Only the changed mask is
 * recomputed on each invoke, and defaults goes last unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShortNavigationBarItemLambda implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    /**
     * icon and label are composable content passed to the item, not called here.
     */
    public final Function2 icon;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final int iconPosition;
    public final NavigationItemColors colors;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int defaults;

    public ShortNavigationBarItemLambda(boolean selected, Function0 onClick, Function2 icon, Function2 label, Modifier modifier, boolean enabled, int iconPosition, NavigationItemColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconPosition = iconPosition;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException. A null or non-Integer second
        // argument throws on the next line, though its value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is added before updateChangedFlags: a captured 0 goes in as 1, and a
        // captured 6 as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShortNavigationBarKt.ShortNavigationBarItem_6ZDA4I0(this.selected, this.onClick, this.icon, this.label, this.modifier, this.enabled, this.iconPosition, this.colors, this.interactionSource, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
