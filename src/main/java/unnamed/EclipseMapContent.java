/*
 * Replays one of three small composables, each taking a long, a String, a Composer and a change
 * mask, and picks the callee by variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MODataTableKt;
import com.sollazo.feature.events.presentation.components.LunarEclipseVisibilityMapKt;
import com.sollazo.feature.events.presentation.components.SolarEclipsePathMapKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EclipseMapContent implements Function2 {
    public final int variant;
    /**
     * Passed as the first argument to whichever callee variant selects, with label second.
     */
    public final long value;
    public final String label;
    public final int changedBits;

    /**
     * Here changedBits comes first and variant second, so callers must not swap these two ints.
     * Any variant value is accepted.
     */
    public EclipseMapContent(final int changedBits, final int variant, final long value, final String label) {
        this.variant = variant;
        this.value = value;
        this.label = label;
        this.changedBits = changedBits;
    }

    /**
     * Shortcut for the secondary-row case: variant is fixed at 1, and the other values are taken
     * in label, value, mask order.
     */
    public EclipseMapContent(final String label, final long value, final int changedBits) {
        variant = 1;
        this.label = label;
        this.value = value;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Variant 0 draws the lunar legend item, 1 the secondary row, and any other value the
        // solar legend item. The mask gets bit 0 and goes through
        // updateChangedFlags.
        if (variant != 0) {
            if (variant != 1) {
                // Both casts throw ClassCastException if invoke gets anything but a Composer and
                // an Integer.
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                SolarEclipsePathMapKt.solarLegendItem(this.value, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }
            final Composer composer2 = (Composer) o;
            ((Integer) o2).intValue();
            MODataTableKt.secondaryRow(this.value, this.label, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
        }
        final Composer composer3 = (Composer) o;
        ((Integer) o2).intValue();
        LunarEclipseVisibilityMapKt.legendItem(this.value, this.label, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
