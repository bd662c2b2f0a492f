/*
 * Replays a settings slider call with the Composer passed to invoke, ignoring the second argument.
 * Kind 0 draws the alpha slider and any other kind the percentage slider, both with the same
 * title, value, callback, modifier and defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SettingsSliderSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSliderRenderer implements Function2 {
    public final int kind;
    public final String title;
    public final int value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SettingsSliderRenderer(String title, int value, Function1 onValueChange, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.title = title;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                // changed is ORed with 1 before it reaches RecomposeScopeImplKt.a, so 0 becomes 1
                // and 4 becomes 5, while a value with bit 0 already set, such as 3, stays 3.
                int a = RecomposeScopeImplKt.a(i2 | 1);
                SettingsSliderSectionKt.SettingsAlphaSlider(this.title, this.value, this.onValueChange, this.modifier, composer, a, this.defaults);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                // Same adjustment as kind 0; only the slider that is called differs.
                int a = RecomposeScopeImplKt.a(i2 | 1);
                SettingsSliderSectionKt.SettingsPercentageSlider(this.title, this.value, this.onValueChange, this.modifier, composer, a, this.defaults);
                return unit;
            }
        }
    }
}
