/*
 * Holds every argument of a horizontal multi-browse carousel call. When invoked with a Composer,
 * it calls CarouselKt.HorizontalMultiBrowseCarousel_zCIJ0Nk again with those same captured values.
 * The int passed beside the Composer is unboxed and then dropped. In its place the call gets the
 * captured changed flags with bit 0 set and passed through updateChangedFlags, plus the captured
 * defaults mask unchanged.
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

public final class CarouselContent implements Function2 {

    /**
     * These fields are final and set once here, so every invocation renders the carousel with the
     * same state, widths, spacing, fling behavior, padding and item content.
     */
    public final CarouselState state;
    public final float preferredItemWidth;
    public final Modifier modifier;
    public final float itemSpacing;
    public final TargetedFlingBehavior flingBehavior;
    public final float minItemWidth;
    public final float maxItemWidth;
    public final PaddingValues contentPadding;
    public final Function4 content;
    /**
     * Holds the changed flags of the call being replayed. invoke ORs in bit 0 before forwarding
     * them, so a value of 6 (binary 110) becomes 7 (binary 111).
     */
    public final int changed;
    /**
     * Forwarded as is, without going through updateChangedFlags as changed does.
     */
    public final int defaults;

    public CarouselContent(CarouselState state, float preferredItemWidth, Modifier modifier, float itemSpacing, TargetedFlingBehavior flingBehavior, float minItemWidth, float maxItemWidth, PaddingValues contentPadding, Function4 content, int changed, int defaults) {
        this.state = state;
        this.preferredItemWidth = preferredItemWidth;
        this.modifier = modifier;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.minItemWidth = minItemWidth;
        this.maxItemWidth = maxItemWidth;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        CarouselKt.HorizontalMultiBrowseCarousel_zCIJ0Nk(this.state, this.preferredItemWidth, this.modifier, this.itemSpacing, this.flingBehavior, this.minItemWidth, this.maxItemWidth, this.contentPadding, this.content, composer, updatedChangedFlags, this.defaults);

        return Unit.INSTANCE;
    }
}
