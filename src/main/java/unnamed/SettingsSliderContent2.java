/*
 * A restart lambda that replays one of two slider sections from SettingsSliderSectionKt with a
 * stored label, value, change callback, modifier and range. Variant 0 calls
 * SettingsSizeMultiplierSlider and any other variant calls SettingsMagnitudeLimitSlider. Both get
 * the same arguments, with changed re-encoded after its lowest bit is set and defaultFlags passed
 * as is.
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

public final class SettingsSliderContent2 implements Function2 {
    public final int variant;
    public final String label;
    /**
     * Captured once and final, so each replay shows this value; a new value needs a new instance.
     */
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * Handed to the slider as given; nothing here checks that value lies inside it.
     */
    public final ClosedFloatingPointRange valueRange;
    public final int changed;
    public final int defaultFlags;

    public SettingsSliderContent2(String label, float value, Function1 onValueChange, Modifier modifier, ClosedFloatingPointRange valueRange, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.valueRange = valueRange;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Bit 0 is set before re-encoding, so a stored changed of 4 goes in as
                // updateChangedFlags(5).
                SettingsSliderSectionKt.SettingsSizeMultiplierSlider(this.label, this.value, this.onValueChange, this.modifier, this.valueRange, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Takes exactly the same arguments as the size-multiplier branch, so both branches
                // must change together.
                SettingsSliderSectionKt.SettingsMagnitudeLimitSlider(this.label, this.value, this.onValueChange, this.modifier, this.valueRange, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultFlags);
                return unit;
            }
        }
    }
}
