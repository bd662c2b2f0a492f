/*
 * Adapts five icon-button composables to the two-argument Function2 form so each can be re-invoked
 * with a Composer. A constructor captures the icon, label, enabled state, click handler, modifier
 * and the changed and defaults masks. invoke casts its first argument to Composer and forwards the
 * captured values to the composable chosen by id. The second argument is ignored and every branch
 * returns Unit.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOFABKt;
import com.sollazo.designsystem.component.SolarSystem3DObjectInfoPopupKt;
import com.sollazo.feature.telescope.presentation.control.components.TrackingModeSelectorKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonOverlayToggleButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes one of several icon button composables, selected by {@code id}. */
public final class ButtonComposableLambda implements Function2 {
    /**
     * Branch selector: 0, 1, 2 and 3 each have their own case, and any other value falls through
     * to TrackingModeButton.
     */
    public final int id;
    public final ImageVector icon;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * General constructor where id comes last, so the caller picks the branch; ids 2, 3 and any
     * other value can only be set through here, because the other two constructors fix id at 0 and
     * 1.
     */
    public ButtonComposableLambda(ImageVector imageVector, String str, boolean z, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.id = i3;
        this.icon = imageVector;
        this.label = str;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes id at 0, so invoke calls DatePickerKt.d. The parameter order here differs from the
     * order of that call, so a reordering must be checked field by field.
     */
    public ButtonComposableLambda(Function0 function0, ImageVector imageVector, String str, Modifier modifier, boolean z, int i, int i2) {
        this.id = 0;
        this.onClick = function0;
        this.icon = imageVector;
        this.label = str;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes id at 1, and its parameter order (click handler, label, modifier, icon, enabled) is
     * the same order in which MOExtendedFAB receives them.
     */
    public ButtonComposableLambda(Function0 function0, String str, Modifier modifier, ImageVector imageVector, boolean z, int i, int i2) {
        this.id = 1;
        this.onClick = function0;
        this.label = str;
        this.modifier = modifier;
        this.icon = imageVector;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        switch (this.id) {
            case 0:
                DatePickerKt.d(this.icon, this.label, this.enabled, this.onClick, this.modifier, (Composer) obj3, this.changed, this.defaults);
                break;
            case 1:
                // Only this branch rewrites the changed mask: bit 0 is set before
                // updateChangedFlags, so a stored mask of 4 goes in as 5 and a stored 5 stays 5.
                // The other four branches, and defaults here, pass their masks as stored.
                MOFABKt.MOExtendedFAB(this.onClick, this.label, this.modifier, this.icon, this.enabled, (Composer) obj3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 2:
                MoonOverlayToggleButtonsKt.OverlayTogglePillInScope(this.icon, this.label, this.enabled, this.onClick, this.modifier, (Composer) obj3, this.changed, this.defaults);
                break;
            case 3:
                SolarSystem3DObjectInfoPopupKt.PopupActionButton(this.icon, this.label, this.enabled, this.onClick, this.modifier, (Composer) obj3, this.changed, this.defaults);
                break;
            default:
                TrackingModeSelectorKt.TrackingModeButton(this.icon, this.label, this.enabled, this.onClick, this.modifier, (Composer) obj3, this.changed, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
