/*
 * A graphics layer block that reads an offset from a FloatProducer on each call and derives a
 * factor that it passes to f, along with a TransformOrigin that it passes to O0. Variant 1
 * produces the reciprocal of variant 0's factor.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawerScaleLayerBlock implements Function1 {
    public final int variant;
    public final FloatProducer offsetProducer;
    public final float predictionFactor;
    public final boolean opened;

    public DrawerScaleLayerBlock(FloatProducer floatProducer, float predictionFactor, boolean opened, int variant) {
        this.variant = variant;
        this.offsetProducer = floatProducer;
        this.predictionFactor = predictionFactor;
        this.opened = opened;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        switch (this.variant) {
            case 0: {
                float offset = this.offsetProducer.invoke();
                // A zero or negative offset gives 1. Otherwise, an offset of 12 with a
                // predictionFactor of 48 gives 12 / 48 + 1 = 1.25.
                graphicsLayerScope.f(offset > 0.0f ? offset / this.predictionFactor + 1.0f : 1.0f);
                // The origin x is 0 when opened and 1 when not; y is fixed at the middle, 0.5.
                graphicsLayerScope.O0(TransformOriginKt.TransformOrigin(!this.opened ? 1.0f : 0.0f, 0.5f));
                return unit;
            }
            default: {
                float offset = this.offsetProducer.invoke();
                // Inverse of the scale applied in variant 0
                graphicsLayerScope.f(offset > 0.0f ? 1.0f / (offset / this.predictionFactor + 1.0f) : 1.0f);
                // This uses the same x rule as variant 0 but puts y at 0. An offset of 12 with a
                // factor of 48 gives 1 / 1.25 = 0.8.
                graphicsLayerScope.O0(TransformOriginKt.TransformOrigin(this.opened ? 0.0f : 1.0f, 0.0f));
                return unit;
            }
        }
    }
}
