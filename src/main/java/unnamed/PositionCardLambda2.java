/*
 * Picks one of three PositionCard row functions by the index fixed at construction and passes each
 * the same three captured strings plus the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.PositionCardKt;

import kotlin.jvm.functions.Function2;

public final class PositionCardLambda2 implements Function2 {
    public final int index;
    public final String label;
    public final String detail;
    public final String value;

    public PositionCardLambda2(String label, String detail, String value, int index) {
        this.index = index;
        this.label = label;
        this.detail = detail;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int index = this.index;
        Composer currentComposer = (Composer) composer;
        // Unboxed directly, so a null changed throws NullPointerException. The value is forwarded
        // with no mask adjustment.
        int changedValue = (Integer) changed;
        switch (index) {
            case 0:
                // Each branch returns the row function's own result rather than a fixed Unit.
                return PositionCardKt.PositionCardPrimaryRow(this.label, this.detail, this.value, currentComposer, changedValue);
            case 1:
                return PositionCardKt.PositionCardSecondaryRow(this.label, this.detail, this.value, currentComposer, changedValue);
            // Index 2 and every unmatched index reach this branch.
            default:
                return PositionCardKt.PositionCardDetailRow(this.label, this.detail, this.value, currentComposer, changedValue);
        }
    }
}
