/*
 * Restart callback that calls NavigationItemKt.e again with the captured selection, text style,
 * colours, enabled flag and icon content, using the Composer passed to invoke.
 */
package unnamed;

import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationItemContent2 implements Function2 {
    public final boolean selected;
    public final TextStyle textStyle;
    public final NavigationItemColors colors;
    public final boolean enabled;
    public final Function2 icon;
    public final int changed;

    public NavigationItemContent2(boolean selected, TextStyle textStyle, NavigationItemColors colors, boolean enabled, Function2 function2, int changed) {
        this.selected = selected;
        this.textStyle = textStyle;
        this.colors = colors;
        this.enabled = enabled;
        this.icon = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The Integer argument is only null-checked. The flags come from the captured changed
        // value with bit 0 set (4 becomes 5), passed through updateChangedFlags.
        NavigationItemKt.e(selected, this.textStyle, colors, enabled, this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
