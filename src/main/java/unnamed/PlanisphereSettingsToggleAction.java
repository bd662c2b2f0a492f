/*
 * Builds a no-argument action that, when the captured enabled flag is set, sends the negation of
 * the captured value to the toggle callback; when disabled it does nothing and still returns Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanisphereSettingsToggleAction implements Function0 {
    public final boolean enabled;
    public final Function1 onToggle;
    public final boolean value;

    public PlanisphereSettingsToggleAction(boolean z, Function1 function1, boolean z2) {
        this.enabled = z;
        this.onToggle = function1;
        this.value = z2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Set set = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
        // Example: value true gives onToggle(false); enabled false skips the call entirely.
        if (this.enabled) {
            this.onToggle.invoke(Boolean.valueOf(!this.value));
        }
        return Unit.INSTANCE;
    }
}
