/*
 * Wraps one of three telescope protocol status composables in a Function2 that takes a Composer,
 * passing each of them the same captured protocol, alignment status and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.telescope.model.MountAlignmentStatus;
import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TelescopeControlComposableLambda implements Function2 {
    /**
     * Read only in invoke and fixed at construction, so one instance always draws the same
     * composable.
     */
    public final int variant;
    public final TelescopeProtocol protocol;
    public final MountAlignmentStatus alignmentStatus;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * variant comes last in the parameter list but is stored first; it is an int like changed and
     * defaults, so a misplaced argument still compiles.
     */
    public TelescopeControlComposableLambda(TelescopeProtocol protocol, MountAlignmentStatus alignmentStatus, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.protocol = protocol;
        this.alignmentStatus = alignmentStatus;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Number; its int value is read and dropped, so
        // only the Composer affects the call.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // All three variants receive the same arguments. Each variant sets bit 0 of changed and
        // passes it through updateChangedFlags, and defaults is always forwarded as is. Variant 0 draws the header, 1 the indicator, and any other value
        // the details.
        switch (this.variant) {
            case 0:
                TelescopeControlScreenKt.ProtocolStatusHeader(this.protocol, this.alignmentStatus, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                TelescopeControlScreenKt.ProtocolStatusIndicator(this.protocol, this.alignmentStatus, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                TelescopeControlScreenKt.ProtocolStatusDetails(this.protocol, this.alignmentStatus, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
