/*
 * Replays a ModernMenuGrid call with all its captured arguments when Compose recomposes the owning
 * scope. invoke takes the Composer and an Integer that it only null-checks. It sets bit 0 of the
 * captured changed flags, runs them through updateChangedFlags and passes the captured defaults
 * mask unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModernMenuGridContent implements Function2 {
    public final int variant;
    public final List items;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onSelect;
    public final Function2 itemContent;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The variant is the last parameter, after the changed and defaults ints. Swapping i and i2 at
     * a call site would send the defaults mask in as changed flags.
     */
    public ModernMenuGridContent(List list, boolean z, boolean z2, Function1 function1, Function2 function2, Function1 function12, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.items = list;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onSelect = function1;
        this.itemContent = function2;
        this.onAction = function12;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so every variant value gives the same result. A
        // case meant to behave differently needs its own branch body.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                // With changed 0b100, the call receives updateChangedFlags(0b101). The field
                // itself is left untouched, so each run starts from the same captured value.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ObservatoryDashboardScreenKt.ModernMenuGrid(this.items, this.firstFlag, this.secondFlag, this.onSelect, this.itemContent, this.onAction, this.modifier, (Composer) obj, a, this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ObservatoryDashboardScreenKt.ModernMenuGrid(this.items, this.firstFlag, this.secondFlag, this.onSelect, this.itemContent, this.onAction, this.modifier, (Composer) obj, a2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
