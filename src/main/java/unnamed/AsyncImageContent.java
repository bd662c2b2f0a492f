/*
 * Captures every argument of one AsyncImageKt.a call so the call can be replayed later as a
 * two-argument function. The constructor stores the thirteen values unchanged. invoke takes a
 * Composer as its first argument and ignores the second. It forwards the stored values with that
 * Composer slotted in just before changed and defaults, so each invoke repeats the same call with
 * the same captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageContent implements Function2 {
    public final AsyncImageState state;
    public final String contentDescription;
    public final Modifier modifier;
    public final Function1 transform;
    public final Function1 onState;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    public final boolean clipToBounds;
    /**
     * changed and defaults go through untouched as the last two arguments; unlike the slider and
     * web view wrappers, no bit is ORed into changed here.
     */
    public final int changed;
    public final int defaults;

    public AsyncImageContent(AsyncImageState asyncImageState, String str, Modifier modifier, Function1 function1, Function1 function12, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, int i, boolean z, int i2, int i3) {
        this.state = asyncImageState;
        this.contentDescription = str;
        this.modifier = modifier;
        this.transform = function1;
        this.onState = function12;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.filterQuality = i;
        this.clipToBounds = z;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AsyncImageKt.a(this.state, this.contentDescription, this.modifier, this.transform, this.onState, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.clipToBounds, composer, this.changed, this.defaults);
        return Unit.INSTANCE;
    }
}
