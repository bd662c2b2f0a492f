/*
 * Replays a Material 3 navigation bar call. The stored modifier, two longs, float, window insets
 * and content are passed to NavigationBar_HsRjFd4 with the Composer, and invoke returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationBarContent implements Function2 {
    public final Modifier modifier;
    public final long firstLong;
    public final long secondLong;
    public final float floatArg;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public NavigationBarContent(Modifier modifier, long firstLong, long secondLong, float floatArg, WindowInsets windowInsets, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.floatArg = floatArg;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The int argument is only cast to Number. The stored changed word gets bit 0 set, so a stored
     * 0 is passed as updateChangedFlags(1), while defaults is handed over unchanged.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        NavigationBarKt.NavigationBar_HsRjFd4(this.modifier, this.firstLong, this.secondLong, this.floatArg, this.windowInsets, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
