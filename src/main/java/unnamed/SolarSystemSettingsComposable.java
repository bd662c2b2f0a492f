/*
 * Calls one of two SettingSelector composables with the same title, options, selected option,
 * selection callback, modifier and masks, as a Function2 taking a Composer and an Integer and
 * returning Unit. Kind 0 uses the version in SolarSystem3DSettingsBottomSheetKt, and every other
 * kind the one in SolarSystemSettingsDialogKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarSystemSettingsComposable implements Function2 {

    public final int kind;
    public final String title;
    public final List options;
    /**
     * selectedOption is an untyped Object, so nothing here checks that it belongs to options.
     */
    public final Object selectedOption;
    public final Function1 onOptionSelected;
    public final Modifier modifier;
    /**
     * changed and defaults go to the target unmodified, with no bit set and no updateChangedFlags
     * call.
     */
    public final int changed;
    public final int defaults;

    public SolarSystemSettingsComposable(
        String title,
        List options,
        Object selectedOption,
        Function1 onOptionSelected,
        Modifier modifier,
        int changed,
        int defaults,
        int kind
    ) {
        // kind arrives as the last constructor argument.
        this.kind = kind;
        this.title = title;
        this.options = options;
        this.selectedOption = selectedOption;
        this.onOptionSelected = onOptionSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        switch (this.kind) {
            case 0 -> {
                // A non-Composer first argument, or a null or non-Integer second argument, throws
                // before the call.
                Composer $composer2 = (Composer) $composer;
                ((Integer) $force).intValue();
                SolarSystem3DSettingsBottomSheetKt.SettingSelector(this.title, this.options, this.selectedOption, this.onOptionSelected, this.modifier, $composer2, this.changed, this.defaults);
                return Unit.INSTANCE;
            }
        }
        Composer $composer3 = (Composer) $composer;
        ((Integer) $force).intValue();
        SolarSystemSettingsDialogKt.SettingSelector(this.title, this.options, this.selectedOption, this.onOptionSelected, this.modifier, $composer3, this.changed, this.defaults);
        return Unit.INSTANCE;
    }
}
