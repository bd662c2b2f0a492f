/*
 * Replays one MOHorizonProfileGraph call with the arguments captured at construction each time it
 * is invoked with a Composer. The incoming Integer is unboxed but not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOHorizonProfileGraphKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HorizonProfileGraphLambda implements Function2 {
    public final float[] profile;
    public final Modifier modifier;
    public final boolean enabled;
    public final float width;
    public final Function0 onTap;
    public final int changed;
    public final int defaults;

    public HorizonProfileGraphLambda(float[] fArr, Modifier modifier, boolean z, float f, Function0 function0, int i, int i2) {
        this.profile = fArr;
        this.modifier = modifier;
        this.enabled = z;
        this.width = f;
        this.onTap = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the captured changed mask is set through updateChangedFlags before the
        // call, while defaults goes through as captured. The profile array is the same reference
        // the constructor received, so changes made to it after construction are seen by the
        // replayed call.
        MOHorizonProfileGraphKt.MOHorizonProfileGraph(this.profile, this.modifier, this.enabled, this.width, this.onTap, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
