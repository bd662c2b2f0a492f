/*
 * Holds every argument of one DropdownMenu_IlH_yew call and, when Compose invokes it with a
 * Composer, replays that call unchanged, so the menu is drawn again with the values it was first
 * composed with. The constructor order differs from the field order: changed, changed2 and flags
 * come last and go to $$changed, $$changed2 and $flags.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuContent2 implements Function2 {
    public final boolean $expanded;
    public final Modifier $modifier;
    public final Function0 $onDismissRequest;
    public final PopupProperties $properties;
    public final ScrollState $scrollState;
    public final Shape $shape;
    public final Function3 $content;
    public final long $containerColor;
    public final long $contentColor;
    public final int $flags;
    public final int $$changed2;
    public final int $$changed;
    public final float $tonalElevation;
    public final float $shadowElevation;
    public final BorderStroke $border;

    /**
     * Arguments arrive in the order DropdownMenu_IlH_yew takes them, and invoke reads them back in
     * that same sequence.
     */
    public DropdownMenuContent2(boolean expanded, Function0 onDismissRequest, Modifier modifier, long containerColor, ScrollState scrollState, PopupProperties properties, Shape shape, long contentColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3 content, int changed, int changed2, int flags) {
        this.$expanded = expanded;
        this.$onDismissRequest = onDismissRequest;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$scrollState = scrollState;
        this.$properties = properties;
        this.$shape = shape;
        this.$contentColor = contentColor;
        this.$tonalElevation = tonalElevation;
        this.$shadowElevation = shadowElevation;
        this.$border = border;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed2 = changed2;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only $$changed gets its low bit set before updateChangedFlags; $$changed2 goes through
        // updateChangedFlags as it is, and $flags is passed raw.
        AndroidMenu_androidKt.DropdownMenu_IlH_yew(this.$expanded, this.$onDismissRequest, this.$modifier, this.$containerColor, this.$scrollState, this.$properties, this.$shape, this.$contentColor, this.$tonalElevation, this.$shadowElevation, this.$border, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), this.$flags);
        return Unit.INSTANCE;
    }
}
