/*
 * Calls one of two settings slider composables again with the arguments captured in the
 * constructor, taking only the Composer at call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SettingsSliderSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSliderLambda implements Function2 {
    public final int switchIndex;
    public final String label;
    public final float sliderValue;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * Adjusted before each call, while extraFlags is forwarded untouched.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The index is the last argument, after the two flag values.
     */
    public SettingsSliderLambda(String str, float f, Function1 function1, Modifier modifier, int i, int i2, int i3) {
        this.switchIndex = i3;
        this.label = str;
        this.sliderValue = f;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 goes only through getClass, which throws NullPointerException when it is null.
        p2.getClass();
        // Sets the lowest bit of the stored flags before passing them through
        // RecomposeScopeImplKt.a: stored flags of 6 become 7, and 7 stays 7.
        int updateChanged = RecomposeScopeImplKt.a(this.changedFlags | 1);
        return switch (this.switchIndex) {
            // Index 0 draws the elevation slider. Any other index draws the Telrad circle slider
            // with the same label, value, callback, modifier and flags.
            case 0 -> {
                SettingsSliderSectionKt.SettingsElevationSlider(this.label, this.sliderValue, this.onValueChange, this.modifier, composer, updateChanged, this.extraFlags);
                yield Unit.a;
            }
            default -> {
                SettingsSliderSectionKt.SettingsTelradCircleSlider(this.label, this.sliderValue, this.onValueChange, this.modifier, composer, updateChanged, this.extraFlags);
                yield Unit.a;
            }
        };
    }
}
