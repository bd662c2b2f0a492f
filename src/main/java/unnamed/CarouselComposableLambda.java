/*
 * Captures every argument of a Material 3 Carousel call, so that invoking it later with a Composer
 * draws that Carousel again with the same state, layout settings and content. All captured values
 * are final and set once in the constructor, so each invocation repeats an identical call and only
 * the Composer differs.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CarouselComposableLambda implements Function2 {
    public final CarouselState state;
    public final Orientation orientation;
    public final Function2 keylineList;
    public final PaddingValues contentPadding;
    public final int maxNonFocalVisibleItemCount;
    public final Modifier modifier;
    public final float itemSpacing;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function4 content;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are stored in the order they arrive; maxNonFocalVisibleItemCount, changed and
     * defaults are all ints, so swapping them would still compile.
     */
    public CarouselComposableLambda(CarouselState state, Orientation orientation, Function2 keylineList, PaddingValues contentPadding, int maxNonFocalVisibleItemCount, Modifier modifier, float itemSpacing, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, Function4 content, int changed, int defaults) {
        this.state = state;
        this.orientation = orientation;
        this.keylineList = keylineList;
        this.contentPadding = contentPadding;
        this.maxNonFocalVisibleItemCount = maxNonFocalVisibleItemCount;
        this.modifier = modifier;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be a non-null Number: it is cast and its int value read only to
        // enforce that, then discarded, so a null or non-numeric value throws before the Carousel
        // call.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // changed gets bit 0 set before updateChangedFlags, while defaults is forwarded unchanged.
        CarouselKt.Carousel_cJHQLPU(this.state, this.orientation, this.keylineList, this.contentPadding, this.maxNonFocalVisibleItemCount, this.modifier, this.itemSpacing, this.flingBehavior, this.userScrollEnabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
