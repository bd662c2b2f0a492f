/*
 * Holds every argument of one image composable call so the call can be replayed later. The
 * constructor captures the modifier, painter, description, alignment, scale, alpha, color filter,
 * visibility flag and changed value. invoke passes them unchanged to AsyncImageKt.b, together with
 * the Composer it receives. The fields are final, so each invoke repeats the call with the same
 * captured references.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AsyncImageWrapper implements Function2 {
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ AsyncImagePainter $painter;
    public final /* synthetic */ String $contentDescription;
    public final /* synthetic */ Alignment $alignment;
    public final /* synthetic */ ContentScale $contentScale;
    public final /* synthetic */ float $alpha;
    public final /* synthetic */ ColorFilter $colorFilter;
    public final /* synthetic */ boolean $isVisible;
    public final /* synthetic */ int $$changed;

    public AsyncImageWrapper(final Modifier modifier, final AsyncImagePainter painter, final String contentDescription, final Alignment alignment, final ContentScale contentScale, final float alpha, final ColorFilter colorFilter, final boolean isVisible, final int changed) {
        $modifier = modifier;
        $painter = painter;
        $contentDescription = contentDescription;
        $alignment = alignment;
        $contentScale = contentScale;
        $alpha = alpha;
        $colorFilter = colorFilter;
        $isVisible = isVisible;
        $$changed = changed;
    }

    @Override
    public final /* synthetic */ Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer and the second an Integer. getClass on the Integer
        // only rejects null, and its value is otherwise ignored, so a null or a wrong type throws
        // before b is reached.
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        AsyncImageKt.b(
                $modifier,
                $painter,
                $contentDescription,
                $alignment,
                $contentScale,
                $alpha,
                $colorFilter,
                $isVisible,
                composer,
                $$changed
        );
        return Unit.INSTANCE;
    }
}
