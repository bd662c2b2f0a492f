/*
 * Captures every argument of a horizontal uncontained carousel so the call can be replayed: invoke
 * takes a Composer and an int and re-issues CarouselKt.HorizontalUncontainedCarousel_VUP9l70 with
 * the stored state, spacing, modifier, minimum size, fling behavior, direction, padding and item
 * content. The fields are set once in the constructor and only read afterwards, so each replay
 * draws with the same arguments.
 */
package unnamed;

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

public final class HorizontalCarouselLambda implements Function2 {
    public final TargetedFlingBehavior flingBehavior;
    /**
     * Handed to the carousel call unchanged as its final int.
     */
    public final int flags;
    public final PaddingValues contentPadding;
    /**
     * Change mask for the carousel call; invoke sets its bit 0 and runs it through
     * updateChangedFlags before passing it on.
     */
    public final int changed;
    public final boolean reverseLayout;
    public final CarouselState state;
    public final float itemSpacing;
    public final Function4 content;
    public final Modifier modifier;
    public final float minSize;

    public HorizontalCarouselLambda(CarouselState state, float itemSpacing, Modifier modifier, float minSize, TargetedFlingBehavior flingBehavior, boolean reverseLayout, PaddingValues contentPadding, Function4 content, int changed, int flags) {
        this.state = state;
        this.itemSpacing = itemSpacing;
        this.modifier = modifier;
        this.minSize = minSize;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg an Integer, or these casts throw.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask comes from the stored field, not from changedArg; ORing 1 sets its lowest bit,
        // so a stored 6 goes into updateChangedFlags as 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CarouselState state = this.state;
        float itemSpacing = this.itemSpacing;
        Modifier modifier = this.modifier;
        float minSize = this.minSize;
        TargetedFlingBehavior flingBehavior = this.flingBehavior;
        boolean reverseLayout = this.reverseLayout;
        PaddingValues contentPadding = this.contentPadding;
        Function4 content = this.content;
        int flags = this.flags;
        CarouselKt.HorizontalUncontainedCarousel_VUP9l70(state, itemSpacing, modifier, minSize, flingBehavior, reverseLayout, contentPadding, content, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
