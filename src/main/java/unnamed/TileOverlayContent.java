/*
 * Restart lambda that re-calls TileOverlay with every stored overlay argument and the composer
 * passed in. defaultFlags is forwarded untouched.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.TileProvider;
import com.google.maps.android.compose.TileOverlayKt;
import com.google.maps.android.compose.TileOverlayState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TileOverlayContent implements Function2 {
    public final TileProvider tileProvider;
    public final TileOverlayState overlayState;
    public final boolean fadeIn;
    public final float zIndex;
    public final boolean visible;
    public final float transparency;
    public final Function1 onLoaded;
    public final int changedFlags;
    /**
     * Passed through unchanged, whereas changedFlags is adjusted at the call.
     */
    public final int defaultFlags;

    public TileOverlayContent(TileProvider tileProvider, TileOverlayState overlayState, boolean fadeIn, float zIndex, boolean visible, float transparency, Function1 onLoaded, int changedFlags, int defaultFlags) {
        this.tileProvider = tileProvider;
        this.overlayState = overlayState;
        this.fadeIn = fadeIn;
        this.zIndex = zIndex;
        this.visible = visible;
        this.transparency = transparency;
        this.onLoaded = onLoaded;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedVal = ((Integer) changed).intValue();
        // changedFlags is ORed with 1 and run through updateChangedFlags. The changed value
        // unboxed above does not reach the call, but a non-Integer there throws before TileOverlay
        // runs.
        TileOverlayKt.TileOverlay(this.tileProvider, this.overlayState, this.fadeIn, this.zIndex, this.visible, this.transparency, this.onLoaded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
