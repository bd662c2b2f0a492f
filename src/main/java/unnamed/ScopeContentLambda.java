/*
 * Captures one boolean and, when invoked with a scope, a Composer and a changed-flags Integer,
 * passes all of them to one of five content functions chosen by index. Indexes 0, 1 and 3 require
 * a RowScope. Index 2 and any index outside 0 to 3 require a LazyItemScope, and a scope of the
 * wrong type throws ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.webpages.presentation.AboutScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.jvm.functions.Function3;

/**
 * Dispatches row and lazy item scope content lambdas selected by {@code index}.
 */
public final class ScopeContentLambda implements Function3 {
    /**
     * Fixed at construction; negative values and values of 4 or more all reach the
     * TonightsBestScreenKt default.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument to every target.
     */
    public final boolean enabled;

    /**
     * The boolean comes before the index in this constructor, the reverse of the field order.
     */
    public ScopeContentLambda(final boolean enabled, final int index) {
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(final Object scope, final Object composer, final Object changed) {
        switch (this.index) {
            case 0: {
                return AboutScreenKt.a(
                        this.enabled,
                        (RowScope) scope,
                        (androidx.compose.runtime.Composer) composer,
                        (java.lang.Integer) changed
                );
            }
            case 1: {
                return AstroCalculatorsScreenKt.E(
                        this.enabled,
                        (RowScope) scope,
                        (androidx.compose.runtime.Composer) composer,
                        (java.lang.Integer) changed
                );
            }
            case 2: {
                return PremiumScreenKt.j(
                        this.enabled,
                        (LazyItemScope) scope,
                        (androidx.compose.runtime.Composer) composer,
                        (java.lang.Integer) changed
                );
            }
            case 3: {
                return SkyQualitySummaryCardKt.d(
                        this.enabled,
                        (RowScope) scope,
                        (androidx.compose.runtime.Composer) composer,
                        (java.lang.Integer) changed
                );
            }
            default:
                return TonightsBestScreenKt.p(
                        this.enabled,
                        (LazyItemScope) scope,
                        (androidx.compose.runtime.Composer) composer,
                        (java.lang.Integer) changed
                );
        }
    }
}
