/*
 * Re-runs one of two composables for Compose, fixed by the constructor that built the instance:
 * mode 0 calls SupporterTierCard_njYn8yo and mode 1 calls Tab_bogVsAg. Two Object fields hold the
 * values specific to each mode and are cast back in invoke. The long, boolean, callback and
 * modifier fields are used by both modes, and invoke returns Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.feature.premium.presentation.components.SupporterTierCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TierCardContent implements Function2 {
    public final int mode;
    /**
     * Holds a String title in mode 0 and a MutableInteractionSource in mode 1; productOrFunction
     * likewise holds a PurchaseProduct or a Function3, so each mode must read only what its own
     * constructor stored.
     */
    public final Object titleOrSource;
    public final Object productOrFunction;
    public final long startValue;
    public final long endValue;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean isSelected;
    public final int changed;
    public final int changedInput;

    public TierCardContent(String title, PurchaseProduct product, long startValue, long endValue,
                           boolean isEnabled, Function0 onClick, Modifier modifier, boolean isSelected,
                           int changed, int changedInput) {
        this.mode = 0;
        this.titleOrSource = title;
        this.productOrFunction = product;
        this.startValue = startValue;
        this.endValue = endValue;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.changed = changed;
        this.changedInput = changedInput;
    }

    /**
     * Sets mode 1. The first boolean parameter is stored in isEnabled and the fourth in
     * isSelected; invoke passes isEnabled first and isSelected fourth, so Tab_bogVsAg receives
     * them in this constructor's order.
     */
    public TierCardContent(boolean isSelected, Function0 onClick, Modifier modifier, boolean enabled,
                           long startValue, long endValue, MutableInteractionSource interactionSource,
                           Function3 content, int changed, int changedInput) {
        this.mode = 1;
        this.isEnabled = isSelected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.isSelected = enabled;
        this.startValue = startValue;
        this.endValue = endValue;
        this.titleOrSource = interactionSource;
        this.productOrFunction = content;
        this.changed = changed;
        this.changedInput = changedInput;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object param1, Object param2) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        // Both modes set bit 0 on changed before updateChangedFlags and pass changedInput as
        // stored.
        int changed = this.changed;

        switch (mode) {
            case 0: {
                // The Integer is only null-checked in mode 0 (getClass) and unboxed in mode 1
                // (intValue); either way a null throws before the composable runs, and the value
                // is ignored.
                Composer $composer = (Composer) param1;
                ((Integer) param2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String title = (String) this.titleOrSource;
                PurchaseProduct product = (PurchaseProduct) this.productOrFunction;
                SupporterTierCardKt.SupporterTierCard_njYn8yo(title, product, this.startValue, this.endValue,
                        this.isEnabled, this.onClick, this.modifier, this.isSelected, $composer, changedFlags,
                        this.changedInput);
                return result;
            }
            // Any mode other than 0 lands here; only the two constructors set mode, so this means
            // mode 1.
            default: {
                Composer $composer = (Composer) param1;
                ((Integer) param2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.titleOrSource;
                Function3 content = (Function3) this.productOrFunction;
                TabKt.Tab_bogVsAg(this.isEnabled, this.onClick, this.modifier, this.isSelected, this.startValue,
                        this.endValue, interactionSource, content, $composer, changedFlags, this.changedInput);
                return result;
            }
        }
    }
}
