/*
 * Captures the two decimal values, two boolean flags, four callbacks and the changed flag of one
 * DecimalCoordinateEntry call, then replays that call when invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoordinateEntrySheetContent implements Function2 {
    public final double primaryValue;
    public final double secondaryValue;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onPrimaryChange;
    public final Function1 onSecondaryChange;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    /**
     * This is the only flag word kept. Unlike the card wrapper there is no default mask, so
     * DecimalCoordinateEntry receives just one flag argument.
     */
    public final int changed;

    /**
     * Argument order matches the order DecimalCoordinateEntry takes them, so each value lands in
     * the same position at invoke.
     */
    public CoordinateEntrySheetContent(double primaryValue, double secondaryValue, boolean enabled, boolean visible, Function1 onPrimaryChange, Function1 onSecondaryChange, Function1 onConfirm, Function1 onDismiss, int changed) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.enabled = enabled;
        this.visible = visible;
        this.onPrimaryChange = onPrimaryChange;
        this.onSecondaryChange = onSecondaryChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The captured changed is forwarded with bit 0 set and its flags updated, like the card
        // and spinner wrappers. The flag given to invoke is only cast.
        MOCoordinateEntryBottomSheetKt.DecimalCoordinateEntry(this.primaryValue, this.secondaryValue, this.enabled, this.visible, this.onPrimaryChange, this.onSecondaryChange, this.onConfirm, this.onDismiss, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // Returns Unit whatever the entry composes, as Function2 requires a result.
        return Unit.INSTANCE;
    }
}
