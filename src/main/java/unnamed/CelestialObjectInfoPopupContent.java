/*
 * Holds every argument of one PopupRailLongPressIconButtonEntry call and replays it when invoked
 * with a Composer and a changed flag, returning Unit. The three trailing int fields are forwarded
 * as flag words, each handled differently.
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

public final class CelestialObjectInfoPopupContent implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function1 onAction;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final float iconSize;
    /**
     * First flag word; a captured 4 reaches the entry as updateChangedFlags(5).
     */
    public final int changed;
    /**
     * Second flag word; it also passes through updateChangedFlags, but without bit 0 being forced
     * on.
     */
    public final int changed1;
    /**
     * Forwarded to the entry exactly as captured, with no flag update.
     */
    public final int defaults;

    public CelestialObjectInfoPopupContent(ImageVector icon, String label, boolean selected, boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function1 onAction, Modifier modifier, float width, float height, float iconSize, int changed, int changed1, int defaults) {
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.iconSize = iconSize;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The flag argument is cast to Integer and dropped, so only the captured words reach the
     * entry; a non-Integer argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed gets bit 0 set and goes through updateChangedFlags; changed1 is the default
        // mask and is forwarded as captured.
        CelestialObjectInfoPopupKt.PopupRailLongPressIconButtonEntry(this.icon, this.label, this.selected, this.enabled, this.onClick, this.onLongClick, this.onDismiss, this.onAction, this.modifier, this.width, this.height, this.iconSize, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
