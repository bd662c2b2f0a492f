/*
 * Holds the inputs of one PopupActionItem, so that calling it with a Composer draws that item
 * again with the same icon, label, checked state and callbacks. The constructor only copies its
 * arguments into final fields, and invoke passes them back in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CelestialObjectInfoPopupLambda2 implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final float iconSize;
    public final float width;
    public final float spacing;
    public final int changed;
    public final int defaults;

    /**
     * Three floats in a row follow onCheckedChange (iconSize, width, spacing), so callers must
     * keep this order; a swap among them still compiles.
     */
    public CelestialObjectInfoPopupLambda2(ImageVector icon, String label, boolean enabled, Function0 onClick, Modifier modifier, boolean checked, Function1 onCheckedChange, float iconSize, float width, float spacing, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.iconSize = iconSize;
        this.width = width;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument is cast to Number and its int value dropped, so it must be a
        // non-null Number; the Composer cast likewise fails on any other type.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // iconSize, width and spacing are all floats, and enabled and checked are both booleans,
        // so the argument order must match PopupActionItem exactly. changed gets bit 0 and goes
        // through updateChangedFlags; defaults is passed as captured.
        CelestialObjectInfoPopupKt.PopupActionItem(this.icon, this.label, this.enabled, this.onClick, this.modifier, this.checked, this.onCheckedChange, this.iconSize, this.width, this.spacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
