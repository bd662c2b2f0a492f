/*
 * Re-enters one of two Material 3 horizontal carousel composables with the arguments captured at
 * construction. The constructor picked by argument order fixes kind. The one that takes itemWidth
 * before modifier stores 1 and later reaches HorizontalMultiBrowseCarousel. The one that takes
 * modifier first stores 0 and reaches HorizontalCenteredHeroCarousel. invoke takes a Composer and
 * a boxed int and ignores the int. It sets bit 0 of the captured changed mask, runs it through
 * updateChangedFlags and forwards everything else unchanged.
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

public final class CarouselContentLambda implements Function2 {
    /**
     * Only 0 and 1 are ever stored here; 0 selects the hero carousel and any other value selects
     * the multi-browse carousel.
     */
    public final int kind;
    public final CarouselState carouselState;
    public final float contentPadding;
    public final TargetedFlingBehavior flingBehavior;
    public final float itemWidth;
    public final Function4 itemContent;
    public final Modifier modifier;
    public final PaddingValues paddingValues;
    /**
     * Change mask captured from the original call; invoke ORs in bit 0 before conversion, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * Passed through untouched as the callee's default-parameter mask.
     */
    public final int defaultFlags;
    public final float itemSpacing;
    public final float topPadding;
    public final boolean userScrollEnabled;

    /**
     * Parameter order follows HorizontalMultiBrowseCarousel (state, itemWidth, modifier), and this
     * overload stores kind 1 to match it.
     */
    public CarouselContentLambda(CarouselState carouselState, float itemWidth, Modifier modifier, float itemSpacing, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float topPadding, float contentPadding, PaddingValues paddingValues, Function4 itemContent, int changed, int defaultFlags) {
        this.kind = 1;
        this.carouselState = carouselState;
        this.itemWidth = itemWidth;
        this.modifier = modifier;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.topPadding = topPadding;
        this.contentPadding = contentPadding;
        this.paddingValues = paddingValues;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Parameter order follows HorizontalCenteredHeroCarousel (state, modifier, itemWidth); stores
     * kind 0.
     */
    public CarouselContentLambda(CarouselState carouselState, Modifier modifier, float itemWidth, float itemSpacing, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float topPadding, float contentPadding, PaddingValues paddingValues, Function4 itemContent, int changed, int defaultFlags) {
        this.kind = 0;
        this.carouselState = carouselState;
        this.modifier = modifier;
        this.itemWidth = itemWidth;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.topPadding = topPadding;
        this.contentPadding = contentPadding;
        this.paddingValues = paddingValues;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Only the Composer argument is used, and any other object fails this cast with
                // ClassCastException; the boxed int is unboxed and dropped, so the mask sent on
                // comes from the captured changed field.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Captured fields go in the hero carousel's parameter order, followed by the
                // composer and the two masks.
                CarouselKt.HorizontalCenteredHeroCarousel_p2lB3Bg(this.carouselState, this.modifier, this.itemWidth, this.itemSpacing, this.flingBehavior, this.userScrollEnabled, this.topPadding, this.contentPadding, this.paddingValues, this.itemContent, composer, updatedChanged, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same fields in multi-browse order, where itemWidth comes before modifier.
                CarouselKt.HorizontalMultiBrowseCarousel_3tcCNu0(this.carouselState, this.itemWidth, this.modifier, this.itemSpacing, this.flingBehavior, this.userScrollEnabled, this.topPadding, this.contentPadding, this.paddingValues, this.itemContent, composer2, updatedChanged2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
