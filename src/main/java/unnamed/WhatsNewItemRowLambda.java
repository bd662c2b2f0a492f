/*
 * Captures one what's-new row so it can be recomposed later as a function of a Composer and an
 * Integer. Both variants call WhatsNewItemRow with the same item, modifier, style and masks, so
 * the variant number does not change what is drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewDialogStyle;
import com.sollazo.designsystem.component.WhatsNewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WhatsNewItemRowLambda implements Function2 {
    public final WhatsNewItem $item;
    public final Modifier $modifier;
    public final WhatsNewDialogStyle $style;
    public final int $$changed;
    /**
     * Default-parameter bitmask, forwarded to WhatsNewItemRow unchanged, unlike the changed mask,
     * which gets bit 0 set.
     */
    public final int $$default;
    public final int variant;

    public WhatsNewItemRowLambda(WhatsNewItem item, Modifier modifier, WhatsNewDialogStyle style, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$item = item;
        this.$modifier = modifier;
        this.$style = style;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.variant) {
            case 0:
                // A non-Composer first argument makes the cast throw. The second must be a
                // non-null Integer or getClass throws, and its value is then discarded.
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                WhatsNewDialogKt.WhatsNewItemRow(this.$item, this.$modifier, this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                WhatsNewDialogKt.WhatsNewItemRow(this.$item, this.$modifier, this.$style, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
