/*
 * Measure policy for a single carousel item, called with a MeasureScope, a Measurable and
 * Constraints. On each call it asks strategyProvider for a Strategy. When strategy.l is set, it
 * pins one pair of constraint bounds to the rounded strategy.a() size, chosen by the pager's
 * orientation, and passes the result to measurable.U. The returned placement is a
 * CarouselPlacementLambda. It carries the Placeable, a per-item fraction, the carousel state, the
 * strategy, the item index, orientation, draw info, shape and the RTL flag.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.carousel.Strategy;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

public final class CarouselMeasurePolicy implements Function3 {
    public final Function0 strategyProvider;
    public final CarouselState carouselState;
    public final int itemIndex;
    public final CarouselItemDrawInfoImpl drawInfo;
    public final Shape shape;

    public CarouselMeasurePolicy(Function0 strategyProvider, CarouselState carouselState, int itemIndex, CarouselItemDrawInfoImpl drawInfo, Shape shape) {
        this.strategyProvider = strategyProvider;
        this.carouselState = carouselState;
        this.itemIndex = itemIndex;
        this.drawInfo = drawInfo;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float f;
        CarouselState carouselState = this.carouselState;
        PagerState pagerState = carouselState.a;
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        long constraints = ((Constraints) obj3).a;
        // The strategy is fetched on every measure pass rather than kept in a field, so a provider
        // that starts returning a different Strategy takes effect on the next measure.
        Strategy strategy = (Strategy) this.strategyProvider.invoke();
        // When strategy.l is false, nothing is measured and the fallback at the end passes 0 and 0
        // instead of placeable values.
        if (strategy.l) {
            boolean isVertical = pagerState.n().a() == Orientation.Vertical;
            boolean isRtl = measureScope.getLayoutDirection() == LayoutDirection.Rtl;
            float itemSize = strategy.a();
            // Only one pair of bounds is pinned. Vertical keeps the first two bounds from the
            // incoming constraints and pins the last two; horizontal does the reverse. For
            // example, a size of 120.6 rounds to 121 and both pinned bounds become 121.
            if (isVertical) {
                int size = MathKt.roundToInt(itemSize);
                constraints = Constraints.a(Constraints.k(constraints), Constraints.i(constraints), size, size);
            } else {
                int size = MathKt.roundToInt(itemSize);
                constraints = Constraints.a(size, size, Constraints.j(constraints), Constraints.h(constraints));
            }
            Placeable placeable = measurable.U(constraints);
            int page = pagerState.k();
            int index = this.itemIndex;
            // The fraction is 1.0 for the item whose index equals pagerState.k() and otherwise the
            // reciprocal of the index, so index 4 gives 0.25. Index 0 is special-cased to 0.0
            // because 1.0f / 0 would give Infinity.
            if (index == page) {
                f = 1.0f;
            } else {
                f = index == 0 ? 0.0f : 1.0f / index;
            }
            // The layout takes placeable.n and placeable.o, and every value the placement step
            // needs is captured now, including isRtl from this measure pass.
            return MeasureScope.R1(measureScope, placeable.n, placeable.o, new CarouselPlacementLambda(placeable, f, carouselState, strategy, index, isVertical, this.drawInfo, this.shape, isRtl));
        }
        return MeasureScope.R1(measureScope, 0, 0, new LayoutPlacementAction(24));
    }
}
