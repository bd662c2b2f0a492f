/*
 * Re-runs one of three composables with arguments captured at construction: variant 0 calls the
 * Material 3 TopAppBar, variant 1 calls CenterAlignedTopAppBar, and any other variant calls Coil's
 * SubcomposeAsyncImageContent. The two sets of arguments share the same Object and float fields,
 * and invoke casts them back to the types the chosen callee needs. Every branch takes the Composer
 * from the first argument of invoke, sets the lowest bit of the stored changed flags, passes them
 * through updateChangedFlags, and passes defaults on unchanged before returning Unit.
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
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SubcomposeAsyncImageKt;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarSlotContent implements Function2 {
    // 0: top app bar, 1: center aligned top app bar, else: async image content
    public final int variant;
    /**
     * Holds the title composable in variants 0 and 1, and the SubcomposeAsyncImageScope the image
     * call runs in for any other variant.
     */
    public final Object titleOrScope;
    public final Modifier modifier;
    /**
     * Holds the navigation-icon composable for the app bars, or the Painter for the image.
     */
    public final Object navigationIconOrPainter;
    public final Object actionsOrDescription;
    /**
     * Holds WindowInsets for the app bars, or the image Alignment; each branch casts it back to
     * its own type.
     */
    public final Object insetsOrAlignment;
    public final Object colorsOrScale;
    /**
     * Passed fifth to every callee: the app bar's height in variants 0 and 1, the image alpha
     * otherwise.
     */
    public final float heightOrAlpha;
    public final Object behaviorOrFilter;
    /**
     * Changed flags from the original call; invoke never passes them as stored and always adds the
     * lowest bit first.
     */
    public final int changed;
    /**
     * Bitmask of parameters left at their defaults, forwarded to the callee unchanged.
     */
    public final int defaults;

    /**
     * Image constructor; it always fixes variant 2, so invoke takes the default branch, and the
     * content description is stored as an Object and cast back to String there.
     */
    public AppBarSlotContent(SubcomposeAsyncImageScope scope, Modifier modifier, Painter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed, int defaults) {
        this.variant = 2;
        this.titleOrScope = scope;
        this.modifier = modifier;
        this.navigationIconOrPainter = painter;
        this.actionsOrDescription = contentDescription;
        this.insetsOrAlignment = alignment;
        this.colorsOrScale = contentScale;
        this.heightOrAlpha = alpha;
        this.behaviorOrFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * App-bar constructor; variant must be 0 or 1, because any other value sends these arguments
     * to the image branch, where casting the title Function2 to SubcomposeAsyncImageScope throws
     * ClassCastException.
     */
    public AppBarSlotContent(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float height, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior scrollBehavior, int changed, int defaults, int variant) {
        this.variant = variant;
        this.titleOrScope = title;
        this.modifier = modifier;
        this.navigationIconOrPainter = navigationIcon;
        this.actionsOrDescription = actions;
        this.heightOrAlpha = height;
        this.insetsOrAlignment = windowInsets;
        this.colorsOrScale = topAppBarColors;
        this.behaviorOrFilter = scrollBehavior;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Reads every field into a local once so that each branch can cast the same slots to the
        // types its callee expects.
        int defaults = this.defaults;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object behaviorOrFilter = this.behaviorOrFilter;
        Object colorsOrScale = this.colorsOrScale;
        Object insetsOrAlignment = this.insetsOrAlignment;
        Object actionsOrDescription = this.actionsOrDescription;
        Object navigationIconOrPainter = this.navigationIconOrPainter;
        Object titleOrScope = this.titleOrScope;
        switch (this.variant) {
            case 0: {
                Function2 title = (Function2) titleOrScope;
                Function2 navigationIcon = (Function2) navigationIconOrPainter;
                Function3 actions = (Function3) actionsOrDescription;
                WindowInsets windowInsets = (WindowInsets) insetsOrAlignment;
                TopAppBarColors topAppBarColors = (TopAppBarColors) colorsOrScale;
                TopAppBarScrollBehavior scrollBehavior = (TopAppBarScrollBehavior) behaviorOrFilter;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unboxing changedArg only checks that it is an Integer and discards its value;
                // the callee gets the stored flags instead.
                AppBarKt.TopAppBar_GHTll3U(title, this.modifier, navigationIcon, actions, this.heightOrAlpha, windowInsets, topAppBarColors, scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            case 1: {
                Function2 title = (Function2) titleOrScope;
                Function2 navigationIcon = (Function2) navigationIconOrPainter;
                Function3 actions = (Function3) actionsOrDescription;
                WindowInsets windowInsets = (WindowInsets) insetsOrAlignment;
                TopAppBarColors topAppBarColors = (TopAppBarColors) colorsOrScale;
                TopAppBarScrollBehavior scrollBehavior = (TopAppBarScrollBehavior) behaviorOrFilter;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same arguments in the same order as variant 0; only the callee differs.
                AppBarKt.CenterAlignedTopAppBar_GHTll3U(title, this.modifier, navigationIcon, actions, this.heightOrAlpha, windowInsets, topAppBarColors, scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            default: {
                // Reached for variant 2 and for any value other than 0 or 1.
                SubcomposeAsyncImageScope subcomposeAsyncImageScope = (SubcomposeAsyncImageScope) titleOrScope;
                Painter painter = (Painter) navigationIconOrPainter;
                String str = (String) actionsOrDescription;
                Alignment alignment = (Alignment) insetsOrAlignment;
                ContentScale contentScale = (ContentScale) colorsOrScale;
                ColorFilter colorFilter = (ColorFilter) behaviorOrFilter;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // heightOrAlpha is passed here as the image alpha, in the same position as the
                // app-bar height in the other branches.
                SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(subcomposeAsyncImageScope, this.modifier, painter, str, alignment, contentScale, this.heightOrAlpha, colorFilter, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
        }
    }
}
