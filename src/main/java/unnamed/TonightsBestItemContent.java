/*
 * Adapts a four-argument lazy-list item callback. It unboxes the scope, index, composer and
 * changed value and forwards them, with the stored enabled flag, to itemContent for variant 0 or
 * itemContentAlt for any other variant.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.jvm.functions.Function4;

public final class TonightsBestItemContent implements Function4 {
    public final int variant;
    public final boolean enabled;

    /**
     * enabled comes before variant here, the reverse of the field order.
     */
    public TonightsBestItemContent(boolean enabled, int variant) {
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                // intValue unboxing throws NullPointerException on a null index or changed value,
                // and the casts throw ClassCastException on other types.
                int index = ((Integer) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The helper's return value is handed back as is, so callers receive whatever
                // itemContent returns.
                return TonightsBestScreenKt.itemContent(this.enabled, lazyItemScope, index, composer, changed);
            // Any variant other than 0, negative ones included, uses itemContentAlt.
            default:
                LazyItemScope altLazyItemScope = (LazyItemScope) scopeArg;
                int altIndex = ((Integer) indexArg).intValue();
                Composer altComposer = (Composer) composerArg;
                int altChanged = ((Integer) changedArg).intValue();
                return TonightsBestScreenKt.itemContentAlt(this.enabled, altLazyItemScope, altIndex, altComposer, altChanged);
        }
    }
}
