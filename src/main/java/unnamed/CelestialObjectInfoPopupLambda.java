/*
 * Re-invokes one of two popup composables with the icon bitmap, size, label and click callback
 * captured at construction, so Compose can rerun the call with the same inputs. The kind field
 * picks the target: 0 calls showFloatingImageOverlay, and any other value calls
 * showFloatingImageOverlayAgain. Both targets receive identical arguments.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CelestialObjectInfoPopupLambda implements Function2 {
    public final int kind;
    public final Bitmap $icon;
    public final int $iconSize;
    public final String $label;
    public final Function0 $onClick;
    /**
     * Changed-flags mask from the original call; invoke sets its force bit before forwarding it.
     */
    public final int $$changed;

    public CelestialObjectInfoPopupLambda(Bitmap icon, int iconSize, String label, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.$icon = icon;
        this.$iconSize = iconSize;
        this.$label = label;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The Int second argument of the (Composer, Int) pair is only null-checked by the
                // getClass call and does not affect the call.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The captured mask gets the force bit and goes through updateChangedFlags.
                CelestialObjectInfoPopupKt.showFloatingImageOverlay(this.$icon, this.$iconSize, this.$label, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return unit;
            // Reached for kind 1 and for any other nonzero kind.
            default:
                composer = (Composer) p0;
                ((Integer) p1).getClass();
                CelestialObjectInfoPopupKt.showFloatingImageOverlayAgain(this.$icon, this.$iconSize, this.$label, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return unit;
        }
    }
}
