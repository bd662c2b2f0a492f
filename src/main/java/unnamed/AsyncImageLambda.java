/*
 * Holds every argument of one SubcomposeAsyncImageKt.a call so the call can be made later as a
 * two-argument function of a Composer and a boxed Integer. The constructor stores its fifteen
 * values as given. invoke passes them back in the same order, with the supplied Composer placed
 * just before the three flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageState;
import coil.compose.SubcomposeAsyncImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Every field is final, so repeated invokes forward the same references and values, apart from the
 * Composer.
 */
public final class AsyncImageLambda implements Function2 {
    public final AsyncImageState imageState;
    public final String contentDescription;
    public final Modifier modifier;
    public final Function1 stateTransform;
    public final Function1 stateListener;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    public final boolean clip;
    public final Function3 content;
    /**
     * The three int words are stored as received and rewritten only inside invoke, so each call
     * starts from the same captured values.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public AsyncImageLambda(AsyncImageState asyncImageState, String str, Modifier modifier, Function1 function1, Function1 function12, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, int i, boolean z, Function3 function3, int i2, int i3, int i4) {
        this.imageState = asyncImageState;
        this.contentDescription = str;
        this.modifier = modifier;
        this.stateTransform = function1;
        this.stateListener = function12;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.filterQuality = i;
        this.clip = z;
        this.content = function3;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used. The Integer is only checked with getClass, which throws on
        // null, and its value is dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The two changed words go through updateChangedFlags, the first with its low bit set;
        // the default word is passed as captured.
        SubcomposeAsyncImageKt.a(this.imageState, this.contentDescription, this.modifier, this.stateTransform, this.stateListener, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.clip, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
