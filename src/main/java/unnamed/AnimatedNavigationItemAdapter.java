/*
 * Captures every argument of one Material 3 animated navigation item call so the item can be drawn
 * again later with only a Composer. The constructor stores the values, and invoke passes them back
 * to NavigationItemKt.AnimatedNavigationItem_DQd_Gtc in the order the constructor received them,
 * together with three recomputed change masks. The Integer given to invoke is unboxed but
 * otherwise unused, so a null there throws NullPointerException.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedNavigationItemAdapter implements Function2 {
    public final boolean alwaysShowLabel;
    public final NavigationItemColors colors;
    /**
     * First of three change masks forwarded to the navigation item; only this one gets its lowest
     * bit set before being passed on.
     */
    public final int changedFlags;
    public final float iconOffsetX;
    public final float iconOffsetY;
    public final Function2 icon;
    public final Modifier modifier;
    public final float minHeight;
    public final float minWidth;
    public final TextStyle labelStyle;
    public final Function2 label;
    public final Function0 onClick;
    public final int badgeCount;
    public final float paddingStart;
    public final float paddingEnd;
    public final float paddingTop;
    public final float paddingBottom;
    public final Shape shape;
    public final float iconSize;
    public final boolean selected;
    public final TextStyle selectedLabelStyle;
    public final MutableInteractionSource interactionSource;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Parameter order is not field order: the floats after the two text styles are, in turn, the
     * start, end, top and bottom paddings, the icon x and y offsets, then minimum height and
     * width; the second boolean is alwaysShowLabel and the three trailing ints are the change
     * masks.
     */
    public AnimatedNavigationItemAdapter(boolean z, Function0 function0, Function2 function2, Shape shape, float f, TextStyle textStyle, TextStyle textStyle2, float f2, float f3, float f4, float f5, float f6, float f7, float f8, float f9, NavigationItemColors navigationItemColors, Modifier modifier, boolean z2, Function2 function22, int i, MutableInteractionSource mutableInteractionSource, int i2, int i3, int i4) {
        this.selected = z;
        this.onClick = function0;
        this.icon = function2;
        this.shape = shape;
        this.iconSize = f;
        this.labelStyle = textStyle;
        this.selectedLabelStyle = textStyle2;
        this.paddingStart = f2;
        this.paddingEnd = f3;
        this.paddingTop = f4;
        this.paddingBottom = f5;
        this.iconOffsetX = f6;
        this.iconOffsetY = f7;
        this.minHeight = f8;
        this.minWidth = f9;
        this.colors = navigationItemColors;
        this.modifier = modifier;
        this.alwaysShowLabel = z2;
        this.label = function22;
        this.badgeCount = i;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.changedFlags2 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags marks the first mask for a forced update, so the
        // item runs again instead of being skipped; the other two masks only go through
        // updateChangedFlags.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Argument order must match the constructor's parameter order exactly, with the Composer
        // placed between interactionSource and the masks; swapping two of the floats here would
        // change paddings or offsets with no error.
        NavigationItemKt.AnimatedNavigationItem_DQd_Gtc(this.selected, this.onClick, this.icon, this.shape, this.iconSize, this.labelStyle, this.selectedLabelStyle, this.paddingStart, this.paddingEnd, this.paddingTop, this.paddingBottom, this.iconOffsetX, this.iconOffsetY, this.minHeight, this.minWidth, this.colors, this.modifier, this.alwaysShowLabel, this.label, this.badgeCount, this.interactionSource, composer, a, a2, a3);
        return Unit.INSTANCE;
    }
}
