/*
 * Turns a fixed celestial object into a one-argument function. Each call casts its argument to an
 * ObjectMetric and returns HelpCommandResolver.evaluateMetric for the stored object and that
 * metric.
 */
package com.sollazo.mobileobservatorypro.feature.help.data;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

import kotlin.jvm.functions.Function1;

public final class CelestialMetricMapper implements Function1 {
    public final CelestialObject celestialObject;

    public CelestialMetricMapper(HelpCommandResolver helpCommandResolver, CelestialObject celestialObject) {
        this.celestialObject = celestialObject;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ObjectMetric argument fails here with ClassCastException.
        HelpCommandResolver.ObjectMetric metric = (HelpCommandResolver.ObjectMetric) obj;
        return HelpCommandResolver.evaluateMetric(this.celestialObject, metric);
    }
}
