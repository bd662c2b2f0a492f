/*
 * Replays a Material 3 TopAppBar call with twelve values captured at construction, as a Function2
 * of a Composer and an Integer. invoke forwards the stored content lambdas, modifier, alignment,
 * height, insets, colours, scroll behaviour and default flags to TopAppBar_cJHQLPU in constructor
 * order, then returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda3 implements Function2 {

    public final Function2 titleContent;

    public final Function2 secondaryContent;

    public final Modifier modifier;
    public final Function2 leadingContent;
    /**
     * The only Function3 among the content slots; the others are Function2.
     */
    public final Function3 trailingContent;
    public final Alignment.Horizontal horizontalAlignment;
    public final float barHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The constructor parameter order matches the argument order used in invoke, so swapping two
     * same-typed Function2 values here would swap them on screen.
     */
    public TopAppBarLambda3(Function2 titleContent, Function2 secondaryContent, Modifier modifier, Function2 leadingContent, Function3 trailingContent, Alignment.Horizontal horizontalAlignment, float barHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedFlags, int defaultFlags) {
        this.titleContent = titleContent;
        this.secondaryContent = secondaryContent;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.horizontalAlignment = horizontalAlignment;
        this.barHeight = barHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed only for its null check; its value is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the stored changedFlags is set and passed through updateChangedFlags
        // on each call, while defaultFlags is forwarded unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppBarKt.TopAppBar_cJHQLPU(this.titleContent, this.secondaryContent, this.modifier, this.leadingContent, this.trailingContent, this.horizontalAlignment, this.barHeight, this.windowInsets, this.colors, this.scrollBehavior, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
