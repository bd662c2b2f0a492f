/*
 * Holds the arguments of one AppBarKt.a call and replays it when Compose invokes it with a
 * Composer and an Integer, returning Unit. The constructor copies spacing, arrangement, modifier,
 * two colors, elevation, padding, insets, scroll behavior, the content lambda and two flag words
 * into final fields. invoke passes them back in that same order, so no state is shared or changed
 * between calls.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContent implements Function2 {
    public final float spacing;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Modifier modifier;
    /**
     * Colors are kept as raw longs, and elevation and spacing as raw floats, the unboxed JVM form
     * of Compose's value classes, so no wrapper object is stored.
     */
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final WindowInsets windowInsets;
    public final BottomAppBarScrollBehavior scrollBehavior;
    /**
     * Content lambda with three parameters, handed on unchanged.
     */
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Argument order mirrors the call in invoke. The two longs and the two floats have matching
     * types, so moving a parameter in only one place would swap colors or sizes silently without a
     * compile error.
     */
    public AppBarContent(float f, Arrangement.Horizontal horizontal, Modifier modifier, long j, long j2, float f2, PaddingValues paddingValues, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, Function3 function3, int i, int i2) {
        this.spacing = f;
        this.horizontalArrangement = horizontal;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f2;
        this.contentPadding = paddingValues;
        this.windowInsets = windowInsets;
        this.scrollBehavior = bottomAppBarScrollBehavior;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The changed word gets bit 0 set and goes through updateChangedFlags; the default word
        // is passed as captured.
        AppBarKt.a(this.spacing, this.horizontalArrangement, this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.windowInsets, this.scrollBehavior, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
