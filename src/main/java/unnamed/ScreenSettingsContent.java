/*
 * Defers a call to one of three selector composables that share the same parameter list: value,
 * onValueChange, modifier, Composer, changed mask and defaults. Kind 0 picks equipmentSelector,
 * kind 1 picks labelsSelector, and any other value picks planisphereSettingsSelector. All captured
 * arguments are forwarded in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenSettingsContent implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    public final int value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;
    /**
     * Default-argument mask passed to the target as captured, without the adjustment applied to
     * changed.
     */
    public final int defaults;

    /**
     * The parameter order differs from the field order: kind comes last.
     */
    public ScreenSettingsContent(int value, Function1 onValueChange, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The changedFlags argument is not read. The changed mask captured at construction is passed
     * with bit 0 set through updateChangedFlags, and defaults unchanged.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The mask is rebuilt from the same captured value on every invocation, so each
                // call passes an identical result.
                EquipmentListScreenKt.equipmentSelector(this.value, this.onValueChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            case 1:
                LabelsSettingsDialogKt.labelsSelector(this.value, this.onValueChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            // Any kind other than 0 or 1, including negatives, reaches this branch.
            default:
                PlanisphereSettingsBottomSheetKt.planisphereSettingsSelector(this.value, this.onValueChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
        }
    }
}
