/*
 * Picks the Julian day at which an event's sky view is shown. It starts from the event time jd and
 * refines it according to the category's ordinal. Categories 0, 2 and 7 search for a visibility
 * peak or a target value. Category 1 searches for joint visibility with a partner object and then
 * asks for a conjunction suggestion. Lunar eclipses take the first sampled eclipse time at which
 * the object is above the horizon, and solar eclipses take the local maximum. Each branch falls
 * back to jd when its search finds nothing, and any Exception thrown while computing also yields
 * jd.
 */
package com.sollazo.mobileobservatorypro.data.service;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.Event;
import com.sollazo.mobileobservatorypro.events.LunarEclipsePartialEvent;
import com.sollazo.mobileobservatorypro.events.LunarEclipseTotalEvent;
import com.sollazo.mobileobservatorypro.events.SolarEclipseAnnularEvent;
import com.sollazo.mobileobservatorypro.events.SolarEclipseAnnularTotalEvent;
import com.sollazo.mobileobservatorypro.events.SolarEclipsePartialEvent;
import com.sollazo.mobileobservatorypro.events.SolarEclipseTotalEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * All inputs are fixed at construction as public final fields, and invoke() takes no arguments.
 * The resulting Julian day comes back as an Object.
 */
public final class BestViewingTimeCalculator implements Function0 {
    public final EventSkyViewRenderService renderService;
    public final EventSkyViewRenderService.EventCategory category;
    public final int objectCode;
    public final double jd;
    /**
     * Nullable. Only the category 1 branch uses it, where it is passed on to
     * suggestConjunctionObservation.
     */
    public final Double referenceJd;
    public final CelestialObject celestialObject;
    /**
     * May be null. In category 1, a non-null partner selects the joint-visibility search and a
     * null one selects the single-object peak search.
     */
    public final CelestialObject partnerObject;
    public final JDPosition observerPosition;
    /**
     * May be null. It supplies the target value when objectCode is 34 and the eclipse data in
     * categories 5 and 6. A missing or non-matching event falls back to jd.
     */
    public final Event event;

    public BestViewingTimeCalculator(EventSkyViewRenderService renderService, EventSkyViewRenderService.EventCategory category, int objectCode, double jd, Double referenceJd, CelestialObject celestialObject, CelestialObject partnerObject, JDPosition observerPosition, Event event) {
        this.renderService = renderService;
        this.category = category;
        this.objectCode = objectCode;
        this.jd = jd;
        this.referenceJd = referenceJd;
        this.celestialObject = celestialObject;
        this.partnerObject = partnerObject;
        this.observerPosition = observerPosition;
        this.event = event;
    }

