/*
 * Callback that takes an Animatable, reads its current value as a float and passes it to
 * GraphicsLayer.h on the stored layer. It then invokes the function held in the stored
 * LazyLayoutItemAnimation's c field and returns Unit. Both variant values run these steps in the
 * same order, so the layer gets the new value before c is invoked.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerAnimationCallback implements Function1 {
    public final LazyLayoutItemAnimation animation;
    public final GraphicsLayer layer;
    public final int variant;

    public LayerAnimationCallback(GraphicsLayer graphicsLayer, LazyLayoutItemAnimation lazyLayoutItemAnimation, int i) {
        this.variant = i;
        this.layer = graphicsLayer;
        this.animation = lazyLayoutItemAnimation;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LazyLayoutItemAnimation lazyLayoutItemAnimation = this.animation;
        GraphicsLayer graphicsLayer = this.layer;
        Animatable animatable = (Animatable) obj;
        switch (this.variant) {
            case 0:
                // The Animatable's value must be a Number. Any other type fails the cast before
                // the layer is touched.
                graphicsLayer.h(((Number) animatable.getValue()).floatValue());
                lazyLayoutItemAnimation.c.invoke();
                break;
            default:
                graphicsLayer.h(((Number) animatable.getValue()).floatValue());
                lazyLayoutItemAnimation.c.invoke();
                break;
        }
        return unit;
    }
}
