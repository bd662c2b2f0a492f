/*
 * Re-runs the CompactSettingsSlider composable with arguments captured at construction, in the
 * shape of a restartable Compose call. The runtime supplies a Composer and a changed mask, and
 * invoke forwards every stored argument together with that Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactSettingsSliderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class CompactSettingsSliderComposable implements Function2 {
    public final long colors;
    /**
     * Passed unchanged as the last argument of the slider call.
     */
    public final int defaultBits;
    public final Modifier modifier;
    public final List marks;
    public final Function0 onValueChangeFinished;
    public final Function1 onValueChange;
    public final Function1 valueFormatter;
    public final ClosedFloatingPointRange valueRange;
    /**
     * The changed mask recorded when the slider was first called; invoke reuses it rather than the
     * mask it receives.
     */
    public final int changedFlags;
    public final String title;
    public final float value;
    public final String valueLabel;

    public CompactSettingsSliderComposable(String title, float value, Function1 onValueChange, ClosedFloatingPointRange valueRange, String valueLabel, Modifier modifier, List marks, Function0 onValueChangeFinished, Function1 valueFormatter, long colors, int changedFlags, int defaultBits) {
        this.title                      = title;
        this.value                      = value;
        this.onValueChange              = onValueChange;
        this.valueRange                 = valueRange;
        this.valueLabel                 = valueLabel;
        this.modifier                   = modifier;
        this.marks                      = marks;
        this.onValueChangeFinished      = onValueChangeFinished;
        this.valueFormatter             = valueFormatter;
        this.colors                     = colors;
        this.changedFlags               = changedFlags;
        this.defaultBits                = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed in before updateChangedFlags, so a stored mask of 6 reaches that call as
        // 7; defaultBits travels unmodified.
        CompactSettingsSliderKt.CompactSettingsSlider_6RhP_wg(this.title, this.value, this.onValueChange, this.valueRange, this.valueLabel, this.modifier, this.marks, this.onValueChangeFinished, this.valueFormatter, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
