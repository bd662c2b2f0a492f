/*
 * Turns one SolarEclipseCandidateCity into a RankedSolarCentralPathCityInsight, or null. Cities
 * whose path distance is unknown or above 1800 are rejected. Otherwise the sample with the highest
 * overlap coverage sets the best time, coverage and observer type. An insight is built only if the
 * city was inside the central path at some sample or its coverage reaches 0.2. Results, nulls
 * included, are memoized per city id in the optional map.
 */
package com.sollazo.feature.events.presentation.components;

import com.sollazo.feature.events.domain.model.SolarEclipseCandidateCity;
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SolarCityInsightEvaluator implements Function1 {
    public final List centralPathPoints;
    public final SolarEclipsePathMapData pathMapData;
    public final List samples;
    public final Map cachedInsights;

    public SolarCityInsightEvaluator(Map map, List list, SolarEclipsePathMapData pathMapData, List list2) {
        this.cachedInsights = map;
        this.centralPathPoints = list;
        this.pathMapData = pathMapData;
        this.samples = list2;
    }

    @Override
    public final Object invoke(Object obj) {
        SolarEclipseCandidateCity city = (SolarEclipseCandidateCity) obj;
        int emptyIndex = SolarEclipsePathMapKt.emptyIndex;
        city.getClass();
        long cityId = city.id;
        Map map = this.cachedInsights;
        // Using containsKey separates a cached null (an earlier rejection) from an unseen id, so
        // rejected cities are not recomputed.
        if (map != null && map.containsKey(Long.valueOf(cityId))) {
            return (RankedSolarCentralPathCityInsight) map.get(Long.valueOf(cityId));
        }
        // Cities too far from the central path are not evaluated.
        Double minDist = SolarEclipsePathMapKt.minimumDistanceToPath(this.centralPathPoints, city.latitude, city.longitude);
        // A distance of 1800.0 passes; 1800.1 or a null distance is cached as null.
        if (minDist == null || minDist.doubleValue() > 1800.0) {
            if (map != null) {
                map.put(Long.valueOf(cityId), null);
            }
            return null;
        }

        double cityLat = city.latitude;
        double cityLon = city.longitude;
        List samples = this.samples;
        Iterator iterator = samples.iterator();
        // A start of -1 is below any score that passes the 0.005 filter, so the first accepted
        // sample replaces it; if none passes, coverage ends up null.
        double bestScore = -1.0;
        Double bestTime = null;
        String bestObserverType = null;
        boolean insideCentralPath = false;

        while (iterator.hasNext()) {
            SolarCityEvaluationSample sample = (SolarCityEvaluationSample) iterator.next();
            double sampleTime = sample.getTimeHours();
            SolarShadowState shadowState = SolarEclipsePathMapKt.localShadowStateAt(this.pathMapData, sampleTime);
            LocalShadowPoint localShadowPoint = SolarEclipsePathMapKt.localShadowPointAt(this.pathMapData, shadowState, cityLat, cityLon);

            double l2 = localShadowPoint.umbraRadius;
            // Samples with the sun at or below the horizon, no penumbra, or an umbra radius within
            // 1e-9 of zero are skipped and cannot set insideCentralPath.
            if (localShadowPoint.sunAltitude <= 0.0 || localShadowPoint.penumbraRadius <= 0.0 || Math.abs(l2) <= 1.0E-9) {
                continue;
            }

            // With axisDistance 0.30 and umbra radius -0.31: 0.30 - 0.31 = -0.01, within 1e-6, so
            // the city is central, and the negative radius types it TOTAL. insideCentralPath is
            // set even if this sample's coverage fails later.
            boolean isCenterVisible = (localShadowPoint.axisDistance - Math.abs(l2)) <= 1.0E-6;
            boolean centerNow = isCenterVisible;
            if (centerNow) {
                insideCentralPath = true;
            }

            double frameScore = 0.0;
            SolarEclipseShadowFrame frame = sample.frame;
            if (frame != null) {
                SolarCityApparentGeometry geometry = SolarEclipsePathMapKt.computeApparentGeometry(frame, cityLat, cityLon, true);
                Double fraction = geometry == null ? null : SolarEclipsePathMapKt.overlapFraction(geometry);
                if (fraction != null) frameScore = fraction.doubleValue();
            }

            // Samples with no frame, geometry or fraction keep coverage 0 and are dropped here
            // too.
            if (frameScore <= 0.005) continue;

            String observerType = centerNow
                    ? (l2 < 0.0 ? "TOTAL" : "ANNULAR")
                    : "PARTIAL";

            // Scores within 1e-9 count as equal and the earlier time wins: 0.80 at 2.0 h loses to
            // 0.80 at 1.5 h.
            if (frameScore > bestScore + 1.0E-9 || (Math.abs(frameScore - bestScore) <= 1.0E-9 && (bestTime == null || sampleTime < bestTime))) {
                bestScore = frameScore;
                bestTime = sampleTime;
                bestObserverType = observerType;
            }
        }

        Double bestCoverageFraction = bestScore >= 0.0 ? bestScore : null;
        SolarCityEclipseEvaluation evaluation = new SolarCityEclipseEvaluation(bestTime, bestCoverageFraction, bestObserverType, insideCentralPath);

        Double t = bestTime;
        String type = bestObserverType;
        RankedSolarCentralPathCityInsight rankedInsight = null;

        if (t != null && type != null) {
            double timeHours = t.doubleValue();
            Double coverage = bestCoverageFraction;
            if (coverage != null) {
                // Coverage 0.15 outside the central path is dropped; 0.15 inside it, or 0.20
                // anywhere, yields an insight.
                boolean hits = evaluation.insideCentralPath || !(coverage.doubleValue() < 0.2);
                if (hits) {
                    // The time is greatestEclipseUtJd plus the sample's offset from greatest
                    // eclipse in days. With t0Hours 10, greatestEclipseTdHours 12 and a sample at
                    // 1.5 h, the offset is (1.5 - 2) / 24 = -0.0208.
                    SolarCentralPathCityInsight insight = new SolarCentralPathCityInsight(
                            city.name, city.country, city.timeZone,
                            this.pathMapData.greatestEclipseUtJd + ((timeHours - (this.pathMapData.greatestEclipseTdHours - this.pathMapData.t0Hours)) / 24.0),
                            coverage, type, evaluation.insideCentralPath, city.latitude, city.longitude, minDist, null, 1024, null
                    );
                    rankedInsight = new RankedSolarCentralPathCityInsight(insight, city);
                }
            }
        }

        if (map != null) {
            map.put(Long.valueOf(cityId), rankedInsight);
        }
        return rankedInsight;
    }
}
