/*
 * Places one carousel item when invoked with a placement scope. Each call builds a fresh
 * CarouselItemGraphicsBlock from seven captured item values: state, strategy, index, both flags,
 * draw info and shape. It passes the block to the scope's F method with the placeable, two zero
 * arguments and the captured offset. Every value is fixed at construction, so repeated calls
 * repeat the same placement.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.carousel.Strategy;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CarouselPlacementLambda implements Function1 {
    public final Placeable placeable;
    public final float offset;
    public final CarouselState carouselState;
    public final Strategy strategy;
    public final int index;
    public final boolean firstFlag;
    public final CarouselItemDrawInfoImpl itemDrawInfo;
    public final Shape shape;
    public final boolean secondFlag;
    
    public CarouselPlacementLambda(
        Placeable placeable, float offset, CarouselState carouselState,
        Strategy strategy, int index, boolean firstFlag,
        CarouselItemDrawInfoImpl itemDrawInfo, Shape shape, boolean secondFlag
    ) {
        this.placeable = placeable;
        this.offset = offset;
        this.carouselState = carouselState;
        this.strategy = strategy;
        this.index = index;
        this.firstFlag = firstFlag;
        this.itemDrawInfo = itemDrawInfo;
        this.shape = shape;
        this.secondFlag = secondFlag;
    }
    
    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Placeable.PlacementScope, or the cast throws ClassCastException.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
        CarouselItemGraphicsBlock lambda =
                new CarouselItemGraphicsBlock(carouselState, strategy, index, firstFlag, itemDrawInfo,
                                shape, secondFlag);
        placementScope.F(placeable, 0, 0, offset, lambda);
        // Unit is the result because Function1 must return an object.
        return Unit.INSTANCE;
    }
}
