/*
 * Holds every argument of one of two Material 3 composable calls, so the Compose runtime can call
 * it again through invoke. Each constructor fixes the variant and stores its arguments in shared
 * generic slots, and invoke casts them back in the order that constructor used. The second runtime
 * argument is read as an Integer and then ignored. Instead, the stored changed flags are passed on
 * with the low bit set through updateChangedFlags, as Compose restart calls do.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationRailComposable implements Function2 {
    // 0 renders the icon toggle button, 1 the wide navigation rail.
    public final int variant;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The four capture slots mean different things in each variant, so only a branch that matches
     * the constructor can cast them correctly.
     */
    public final Object firstCapture;
    public final Shape shape;
    public final Function2 content;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final int changed;

    /**
     * Variant 1: the slots hold colors, window insets, vertical arrangement and rail content, in
     * that order, and content is the composable passed sixth.
     */
    public NavigationRailComposable(final Modifier modifier, final boolean firstFlag, final boolean secondFlag, final WideNavigationRailColors colors, final Shape shape, final Function2 content, final WindowInsets windowInsets, final Arrangement.Vertical arrangement, final Function2 railContent, final int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCapture = colors;
        this.shape = shape;
        this.content = content;
        this.secondCapture = windowInsets;
        this.thirdCapture = arrangement;
        this.fourthCapture = railContent;
        this.changed = changed;
    }

    /**
     * Variant 0: the slots hold onCheckedChange, colors, border and interaction source. firstFlag
     * is passed first and secondFlag fourth, matching their order here.
     */
    public NavigationRailComposable(final boolean firstFlag, final Function1 onCheckedChange, final Modifier modifier, final boolean secondFlag, final Shape shape, final IconToggleButtonColors colors, final BorderStroke border, final MutableInteractionSource interactionSource, final Function2 content, final int changed) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.firstCapture = onCheckedChange;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.shape = shape;
        this.secondCapture = colors;
        this.thirdCapture = border;
        this.fourthCapture = interactionSource;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit unit = Unit.INSTANCE;
        final int variant = this.variant;
        final Object fourthCapture = this.fourthCapture;
        final Object thirdCapture = this.thirdCapture;
        final Object secondCapture = this.secondCapture;
        final Object firstCapture = this.firstCapture;
        // Only variant 0 reaches the icon toggle branch; any other value, which the constructors
        // only ever set to 1, takes the rail branch.
        switch (variant) {
            default: {
                ((Integer)o2).intValue();
                // The first runtime argument must be the Composer; the slots are cast back to the
                // types the rail constructor stored.
                WideNavigationRailKt.c(this.modifier, this.firstFlag, this.secondFlag, (WideNavigationRailColors)firstCapture, this.shape, this.content, (WindowInsets)secondCapture, (Arrangement.Vertical)thirdCapture, (Function2)fourthCapture, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            case 0: {
                ((Integer)o2).intValue();
                // The argument order repeats the constructor's parameter order, so the generic
                // slots go back to their original positions.
                IconButtonKt.d(this.firstFlag, (Function1) firstCapture, this.modifier, this.secondFlag, this.shape, (IconToggleButtonColors) secondCapture, (BorderStroke) thirdCapture, (MutableInteractionSource) fourthCapture, this.content, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
        }
    }
}
