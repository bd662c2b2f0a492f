/*
 * Binds one list item, a highlighted flag and a change mask so that a composer call can render
 * that item's row. The variant set at construction decides which row composable runs and what
 * runtime type the stored item must have. The Integer passed to invoke is only null-checked; the
 * captured mask is forwarded instead.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;

    /**
     * Typed as Object because it holds a SolarEclipseMomentUi, EclipseMetricItem or
     * SolarGlobeLocationThumbnailItem, depending on variant.
     */
    public final Object item;

    /**
     * Forwarded as the row composables' boolean argument in every branch.
     */
    public final boolean highlighted;

    public final int changed;

    public ContentLambda(Object item, boolean highlighted, int changed, int i) {
        this.variant = i;
        this.item = item;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        boolean z = this.highlighted;
        Object obj3 = this.item;
        // 0 renders an eclipse moment row, 1 a metric row, and any other value a globe location
        // thumbnail row; an item of the wrong type throws ClassCastException at the cast.
        switch (i) {
            case 0:
                SolarEclipseMomentUi moment = (SolarEclipseMomentUi) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                EventDetailScreenKt.showSolarEclipseMomentRow(moment, z, composer, i2);
                return unit;
            case 1:
                EclipseMetricItem metric = (EclipseMetricItem) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EventDetailScreenKt.showEclipseMetricRow(metric, z, composer2, i2);
                return unit;
            default:
                SolarGlobeLocationThumbnailItem thumbnail = (SolarGlobeLocationThumbnailItem) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                SolarEclipseGlobeKt.recomposeSolarGlobeLocationThumbnailRow(thumbnail, z, composer3, i2);
                return unit;
        }
    }
}
