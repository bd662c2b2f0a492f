/*
 * Sets accessibility semantics on the SemanticsPropertyReceiver it is invoked with. The content
 * description is always set to primaryText, and the state description is set to secondaryText only
 * when includeSecondary is true.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsConfigurator implements Function1 {
    public final int kind;
    public final String primaryText;
    public final boolean includeSecondary;
    public final String secondaryText;

    /**
     * Takes primaryText before secondaryText and the flag last, an order unlike the field order.
     */
    public SemanticsConfigurator(int kind, String primaryText, String secondaryText, boolean includeSecondary) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.includeSecondary = includeSecondary;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.secondaryText;
        boolean z = this.includeSecondary;
        String str2 = this.primaryText;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0:
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, str2);
                if (z) {
                    SemanticsPropertiesKt.setStateDescription(semanticsPropertyReceiver, str);
                }
                return unit;
            // Every other kind runs the same two steps as kind 0, so the kind does not change the
            // outcome.
            default:
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, str2);
                if (z) {
                    SemanticsPropertiesKt.setStateDescription(semanticsPropertyReceiver, str);
                }
                return unit;
        }
    }
}
