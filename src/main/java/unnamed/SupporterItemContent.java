/*
 * Builds a lazy-list item for one supporter purchase tier. When invoked with the item scope, a
 * Composer and a changed flag, it hands the captured UI state, product and callbacks to the tier
 * function chosen by variant and returns its result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.premium.presentation.SupporterUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SupporterItemContent implements Function3 {
    /**
     * 0 selects the silver tier, 1 the gold tier, and any other value the platinum tier.
     */
    public final int variant;
    public final SupporterUiState uiState;
    public final boolean enabled;
    public final PurchaseProduct product;
    public final Function0 onClick;
    public final Function1 onSelect;

    public SupporterItemContent(SupporterUiState uiState, boolean enabled, PurchaseProduct product, Function0 onClick, Function1 onSelect, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.enabled = enabled;
        this.product = product;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The incoming flag is passed on unchanged, not rebuilt from a captured value.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Scope and Composer come last, after the captured values, in every branch.
                return SupporterScreenKt.silverTierItem(this.uiState, this.enabled, this.product, this.onClick, this.onSelect, (LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            case 1:
                return SupporterScreenKt.goldTierItem(this.uiState, this.enabled, this.product, this.onClick, this.onSelect, (LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            default:
                return SupporterScreenKt.platinumTierItem(this.uiState, this.enabled, this.product, this.onClick, this.onSelect, (LazyItemScope) scopeArg, (Composer) composerArg, intValue);
        }
    }
}
