/*
 * Supplies Compose content lambdas that take a scope receiver, the Composer and the changed
 * Integer, and forwards them with a stored flag and label to one of four composable helpers chosen
 * by caseIndex. The receiver is cast to RowScope in cases 0 to 2 and to PaddingValues otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.webpages.presentation.WebViewScreenKt;
import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheetKt;

import kotlin.jvm.functions.Function3;

/**
 * For Compose lambdas.
 */
public final class ComposeFunction3Adapter implements Function3 {
    /**
     * Values 0, 1 and 2 pick their own helper; any other value goes to webViewContent.
     */
    public final int caseIndex;
    public final boolean enabled;
    public final String label;

    public ComposeFunction3Adapter(boolean enabled, String label, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object receiver, Object p2, Object p3) {
        switch (this.caseIndex) {
            case 0:
                return EventDetailScreenKt.horizonModeToggleButtonContent(this.enabled, this.label, (RowScope) receiver, (Composer) p2, (Integer) p3);
            case 1:
                return RateAppBottomSheetKt.laterLabel(this.enabled, this.label, (RowScope) receiver, (Composer) p2, (Integer) p3);
            case 2:
                return RateAppBottomSheetKt.neverAskAgainLabel(this.enabled, this.label, (RowScope) receiver, (Composer) p2, (Integer) p3);
            default:
                return WebViewScreenKt.webViewContent(this.enabled, this.label, (PaddingValues) receiver, (Composer) p2, (Integer) p3);
        }
    }
}
