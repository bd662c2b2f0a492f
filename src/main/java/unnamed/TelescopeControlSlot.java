/*
 * Re-runs one of two tracking-section composables from the telescope control screen. It uses a
 * protocol, a tracking mode, a change callback and a modifier captured at construction. Kind 0
 * reaches updateTrackingSection and any other value reaches updateTrackingSectionAlt. Both receive
 * the same arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.core.telescope.model.TrackingMode;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TelescopeControlSlot implements Function2 {
    /**
     * Supplied by the caller; only 0 is handled separately.
     */
    public final int kind;
    public final TelescopeProtocol protocol;
    public final TrackingMode trackingMode;
    /**
     * Forwarded untouched; this class never calls it.
     */
    public final Function1 onChange;
    public final Modifier modifier;
    /**
     * A captured 2 is sent on as updateChangedFlags(3).
     */
    public final int changed;
    public final int defaultFlags;

    public TelescopeControlSlot(TelescopeProtocol protocol, TrackingMode trackingMode, Function1 onChange, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.protocol = protocol;
        this.trackingMode = trackingMode;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The second argument is unboxed and discarded. changed gets bit 0 and goes
                // through updateChangedFlags; defaultFlags is passed as captured.
                TelescopeControlScreenKt.updateTrackingSection(this.protocol, this.trackingMode, this.onChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Same masks as the kind 0 branch, so the two targets differ only in which
                // function runs.
                TelescopeControlScreenKt.updateTrackingSectionAlt(this.protocol, this.trackingMode, this.onChange, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
