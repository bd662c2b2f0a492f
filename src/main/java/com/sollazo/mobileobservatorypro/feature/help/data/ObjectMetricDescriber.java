/*
 * Maps one ObjectMetric to a labeled display string for a fixed celestial object and DatePosition.
 * The resolver describes the metric's value. Only when that text exists is it paired with the
 * metric's label through formatLabeledValue. A metric without value text gives null instead of a
 * label with nothing after it.
 */
package com.sollazo.mobileobservatorypro.feature.help.data;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

import kotlin.jvm.functions.Function1;

public final class ObjectMetricDescriber implements Function1 {
    public final HelpCommandResolver resolver;
    public final CelestialObject celestialObject;
    public final DatePosition datePosition;

    public ObjectMetricDescriber(HelpCommandResolver helpCommandResolver, CelestialObject celestialObject, DatePosition datePosition) {
        this.resolver = helpCommandResolver;
        this.celestialObject = celestialObject;
        this.datePosition = datePosition;
    }

    @Override
    public final Object invoke(Object obj) {
        HelpCommandResolver.ObjectMetric metric = (HelpCommandResolver.ObjectMetric) obj;
        HelpCommandResolver helpCommandResolver = this.resolver;
        // The value text depends on the metric, the object and the stored DatePosition, so one
        // describer yields text for a single object at a single date and position.
        String valueText = helpCommandResolver.describeMetricValue(metric, this.celestialObject, this.datePosition);
        if (valueText != null) {
            return helpCommandResolver.formatLabeledValue(helpCommandResolver.metricLabel(metric), valueText);
        }
        return null;
    }
}
