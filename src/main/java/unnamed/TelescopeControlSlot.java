package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.core.telescope.model.TrackingMode;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the tracking section. Kind 0 replays updateTrackingSection and any other kind
 * replays updateTrackingSectionAlt, both with identical arguments.
 */
public final class TelescopeControlSlot implements Function2 {
    public final int kind;
    public final TelescopeProtocol protocol;
    public final TrackingMode trackingMode;
    public final Function1 onChange;
    public final Modifier modifier;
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
                // The second argument is unboxed and discarded. changed and defaultFlags are
                // passed exactly as captured, with no bit set.
                TelescopeControlScreenKt.updateTrackingSection(this.protocol, this.trackingMode, this.onChange, this.modifier, composer, this.changed, this.defaultFlags);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TelescopeControlScreenKt.updateTrackingSectionAlt(this.protocol, this.trackingMode, this.onChange, this.modifier, composer2, this.changed, this.defaultFlags);
                return Unit.a;
        }
    }
}
