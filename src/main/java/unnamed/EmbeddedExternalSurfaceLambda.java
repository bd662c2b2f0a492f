/*
 * Replays an embedded external surface composable with arguments captured earlier. Compose calls
 * invoke with a Composer and an Integer. invoke then recomputes the changed mask and calls
 * AndroidEmbeddedExternalSurface_sv6N_fY again with the stored modifier, z-order flag, background
 * color, matrix and init callback.
 */
package unnamed;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmbeddedExternalSurfaceLambda implements Function2 {
    public final Modifier modifier;
    public final boolean zOrderOnTop;
    public final long backgroundColor;
    public final float[] matrix;
    public final Function1 onInitialized;
    /**
     * Changed mask from the original call. On each replay it is ORed with 1 and passed through
     * updateChangedFlags, while changedFlags2 is forwarded as is.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public EmbeddedExternalSurfaceLambda(Modifier modifier, boolean zOrderOnTop, long backgroundColor, float[] matrix, Function1 onInitialized, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.zOrderOnTop = zOrderOnTop;
        this.backgroundColor = backgroundColor;
        this.matrix = matrix;
        this.onInitialized = onInitialized;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed and then discarded, so only the stored masks feed the
        // call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AndroidExternalSurface_androidKt.AndroidEmbeddedExternalSurface_sv6N_fY(this.modifier, this.zOrderOnTop, this.backgroundColor, this.matrix, this.onInitialized, composer, changed, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
