/*
 * Routes a Composer and a changed value to one of two content composables, chosen by variant. Both
 * get the same captured text and value-change callback, and the target's result is returned as the
 * result of invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerSettingsLambda implements Function2 {
    public final int variant;
    public final String text;
    /**
     * Passed to the target, never called here.
     */
    public final Function1 onValueChange;

    public PickerSettingsLambda(int variant, String text, Function1 onValueChange) {
        this.variant = variant;
        this.text = text;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The unboxed Integer is forwarded as received. No bit is added and updateChangedFlags is
        // not called, because this object captures no mask of its own.
        int changedValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // Variant 0 selects the location picker. Any other value falls to the widget
                // settings content.
                return LocationPickerBottomSheetKt.locationPickerSheetContent(this.text, this.onValueChange, composer, changedValue);
            default:
                return WidgetSettingsScreenKt.widgetSettingsContent(this.text, this.onValueChange, composer, changedValue);
        }
    }
}
