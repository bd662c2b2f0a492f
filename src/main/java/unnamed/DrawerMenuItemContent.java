/*
 * Function2 taking a Composer and an Integer that draws one part of a drawer menu item by
 * delegating to MONavigationDrawerKt. The variant picks the expandable icon, the badge or the
 * plain navigation icon, all drawn with the same item, tint and selected flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import com.sollazo.designsystem.component.MODrawerMenuItem;
import com.sollazo.designsystem.component.MONavigationDrawerKt;

import kotlin.jvm.functions.Function2;

public final class DrawerMenuItemContent implements Function2 {
    public final int variant;
    public final MODrawerMenuItem item;
    public final Color tint;
    public final boolean selected;

    public DrawerMenuItemContent(MODrawerMenuItem item, Color tint, boolean selected, int variant) {
        this.variant = variant;
        this.item = item;
        this.tint = tint;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        boolean selected = this.selected;
        Color tint = this.tint;
        MODrawerMenuItem item = this.item;
        Composer composer = (Composer) obj;
        // Unboxed straight into an int, so a null second argument throws here; the incoming flags
        // are passed on unchanged rather than taken from a stored field.
        int changedFlags = (Integer) obj2;
        // 0 gives the expandable icon, 1 the badge, and any other value the navigation icon;
        // whatever the helper returns is returned as is.
        switch (variant) {
            case 0:
                return MONavigationDrawerKt.invokeExpandableItemIcon(item, tint, selected, composer, changedFlags);
            case 1:
                return MONavigationDrawerKt.invokeNavigationItemBadge(item, tint, selected, composer, changedFlags);
            default:
                return MONavigationDrawerKt.invokeNavigationItemIcon(item, tint, selected, composer, changedFlags);
        }
    }
}
