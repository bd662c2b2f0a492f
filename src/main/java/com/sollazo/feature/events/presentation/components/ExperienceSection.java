/*
 * Adapts one of three solar-experience composables into a grid item lambda taking the item scope,
 * composer and change Integer. The stored variant picks the composable, and its return value
 * becomes invoke's result. In the grid builder, variants 0, 1 and 2 back the overview, moments and
 * central-path items.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ExperienceSection implements Function3 {
    public final int variant;

    public final SolarEclipseExperienceContent content;

    public ExperienceSection(SolarEclipseExperienceContent content, int i) {
        this.variant = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        LazyStaggeredGridItemScope lazyStaggeredGridItemScope = (LazyStaggeredGridItemScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxed and forwarded as the change argument; a null Integer throws here.
        int intValue = ((Integer) obj3).intValue();
        SolarEclipseExperienceContent experience = this.content;
        // Only 0 and 1 are matched explicitly; any other value renders the central-path content.
        switch (i) {
            case 0:
                return EventDetailScreenKt.solarEclipseExperienceOverviewItem(experience, lazyStaggeredGridItemScope, composer, intValue);
            case 1:
                return EventDetailScreenKt.solarEclipseExperienceItem(experience, lazyStaggeredGridItemScope, composer, intValue);
            default:
                return EventDetailScreenKt.eventDetailExperienceContent(experience, lazyStaggeredGridItemScope, composer, intValue);
        }
    }
}
