/*
 * Maps a slide index, passed as a boxed Integer, to the imageRes of the slide at that position in
 * carouselSlides.
 */
package com.sollazo.feature.premium.presentation.components;

import kotlin.jvm.functions.Function1;

public final class CarouselSlideTitleSelector implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        int index = (Integer) obj;
        return ((CarouselSlide) PremiumFeatureCarouselKt.carouselSlides.get(index)).imageRes;
    }
}
