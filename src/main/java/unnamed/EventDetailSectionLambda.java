/*
 * Replays one call to showSolarEclipsePathShadowToggleCard with the visibility flag, toggle
 * callback, checked flag, modifier and enabled flag captured at construction, passing the Composer
 * received at invoke time and returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDetailSectionLambda implements Function2 {
    public final boolean visible;
    public final Function1 onToggle;
    public final boolean checked;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are stored in the order the toggle card expects them, with the changed mask and
     * defaults mask last; the defaults mask is later passed through untouched.
     */
    public EventDetailSectionLambda(boolean z, Function1 function1, boolean z2, Modifier modifier, boolean z3, int i, int i2) {
        this.visible = z;
        this.onToggle = function1;
        this.checked = z2;
        this.modifier = modifier;
        this.enabled = z3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Casting p1 fails with ClassCastException if the caller passes anything but a Composer.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // changed gets bit 0 and goes through updateChangedFlags. p2 is only null-checked.
        EventDetailScreenKt.showSolarEclipsePathShadowToggleCard(this.visible, this.onToggle, this.checked, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
