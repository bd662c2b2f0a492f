/*
 * Replays one of two settings rows that take the same text, checked flag, change callback and
 * modifier. kind 0 calls the checkbox-group item and any other kind calls the visibility section.
 * Both calls set bit 0 of changed, pass it through updateChangedFlags and hand changed1 on as
 * stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SettingsCheckboxGroupKt;
import com.sollazo.designsystem.component.SettingsVisibilitySectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionContent implements Function2 {
    public final String text;
    public final boolean checked;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int kind;

    public SettingsSectionContent(String text, boolean checked, Function1 onChange, Modifier modifier, int i, int i2, int i3) {
        // kind comes last in the constructor and only selects which row function runs.
        this.kind = i3;
        this.text = text;
        this.checked = checked;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The Integer argument is null-checked via getClass() and otherwise ignored.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                SettingsCheckboxGroupKt.SettingsCheckboxItemUpdate(this.text, this.checked, this.onChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // Computing the flag word before the call gives the same value as computing it
                // inline in the other branch.
                int value = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsVisibilitySectionKt.SettingsVisibilitySection(this.text, this.checked, this.onChange, this.modifier, composer2, value, this.changed1);
                return unit;
        }
    }
}
