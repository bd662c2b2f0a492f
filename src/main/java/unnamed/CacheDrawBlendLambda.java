/*
 * Builds a cached draw result from a CacheDrawScope. It halves a float packed into the high 32
 * bits of a long read from the scope, then passes that value, the captured color as a ColorFilter,
 * the click action and the enabled flag through a SwitchedFunction1 to the scope.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CacheDrawBlendLambda implements Function1 {
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;

    public CacheDrawBlendLambda(long j, Function0 function0, boolean z) {
        this.color = j;
        this.onClick = function0;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        // The shift by 32 and the int cast keep the upper word, whose bits are reread as a float;
        // for example, upper bits encoding 48.0f give 24.0f.
        float intBitsToFloat = Float.intBitsToFloat((int) (cacheDrawScope.n.m() >> 32)) / 2.0f;
        return cacheDrawScope.p(new SwitchedFunction1(this.onClick, this.enabled, AndroidSelectionHandles_androidKt.d(cacheDrawScope, intBitsToFloat), ColorFilter.Companion.b(ColorFilter.b, this.color), 0));
    }
}
