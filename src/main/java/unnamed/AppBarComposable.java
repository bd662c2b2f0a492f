/*
 * Captures the arguments of one call to AppBarKt.b and repeats that call each time it is invoked.
 * The constructor copies all fifteen values into final fields. invoke treats its first argument as
 * the Composer, ignores the second, and passes the stored values through unchanged, so each
 * invocation sees exactly the values given at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarComposable implements Function2 {
    public final Modifier modifier;
    public final Function2 title;
    public final TextStyle titleTextStyle;
    public final Function2 smallTitle;
    public final TextStyle smallTitleTextStyle;
    public final Alignment.Horizontal titleHorizontalAlignment;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final float height;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * The three int values are not read here; they are only handed on to AppBarKt.b as its last
     * three arguments, after the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public AppBarComposable(Modifier modifier, Function2 title, TextStyle titleTextStyle, Function2 smallTitle, TextStyle smallTitleTextStyle, Alignment.Horizontal titleHorizontalAlignment, Function2 navigationIcon, Function3 actions, float height, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.titleTextStyle = titleTextStyle;
        this.smallTitle = smallTitle;
        this.smallTitleTextStyle = smallTitleTextStyle;
        this.titleHorizontalAlignment = titleHorizontalAlignment;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.height = height;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The second argument is never used, and a first argument that is not a Composer makes the
     * cast throw ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer sits between scrollBehavior and changed, and the argument order must follow
        // AppBarKt.b's parameter list.
        AppBarKt.b(this.modifier, this.title, this.titleTextStyle, this.smallTitle, this.smallTitleTextStyle, this.titleHorizontalAlignment, this.navigationIcon, this.actions, this.height, this.windowInsets, this.colors, this.scrollBehavior, (Composer) obj, this.changed, this.changed1, this.defaults);
        // Unit is returned because Function2 must yield an Object and this call produces no value
        // of its own.
        return Unit.INSTANCE;
    }
}
