/*
 * Holds the arguments of one card composable call and, when invoked with a Composer, calls that
 * composable again with the stored values. switchId picks the target: 0 goes to
 * DoubleStarCardKt.showTableValueCell and any other value goes to PricingCardKt.pricingCardBadge.
 * All fields are set once in the constructor, and both targets receive the same text, two colors,
 * modifier, flags and defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.premium.presentation.components.PricingCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda4 implements Function2 {

    public final Modifier modifier;
    public final long primaryColor;
    public final String text;
    public final long secondaryColor;
    /**
     * These are the flags kept from the original call. invoke sets their lowest bit and passes
     * them through RecomposeScopeImplKt.updateChangedFlags, so a stored 4 becomes
     * updateChangedFlags(5).
     */
    public final int changed;
    public final int defaults;
    public final int switchId;

    public CardContentLambda4(final String text, final long primaryColor, final long secondaryColor, final Modifier modifier, final int changed, final int defaults, final int switchId) {
        this.switchId = switchId;
        this.text = text;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.switchId) {
            case 0: {
                final Composer composer = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                DoubleStarCardKt.showTableValueCell(this.text, this.primaryColor, this.secondaryColor, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)composerObject;
                ((Integer)changedObject).intValue();
                PricingCardKt.pricingCardBadge(this.text, this.primaryColor, this.secondaryColor, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
