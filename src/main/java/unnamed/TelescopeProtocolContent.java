/*
 * Renders protocol-specific content for a captured TelescopeProtocol, choosing the screen by kind.
 * Kind 0 uses the beta feedback bottom sheet's protocolContent, and any other value uses the
 * connection screen's. The composer and int flags come from the caller at each invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.control.BetaFeedbackBottomSheetKt;

import kotlin.jvm.functions.Function2;

public final class TelescopeProtocolContent implements Function2 {
    public final TelescopeProtocol protocol;
    public final int kind;

    public TelescopeProtocolContent(final TelescopeProtocol protocol, final int kind) {
        this.kind = kind;
        this.protocol = protocol;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Composer composer = (Composer)p0;
        // Casting to int unboxes through Integer, so null flags throw NullPointerException.
        final int intValue = (int)p1;
        final TelescopeProtocol protocol = this.protocol;
        switch (kind) {
            default: {
                return TelescopeConnectionScreenKt.protocolContent(protocol, composer, intValue);
            }
            case 0: {
                return BetaFeedbackBottomSheetKt.protocolContent(protocol, composer, intValue);
            }
        }
    }
}
