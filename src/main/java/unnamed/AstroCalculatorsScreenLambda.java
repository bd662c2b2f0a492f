/*
 * Captures every argument of one showExposureCompensationSlider call so Compose can rerun that
 * slider later. Invoke takes the Composer as its first argument, ignores the second, and replays
 * the stored value, callback, modifier and enabled flag unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsScreenLambda implements Function2 {
    /**
     * The slider's current value, stored as a primitive double and passed back without conversion.
     */
    public final double value;
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int changed1;

    public AstroCalculatorsScreenLambda(double value, Function1 onChange, Modifier modifier, boolean enabled, int changed, int changed1) {
        this.value = value;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed gets bit 0 and goes through updateChangedFlags; changed1, the trailing default
        // mask, is passed as captured.
        AstroCalculatorsScreenKt.showExposureCompensationSlider(this.value, this.onChange, this.modifier, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        // The slider call yields nothing, so Unit is returned to satisfy Function2.
        return Unit.INSTANCE;
    }
}
