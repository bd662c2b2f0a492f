/*
 * Captures the arguments of one TileOverlay call from the maps Compose library so the call can be
 * rerun with a new Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.TileProvider;
import com.google.maps.android.compose.TileOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TileOverlayLambda implements Function2 {
    public final TileProvider tileProvider;
    public final boolean fadeIn;
    public final float zIndex;
    public final boolean visible;
    public final float transparency;
    /**
     * Passed to TileOverlay as its last value argument. This class never calls it itself.
     */
    public final Function1 tileCallback;
    public final int changed;
    public final int changedFlags;

    public TileOverlayLambda(TileProvider tileProvider, boolean z, float f, boolean z2, float f2, Function1 function1, int i, int i2) {
        this.tileProvider = tileProvider;
        this.fadeIn = z;
        this.zIndex = f;
        this.visible = z2;
        this.transparency = f2;
        this.tileCallback = function1;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed is adjusted, as updateChangedFlags(changed | 1); changedFlags goes through
        // as stored.
        TileOverlayKt.TileOverlay(this.tileProvider, this.fadeIn, this.zIndex, this.visible, this.transparency, this.tileCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
