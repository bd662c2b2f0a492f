/*
 * Handles changes from an hour picker and a period picker through two MutableIntState holders. It
 * keeps the stored hour in line with the chosen period.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HourFormatLambda implements Function1 {
    public final MutableIntState $hour$delegate;
    public final MutableIntState $period$delegate;
    public final int variant;

    /**
     * The period state comes first and the hour state second. Both are references to holders
     * created by the caller, so writes made here are seen there.
     */
    public HourFormatLambda(MutableIntState periodState, MutableIntState hourState, int variant) {
        this.variant = variant;
        this.$period$delegate = periodState;
        this.$hour$delegate = hourState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Variant 0 turns a 12-hour value into a 24-hour one using the period;
        // otherwise the period changes and the stored hour moves by 12 to match it.
        if (this.variant == 0) {
            // With period 0, a value of 12 becomes 0 and 3 stays 3. With any other period, 12
            // stays 12 and 3 becomes 15.
            this.$hour$delegate.setIntValue(this.$period$delegate.getIntValue() == 0 ? ((Integer) value).intValue() == 12 ? 0 : ((Integer) value).intValue() : ((Integer) value).intValue() == 12 ? 12 : ((Integer) value).intValue() + 12);
        } else {
            this.$period$delegate.setIntValue(((Integer) value).intValue());
            // Examples: hour 15 with new period 0 gives 3, hour 3 with new period 1 gives 15, and
            // hour 9 with period 0 stays 9.
            this.$hour$delegate.setIntValue(((Integer) value).intValue() == 0 ? this.$hour$delegate.getIntValue() >= 12 ? this.$hour$delegate.getIntValue() - 12 : this.$hour$delegate.getIntValue() : this.$hour$delegate.getIntValue() < 12 ? this.$hour$delegate.getIntValue() + 12 : this.$hour$delegate.getIntValue());
        }
        return Unit.INSTANCE;
    }
}
