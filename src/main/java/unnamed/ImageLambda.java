/*
 * Captures the arguments of one Compose Image call so the runtime can repeat it through Function2
 * with a Composer and an Integer. invoke drops the Integer and sets bit 0 on the stored changed
 * word before passing it through updateChangedFlags. It then calls ImageKt.Image with the stored
 * painter, description, modifier, alignment, scale, alpha and color filter, followed by the
 * defaults word unchanged.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int changed;
    public final int defaults;

    public ImageLambda(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed, int defaults) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a stored changed of 6 becomes 6 | 1 = 7 before updateChangedFlags. The
        // defaults word is never modified.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ImageKt.Image(this.painter, this.contentDescription, this.modifier, this.alignment, this.contentScale, this.alpha, this.colorFilter, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