    /**
     * Dispatches on the enum's ordinal rather than on the constant, so reordering EventCategory's
     * constants changes which branch runs. An ordinal with no case throws
     * NoWhenBranchMatchedException inside the try, so it is caught and yields jd like any other
     * failure.
     */
    @Override
    public final Object invoke() {
        EventSkyViewRenderService renderService = this.renderService;
        double jd = this.jd;

        try {
            switch (this.category.ordinal()) {
                case 0:
                case 2:
                case 7:
                    // Artificial satellites skip every search and keep the event time unchanged.
                    if (CelestialObjectFactory.typeOf(this.celestialObject.getId()) == CelestialObjectFactory.Type.ArtificialSatellite) {
                        return jd;
                    }

                    // For objectCode 34, the search matches a value instead of looking for a
                    // visibility peak. The value is the event's own value when an event is given;
                    // otherwise it is 0.91 when the start hour is before 12 and 0.09 from hour 12
                    // on. Example: no event and a start at hour 9 gives 0.91, while hour 15 gives
                    // 0.09. If findTimeForValue returns null, jd is kept.
                    if (this.objectCode == 34) {
                        DatePosition startPosition = EventSkyViewRenderService.toDatePosition(EventSkyViewRenderServiceKt.positionAtJd(jd, this.observerPosition));
                        double value = this.event != null
                                ? this.event.getValue()
                                : (startPosition.getDateTime().getHourOfDay() < 12 ? 0.91 : 0.09);

                        DatePosition bestJDPosition = CelestialObjectEventsCalculator.findTimeForValue(startPosition, value, null, null);
                        return bestJDPosition != null ? bestJDPosition.getJd() : jd;
                    } else {
                        DatePosition startPosition = EventSkyViewRenderService.toDatePosition(EventSkyViewRenderServiceKt.positionAtJd(jd, this.observerPosition));
                        // Searches from the event time for the object's visibility peak, passing
                        // 10 as the range argument. A null result keeps jd.
                        DatePosition bestJDPosition = (new SearchBestVisibility(startPosition)).findPeakInRange(this.celestialObject, 10);
                        return bestJDPosition != null ? bestJDPosition.getJd() : jd;
                    }
                case 1:
                    if (this.partnerObject != null) {
                        DatePosition startPosition = EventSkyViewRenderService.toDatePosition(EventSkyViewRenderServiceKt.positionAtJd(jd, this.observerPosition));
                        DatePosition bestJDPosition = (new SearchBestVisibility(startPosition)).findJointVisibility(this.celestialObject, this.partnerObject);
                        Double foundTime = bestJDPosition != null ? bestJDPosition.getJd() : null;
                        // foundTime may be null here, and the suggestion is computed either way.
                        // The result prefers the suggestion's jd, then the joint-visibility time,
                        // then jd.
                        ConjunctionObservationSuggestion suggestion = EventSkyViewRenderServiceKt.suggestConjunctionObservation(renderService.context, this.objectCode, jd, foundTime, this.observerPosition, this.celestialObject, this.partnerObject, this.referenceJd, null);
                        if (suggestion != null) {
                            return suggestion.jd;
                        }
                        if (foundTime != null) {
                            return foundTime;
                        }
                        return jd;
                    } else {
                        DatePosition startPosition = EventSkyViewRenderService.toDatePosition(EventSkyViewRenderServiceKt.positionAtJd(jd, this.observerPosition));
                        DatePosition bestJDPosition = (new SearchBestVisibility(startPosition)).findPeakInRange(this.celestialObject, 10);
                        return bestJDPosition != null ? bestJDPosition.getJd() : jd;
                    }
                case 3:
                case 4:
                    // Categories 3 and 4 use the event time as it is.
                    return jd;
                case 5: {
                    Event lunarEvent = this.event;
                    // For a total lunar eclipse, the order is mid-totality first, then six evenly
                    // spaced totality times, then the eclipse maximum.
                    if (lunarEvent instanceof LunarEclipseTotalEvent) {
                        LunarEclipse eclipse = ((LunarEclipseTotalEvent) lunarEvent).eclipse;
                        DatePosition datePosition = eclipse != null ? eclipse.totalityStart : null;
                        Double totalityStart = datePosition != null ? datePosition.getJd() : null;
                        datePosition = eclipse != null ? eclipse.totalityEnd : null;
                        Double totalityEnd = datePosition != null ? datePosition.getJd() : null;
                        datePosition = eclipse != null ? eclipse.maximum : null;
                        // The maximum falls back to jd when the eclipse or its maximum is missing.
                        // It is returned at once whenever either totality bound is absent.
                        double maximumJd = datePosition != null ? datePosition.getJd() : jd;
                        if (totalityStart == null || totalityEnd == null) {
                            return maximumJd;
                        }

                        // Example: a totality from S to S+0.06 days gives a mid-totality of
                        // S+0.03.
                        double midTotality = (totalityStart + totalityEnd) / 2.0;
                        if (this.celestialObject.isVisibleAtHorizon(null, EventSkyViewRenderService.toDatePosition(EventSkyViewRenderServiceKt.positionAtJd(midTotality, this.observerPosition)))) {
                            Timber.Forest forest = Timber.a;
                            forest.l("EventSkyViewRenderService");
                            forest.b("Using mid-totality time for lunar eclipse (JD=" + midTotality + ")");
                            return midTotality;
                        }

                        // Scan six evenly spaced times across totality for one where the object is visible
                        double step = (totalityEnd - totalityStart) / 5.0;
                        // The step is a fifth of the span, so i running from 0 to 5 hits both
                        // ends. Example: a 0.05-day totality gives samples at start, +0.01, +0.02,
                        // +0.03, +0.04 and +0.05. The first visible sample wins.
                        for (int i = 0; i < 6; i++) {
                            double candidateJd = i * step + totalityStart;
                            if (this.celestialObject.isVisibleAtHorizon(null, EventSkyViewRenderService.toDatePosition(EventSkyViewRenderServiceKt.positionAtJd(candidateJd, this.observerPosition)))) {
                                Timber.Forest forest = Timber.a;
                                forest.l("EventSkyViewRenderService");
                                forest.b("Using totality time for lunar eclipse (JD=" + candidateJd + ")");
                                return candidateJd;
                            }
                        }

                        Timber.Forest forest = Timber.a;
                        forest.l("EventSkyViewRenderService");
                        forest.b("Moon not visible during totality, using maximum (JD=" + maximumJd + ")");
                        // No sampled time is visible, so the maximum is returned without checking
                        // whether the object is above the horizon at that time.
                        return maximumJd;
                    }

                    // Any event other than a total or partial lunar eclipse, including null, keeps
                    // jd.
                    if (!(lunarEvent instanceof LunarEclipsePartialEvent)) {
                        return jd;
                    }

                    LunarEclipse eclipse = ((LunarEclipsePartialEvent) lunarEvent).eclipse;
                    DatePosition datePosition = eclipse != null ? eclipse.maximum : null;
                    // For a partial eclipse, the maximum (or jd when it is missing) is tried
                    // first, then six samples across the umbral phase, then jd.
                    double maximumJd = datePosition != null ? datePosition.getJd() : jd;
                    if (this.celestialObject.isVisibleAtHorizon(null, EventSkyViewRenderService.toDatePosition(EventSkyViewRenderServiceKt.positionAtJd(maximumJd, this.observerPosition)))) {
                        Timber.Forest forest = Timber.a;
                        forest.l("EventSkyViewRenderService");
                        forest.b("Using maximum time for partial lunar eclipse (JD=" + maximumJd + ")");
                        return maximumJd;
                    }

                    datePosition = eclipse != null ? eclipse.umbralStart : null;
                    Double umbralStart = datePosition != null ? datePosition.getJd() : null;
                    datePosition = eclipse != null ? eclipse.umbralEnd : null;
                    Double umbralEnd = datePosition != null ? datePosition.getJd() : null;
                    // The scan needs both umbral bounds. If either one is missing, the code goes
                    // straight to the jd fallback.
                    if (umbralStart != null && umbralEnd != null) {
                        // Scan six evenly spaced times across the umbral phase for one where the object is visible
                        double step = (umbralEnd - umbralStart) / 5.0;
                        for (int i = 0; i < 6; i++) {
                            double candidateJd = i * step + umbralStart;
                            if (this.celestialObject.isVisibleAtHorizon(null, EventSkyViewRenderService.toDatePosition(EventSkyViewRenderServiceKt.positionAtJd(candidateJd, this.observerPosition)))) {
                                Timber.Forest forest = Timber.a;
                                forest.l("EventSkyViewRenderService");
                                forest.b("Using umbral phase time for partial lunar eclipse (JD=" + candidateJd + ")");
                                return candidateJd;
                            }
                        }
                    }

                    Timber.Forest forest = Timber.a;
                    forest.l("EventSkyViewRenderService");
                    forest.b("Moon not visible during eclipse, using original time (JD=" + jd + ")");
                    // Unlike the total-eclipse case, the fallback here is jd, not the eclipse
                    // maximum.
                    return jd;
                }
                case 6: {
                    Event solarEvent = this.event;
                    SolarEclipse eclipse;
                    // All four solar eclipse event kinds carry an eclipse object. Any other event,
                    // or null, leaves eclipse null.
                    if (solarEvent instanceof SolarEclipseTotalEvent) {
                        eclipse = ((SolarEclipseTotalEvent) solarEvent).eclipse;
                    } else if (solarEvent instanceof SolarEclipsePartialEvent) {
                        eclipse = ((SolarEclipsePartialEvent) solarEvent).eclipse;
                    } else if (solarEvent instanceof SolarEclipseAnnularEvent) {
                        eclipse = ((SolarEclipseAnnularEvent) solarEvent).eclipse;
                    } else if (solarEvent instanceof SolarEclipseAnnularTotalEvent) {
                        eclipse = ((SolarEclipseAnnularTotalEvent) solarEvent).eclipse;
                    } else {
                        eclipse = null;
                    }

                    if (eclipse == null) {
                        Timber.Forest forest = Timber.a;
                        forest.l("EventSkyViewRenderService");
                        forest.b("No eclipse data available, using original time");
                        return jd;
                    }

                    DatePosition localMaximum = eclipse.localMaximum;
                    // localMaximumFallback is consulted only when localMaximum is null.
                    if (localMaximum == null) {
                        localMaximum = eclipse.localMaximumFallback;
                    }
                    Double localMaximumJd = localMaximum != null ? localMaximum.getJd() : null;

                    if (localMaximumJd != null) {
                        Timber.Forest forest = Timber.a;
                        forest.l("EventSkyViewRenderService");
                        forest.b("Using local maximum time for solar eclipse (JD=" + localMaximumJd + ")");
                        return localMaximumJd;
                    }

                    Timber.Forest forest = Timber.a;
                    forest.l("EventSkyViewRenderService");
                    forest.b("No local maximum available, using global maximum (JD=" + jd + ")");
                    // Reached when both local maximum fields are null, and jd is then returned
                    // unchanged.
                    return jd;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Exception e) {
            // Any Exception from the searches, visibility checks or position conversions ends up
            // here, and the event time is returned instead. Throwables that are not Exceptions
            // still propagate.
            Timber.Forest forest = Timber.a;
            forest.l("EventSkyViewRenderService");
            forest.c("Error computing best viewing JD, using original", e);
            return jd;
        }
    }
}
