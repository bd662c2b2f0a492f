/*
 * Stores two doubles, a flag, a label and a changed mask. When invoked with a Composer, it passes
 * them unchanged to FovFrameSettingsContentKt.rebuildFovDisplay and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FovFrameSettingsLambda implements Function2 {
    public final double fieldOfViewX;
    public final double fieldOfViewY;
    public final boolean enabled;
    public final String label;
    public final int changed;

    /**
     * Parameters keep the field order. The two doubles reach rebuildFovDisplay as its first and
     * second arguments, so swapping them at construction swaps them in the call.
     */
    public FovFrameSettingsLambda(double d, double d2, boolean z, String str, int i) {
        this.fieldOfViewX = d;
        this.fieldOfViewY = d2;
        this.enabled = z;
        this.label = str;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gets the low bit and goes through updateChangedFlags. The Integer argument is
        // only type-checked.
        FovFrameSettingsContentKt.rebuildFovDisplay(this.fieldOfViewX, this.fieldOfViewY, this.enabled, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
