/*
 * Stores the arguments of one of five row or tooltip calls in a shared set of fields, and replays
 * that call when invoked with a Composer. Three constructors fix kind to 0, 2 or 4. The general
 * constructor takes kind from its caller, and invoke reads it as 1 or 3; any value outside 0 to 3
 * falls to the satellite group row. Because first and second are cast back per kind, a kind that
 * does not match the stored objects fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MODrawerMenuItem;
import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.designsystem.component.PositionCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonOverlayToggleButtonsKt;
import com.sollazo.mobileobservatorypro.presentation.compose.satellites.SatelliteDisplayGroupControlsKt;
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes one of several composables, chosen by kind.
public final class ComposableCallAdapter implements Function2 {

    /**
     * Dispatch key: 0 calls BasicTooltipKt.d, 1 calls DrawerMenuItemRow, 2 calls
     * MoonOverlayToggleButtons, 3 calls PositionValueRow, and every other value calls
     * SatelliteDisplayGroupRow.
     */
    public final int kind;
    /**
     * Untyped because each kind stores something different here and in second: a tooltip state and
     * a Function2, a menu item and a Function0, two Function0 values, two Strings, or a group and
     * a Function1.
     */
    public final Object first;
    public final boolean selected;
    public final boolean enabled;
    public final Object second;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    /**
     * Kind 0 constructor. The tooltip state lands in first and the Function2 in second, matching
     * the casts in case 0.
     */
    public ComposableCallAdapter(boolean z, BasicTooltipState basicTooltipState, boolean z2, Modifier modifier, Function2 function2, int i, int i2) {
        this.kind = 0;
        this.selected = z;
        this.first = basicTooltipState;
        this.enabled = z2;
        this.modifier = modifier;
        this.second = function2;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Kind 2 constructor. The two Function0 values are kept in call order, with the first argument
     * in first and the second in second.
     */
    public ComposableCallAdapter(boolean z, boolean z2, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.kind = 2;
        this.selected = z;
        this.enabled = z2;
        this.first = function0;
        this.second = function02;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * General constructor; its last argument becomes kind. Its order of first, second, modifier,
     * selected, enabled is the same as the argument order of DrawerMenuItemRow and
     * PositionValueRow, the calls made for kinds 1 and 3.
     */
    public ComposableCallAdapter(Object first, Object second, Modifier modifier, boolean selected, boolean enabled, int changed, int changed1, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 4 constructor. invoke reaches it through the default branch, so kind 4 and any unlisted
     * kind behave the same.
     */
    public ComposableCallAdapter(SatelliteDisplayGroup first, boolean selected, boolean enabled, Function1 second, Modifier modifier, int changed, int changed1) {
        this.kind = 4;
        this.first = first;
        this.selected = selected;
        this.enabled = enabled;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                BasicTooltipState state = (BasicTooltipState) first;
                Function2 function2 = (Function2) second;
                ((Integer) obj2).getClass();
                // Every kind sets bit 0 of the first flag word and applies updateChangedFlags;
                // the second word, the default mask, passes through unchanged.
                BasicTooltipKt.d(this.selected, state, this.enabled, this.modifier, function2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            // From here on the Integer is unboxed with intValue instead of getClass. Either way
            // its value is dropped, and only a null or non-Integer argument changes the outcome,
            // by throwing before the call.
            case 1:
                MODrawerMenuItem item = (MODrawerMenuItem) first;
                Function0 function0 = (Function0) second;
                ((Integer) obj2).intValue();
                MONavigationDrawerKt.DrawerMenuItemRow(item, function0, this.modifier, this.selected, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            case 2:
                Function0 function02 = (Function0) first;
                Function0 function03 = (Function0) second;
                ((Integer) obj2).intValue();
                // The two booleans lead this call, ahead of the two Function0 values kept in
                // constructor order.
                MoonOverlayToggleButtonsKt.MoonOverlayToggleButtons(this.selected, this.enabled, function02, function03, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            case 3:
                // Kind 3 expects two Strings. An instance built with kind 3 and other objects
                // fails at these casts, before any composition work.
                String text = (String) first;
                String contentDescription = (String) second;
                ((Integer) obj2).intValue();
                PositionCardKt.PositionValueRow(text, contentDescription, this.modifier, this.selected, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;

            default:
                SatelliteDisplayGroup group = (SatelliteDisplayGroup) first;
                Function1 function1 = (Function1) second;
                ((Integer) obj2).intValue();
                SatelliteDisplayGroupControlsKt.SatelliteDisplayGroupRow(group, this.selected, this.enabled, function1, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
        }
    }
}
