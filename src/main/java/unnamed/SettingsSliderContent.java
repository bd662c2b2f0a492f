/*
 * Re-invokes the settings slider section with the arguments captured at construction, taking the
 * Composer and an Int from the caller. The Int is only cast and otherwise ignored, so a null value
 * throws. The change flags get bit 0 set before going through updateChangedFlags, and the default
 * flags are passed unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SettingsSliderSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Holds every slider argument as a final field, so each re-invocation passes exactly the values it
 * was built with.
 */
public final class SettingsSliderContent implements Function2 {
    public final String title;
    public final float value;
    public final Function1 onValueChange;
    public final ClosedFloatingPointRange valueRange;
    public final Modifier modifier;
    public final int steps;
    public final Function1 onValueChangeFinished;
    public final String label;
    public final String valueText;
    public final int changedBits;
    public final int defaultsBits;

    public SettingsSliderContent(String title, float value, Function1 onValueChange, ClosedFloatingPointRange valueRange, Modifier modifier, int steps, Function1 onValueChangeFinished, String label, String valueText, int changedBits, int defaultsBits) {
        this.title = title;
        this.value = value;
        this.onValueChange = onValueChange;
        this.valueRange = valueRange;
        this.modifier = modifier;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.label = label;
        this.valueText = valueText;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: changedBits 6 becomes 7 after the OR, and that value is what updateChangedFlags
        // receives.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Arguments must stay in the order SettingsSliderSection declares; title and label are
        // both Strings, so swapping them would still compile.
        SettingsSliderSectionKt.SettingsSliderSection(this.title, this.value, this.onValueChange, this.valueRange, this.modifier, this.steps, this.onValueChangeFinished, this.label, this.valueText, composer, changed, this.defaultsBits);
        return Unit.INSTANCE;
    }
}
