/*
 * Wraps an ImageVector and a long colour value in a composable Function2. It forwards them,
 * together with the composer and the Integer argument, to MOZoomButtonsKt.zoomButtonIcon for kind
 * 0 or ObjectListScreenKt.drawTintedIcon for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOZoomButtonsKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;

import kotlin.jvm.functions.Function2;

public final class VectorIconLambda implements Function2 {
    public final int kind;
    public final long color;
    public final ImageVector imageVector;

    public VectorIconLambda(ImageVector imageVector, long j, int i) {
        this.kind = i;
        this.imageVector = imageVector;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        long j = this.color;
        ImageVector imageVector = this.imageVector;
        Composer composer = (Composer) obj;
        // A null Integer fails unboxing with NullPointerException before either helper is called.
        // The long passes through unchanged.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return MOZoomButtonsKt.zoomButtonIcon(imageVector, j, composer, intValue);
            default:
                return ObjectListScreenKt.drawTintedIcon(imageVector, j, composer, intValue);
        }
    }
}
