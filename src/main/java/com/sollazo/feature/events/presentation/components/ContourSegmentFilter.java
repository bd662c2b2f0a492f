/*
 * Predicate that accepts a contour segment only when its levelPercent exactly equals the level
 * given at construction, and returns the result as a boxed Boolean.
 */
package com.sollazo.feature.events.presentation.components;

import kotlin.jvm.functions.Function1;

public final class ContourSegmentFilter implements Function1 {

    /**
     * The comparison uses ==, so a segment at any other level is rejected, however close that
     * level is.
     */
    public final int levelPercent;

    public ContourSegmentFilter(int i) {
        this.levelPercent = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SolarGlobeContourGeoSegment solarGlobeContourGeoSegment = (SolarGlobeContourGeoSegment) obj;
        float f = SolarEclipseGlobeKt.thumbnailIconSize;
        return Boolean.valueOf(solarGlobeContourGeoSegment.levelPercent == this.levelPercent);
    }
}
