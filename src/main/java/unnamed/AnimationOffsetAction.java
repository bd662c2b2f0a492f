/*
 * Serves as one Function1 for two jobs chosen by kind: updating a lazy-layout item animation from
 * an animated offset, or drawing a rect with a float read from a provider. The constructor that
 * was used fixes the kind, and invoke's argument must match it.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimationOffsetAction implements Function1 {
    public final int kind;
    public final Object target;
    public final long packedValue;

    /**
     * Kind 1: invoke then expects a DrawScope, and the stored Function0 must return a Number.
     */
    public AnimationOffsetAction(long packedValue, Function0 alphaProvider) {
        this.kind = 1;
        this.packedValue = packedValue;
        this.target = alphaProvider;
    }

    /**
     * Kind 0: invoke then expects an Animatable whose value is an IntOffset.
     */
    public AnimationOffsetAction(LazyLayoutItemAnimation animation, long offset) {
        this.kind = 0;
        this.target = animation;
        this.packedValue = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                LazyLayoutItemAnimation lazyLayoutItemAnimation = (LazyLayoutItemAnimation) target;
                // The current packed offset and the stored one go to IntOffset.c; the result is
                // handed to e before c is invoked.
                long c = IntOffset.c(((IntOffset) ((Animatable) arg).getValue()).getPackedValue(), this.packedValue);
                lazyLayoutItemAnimation.e(c);
                lazyLayoutItemAnimation.c.invoke();
                return unit;
            default:
                Function0 function0 = (Function0) target;
                DrawScope drawScope = (DrawScope) arg;
                // The provider is called on every draw, so the float always reflects its latest
                // value.
                ComposeJvmBridge.drawRect(drawScope, this.packedValue, 0L, 0L, ((Number) function0.invoke()).floatValue(), null, null, 0, 118);
                return unit;
        }
    }
}
