/*
 * Stores the arguments of one call to MoonFeatureOverlayKt.MoonFeatureOverlay and repeats that
 * call when invoked with a Composer. Each invocation passes three flags, seven floats and the
 * modifier in constructor order. Those are followed by the Composer, two refreshed changed masks
 * and the defaults mask as stored. No field is ever reassigned, so repeated invocations pass
 * identical arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the moon feature overlay with the captured arguments. */
public final class MoonFeatureOverlayLambda implements Function2 {
    public final int variant;
    /**
     * The three flags go to the callee as its first, second and last value arguments, around the
     * floats and the modifier.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The seven floats are passed in order value1 to value7, so their order in the constructor
     * must match the callee's parameters.
     */
    public final float value1;
    public final float value2;
    public final float value3;
    public final float value4;
    public final float value5;
    public final float value6;
    public final float value7;
    public final Modifier modifier;
    public final boolean lastFlag;
    /**
     * The first mask gets bit 0, the force bit, before updateChangedFlags, so the overlay runs
     * rather than skips.
     */
    public final int changed;
    /**
     * The second mask goes through updateChangedFlags with no bit added.
     */
    public final int changed1;
    /**
     * Handed on unchanged, unlike the two changed masks.
     */
    public final int defaults;

    /**
     * The variant is the last constructor argument, after changed, changed1 and defaults, so the
     * three masks and the variant are easy to misorder at call sites.
     */
    public MoonFeatureOverlayLambda(boolean z, boolean z2, float f, float f2, float f3, float f4, float f5, float f6, float f7, Modifier modifier, boolean z3, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.value1 = f;
        this.value2 = f2;
        this.value3 = f3;
        this.value4 = f4;
        this.value5 = f5;
        this.value6 = f6;
        this.value7 = f7;
        this.modifier = modifier;
        this.lastFlag = z3;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Composer composer2;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                MoonFeatureOverlayKt.MoonFeatureOverlay(this.firstFlag, this.secondFlag, this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.value7, this.modifier, this.lastFlag, composer, changedFlags, changedFlags1, this.defaults);
                return Unit.INSTANCE;
            default:
                composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                MoonFeatureOverlayKt.MoonFeatureOverlay(this.firstFlag, this.secondFlag, this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.value7, this.modifier, this.lastFlag, composer2, changedFlags2, changedFlags3, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
