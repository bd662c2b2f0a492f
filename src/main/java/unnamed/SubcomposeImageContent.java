/*
 * Holds every argument of a Coil SubcomposeAsyncImageContent call and makes that call when invoked
 * with a Composer, returning Unit. The Integer second argument is only cast and unboxed. Bit 0 of
 * changedBits is set before updateChangedFlags, and changedBits2 is passed unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SubcomposeAsyncImageKt;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubcomposeImageContent implements Function2 {
    /**
     * The SubcomposeAsyncImageScope the content is drawn in; it is passed as the first argument.
     */
    public final SubcomposeAsyncImageScope scope;
    public final Modifier modifier;
    public final Painter painter;
    public final String contentDescription;
    public final Alignment alignment;
    public final ContentScale contentScale;
    /**
     * Forwarded as is; no range check is made here.
     */
    public final float alpha;
    public final ColorFilter colorFilter;
    public final boolean clipToBounds;
    public final int changedBits;
    public final int changedBits2;

    public SubcomposeImageContent(SubcomposeAsyncImageScope scope, Modifier modifier, Painter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean clipToBounds, int changedBits, int changedBits2) {
        this.scope = scope;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clipToBounds = clipToBounds;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: changedBits 0 becomes 1, and 1 stays 1, before updateChangedFlags; every other
        // argument comes from a final field, so each call uses the values given at construction.
        SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(this.scope, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clipToBounds, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
        return Unit.INSTANCE;
    }
}
