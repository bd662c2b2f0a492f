/*
 * Wraps one call to ApparentDiametersScreenKt.ApparentDiameterRow as a two-argument function. The
 * constructor captures every argument except the Composer. invoke supplies that Composer from its
 * first parameter and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ApparentDiametersContent implements Function2 {
    public final double apparentDiameter;
    public final float scale;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public ApparentDiametersContent(double apparentDiameter, float scale, Function1 onChange, Modifier modifier, int changedFlags, int changedFlags2) {
        this.apparentDiameter = apparentDiameter;
        this.scale = scale;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ApparentDiametersScreenKt.ApparentDiameterRow(this.apparentDiameter, this.scale, this.onChange, this.modifier, composer, this.changedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
