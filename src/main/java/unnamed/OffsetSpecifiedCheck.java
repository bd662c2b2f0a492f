/*
 * Reports, as a Boolean, whether a value read from an OffsetProvider differs from a fixed bit
 * pattern once masked. Both variants compute the same result.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class OffsetSpecifiedCheck implements Function0 {
    public final int variant;
    public final OffsetProvider provider;

    public OffsetSpecifiedCheck(OffsetProvider offsetProvider, int i) {
        this.variant = i;
        this.provider = offsetProvider;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        switch (this.variant) {
            case 0:
                // The mask clears some bits of the value from a() before the comparison, and the
                // result is true only when the masked value is not equal to the constant.
                if ((this.provider.a() & 9223372034707292159L) != 9205357640488583168L) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if ((this.provider.a() & 9223372034707292159L) != 9205357640488583168L) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
