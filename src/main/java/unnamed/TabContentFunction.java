/*
 * Re-invokes one of two tab composables with arguments captured at construction. The first
 * constructor fixes variant 0 and leads to Tab, and the second fixes variant 1 and leads to
 * LeadingIconTab. Both constructors take the same values in different orders, each matching the
 * parameter order of the call it feeds, and store them into the same fields. On invoke, the
 * Composer comes from the caller and changed gains bit 0 before updateChangedFlags. The defaults
 * mask is passed through unchanged, and the result is always Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabContentFunction implements Function2 {
    public final int variant;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 text;
    public final Function2 icon;
    /**
     * Colors are carried as raw long values and passed on unchanged.
     */
    public final long selectedContentColor;
    public final long unselectedContentColor;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int defaults;

    public TabContentFunction(boolean z, Function0 function0, Modifier modifier, boolean z2, Function2 function2, Function2 function22, long j, long j2, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.variant = 0;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.text = function2;
        this.icon = function22;
        this.selectedContentColor = j;
        this.unselectedContentColor = j2;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The differing types in positions three to six tell the two overloads apart, and so decide
     * the variant.
     */
    public TabContentFunction(boolean z, Function0 function0, Function2 function2, Function2 function22, Modifier modifier, boolean z2, long j, long j2, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.variant = 1;
        this.selected = z;
        this.onClick = function0;
        this.text = function2;
        this.icon = function22;
        this.modifier = modifier;
        this.enabled = z2;
        this.selectedContentColor = j;
        this.unselectedContentColor = j2;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Any variant but 0 reaches LeadingIconTab, though the constructors only ever set 0 or 1.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                TabKt.Tab_wqdebIU(this.selected, this.onClick, this.modifier, this.enabled, this.text, this.icon, this.selectedContentColor, this.unselectedContentColor, this.interactionSource, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                ((Integer) obj2).intValue();
                TabKt.LeadingIconTab_wqdebIU(this.selected, this.onClick, this.text, this.icon, this.modifier, this.enabled, this.selectedContentColor, this.unselectedContentColor, this.interactionSource, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return unit;
    }
}
