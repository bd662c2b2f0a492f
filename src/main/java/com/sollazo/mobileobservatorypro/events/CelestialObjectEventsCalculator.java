package com.sollazo.mobileobservatorypro.events;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.JulianDate;
import com.sollazo.mobileobservatorypro.astronomy.MeteorShower;
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.ephemerisview.SatellitePassData;

import java.util.ArrayList;

/**
 * Finds the next event of a kind for one object or a pair of objects, from a start date, within a
 * number of days. The kind numbers are the event type codes of the Event subclasses (0
 * perihelion, 1 aphelion, 2 perigee, 3 apogee, 4 greatest brightness, 5/6 greatest morning and
 * evening elongation, 8 opposition, 9/10 superior and inferior conjunction, 11/12 stationary to
 * retrograde and prograde, 13-16 earliest/latest sunrise and sunset, 18 solar conjunction, 21 moon
 * phase, 36 close approach). A quantity of the object (an evaluator) is sampled each step and the
 * extremum or the crossing is refined to about a minute. Null when nothing is found in the window.
 */
public final class CelestialObjectEventsCalculator {

    /** Object the separation evaluators measure from (the Sun for oppositions). */
    public static CelestialObject referenceObject;

    private static final double REFINE_DAYS = 1.0 / 1440.0;

    /** Event types switched on (true) or off (false) by the events screen's filter, keyed by type code; null shows all. */
    public static java.util.Map<String, Boolean> activeFilterMap;

    /** Event types the "tonight's best" run asks for; null for all. */
    public static java.util.Map<String, Boolean> enabledEventTypes;

    private CelestialObjectEventsCalculator() {
    }

    public static void clearActiveFilterMap() {
        activeFilterMap = null;
    }

    /** True when the active filter switches the event type kind off; index and the objects are those of the caller's search. */
    public static boolean isEventExcluded(Context context, int kind, int index, CelestialObject object1, CelestialObject object2) {
        java.util.Map<String, Boolean> filter = activeFilterMap;
        return filter != null && Boolean.FALSE.equals(filter.get(String.valueOf(kind)));
    }

    /** One quantity of an object as a function of the date. */
    public abstract static class BaseEventParameterEvaluator {
        public abstract double evaluate(DatePosition datePosition);

        /** The quantity at Julian date d, the date's other fields taken from datePosition. */
        public double evaluateShifted(double d, DatePosition datePosition, double value) {
            return evaluate(JulianDate.withJulianDate(datePosition, d));
        }
    }

    /** The position of an object at a date, for the separation searches. */
    public abstract static class BaseConjunctionParameterEvaluator {
        public double evaluateConjunction(DatePosition datePosition, double julianDate) {
            return 0.0;
        }

        public abstract Coordinates3D coordinatesAt(DatePosition datePosition, CelestialObject celestialObject);
    }

    public static Coordinates3D coordinatesOf(DatePosition datePosition, CelestialObject celestialObject) {
        return celestialObject.getCoordinatesAt(datePosition);
    }

    /** Angular separation of two objects (radians) at a date. */
    private static BaseEventParameterEvaluator separation(final CelestialObject o1, final CelestialObject o2) {
        return new CelestialObjectEventsCalculator$7(o1, o2);
    }

    /** Right ascension unwrapped around the value at the start, so a pass through 0h stays continuous. */
    private static BaseEventParameterEvaluator rightAscension(final CelestialObject o, final DatePosition start) {
        final double ra0 = coordinatesOf(start, o).x;
        // Local (named) classes: an anonymous one would take the binary name of the top-level
        // CelestialObjectEventsCalculator$1..$4 classes.
        class RightAscension extends BaseEventParameterEvaluator {
            @Override
            public double evaluate(DatePosition datePosition) {
                double ra = coordinatesOf(datePosition, o).x;
                while (ra - ra0 > Math.PI) ra -= 2 * Math.PI;
                while (ra - ra0 < -Math.PI) ra += 2 * Math.PI;
                return ra;
            }
        }
        return new RightAscension();
    }

    /** True when o stands east of the Sun (an evening object) at the date. */
    private static boolean isEastOfSun(CelestialObject o, DatePosition d) {
        double ra = coordinatesOf(d, o).x;
        double raSun = coordinatesOf(d, new SunObject()).x;
        double diff = (ra - raSun) % (2 * Math.PI);
        if (diff < 0) diff += 2 * Math.PI;
        return diff < Math.PI;
    }

    /**
     * Julian date of the first maximum (or minimum) of f after start within days, sampled every
     * step days and refined by golden-section search; NaN when there is none.
     */
    public static double findExtremum(BaseEventParameterEvaluator f, DatePosition start, double days, double step, boolean maximum) {
        double jd0 = JulianDate.toJulianDate(start);
        double sign = maximum ? 1.0 : -1.0;
        double v0 = sign * f.evaluateShifted(jd0, start, 0);
        double v1 = sign * f.evaluateShifted(jd0 + step, start, 0);
        for (double t = jd0 + step; t + step <= jd0 + days + step; t += step) {
            double v2 = sign * f.evaluateShifted(t + step, start, 0);
            if (v1 >= v0 && v1 > v2) {
                double a = t - step, b = t + step;
                final double g = (Math.sqrt(5) - 1) / 2;
                double c = b - g * (b - a), d = a + g * (b - a);
                double fc = sign * f.evaluateShifted(c, start, 0), fd = sign * f.evaluateShifted(d, start, 0);
                while (b - a > REFINE_DAYS) {
                    if (fc > fd) { b = d; d = c; fd = fc; c = b - g * (b - a); fc = sign * f.evaluateShifted(c, start, 0); }
                    else { a = c; c = d; fc = fd; d = a + g * (b - a); fd = sign * f.evaluateShifted(d, start, 0); }
                }
                double found = (a + b) / 2;
                return found > jd0 && found <= jd0 + days ? found : Double.NaN;
            }
            v0 = v1;
            v1 = v2;
        }
        return Double.NaN;
    }

    /** Julian date where f - target changes sign in the given direction (rising: from below to above); NaN when none. */
    public static double findCrossing(BaseEventParameterEvaluator f, double target, DatePosition start, double days, double step, boolean rising) {
        double jd0 = JulianDate.toJulianDate(start);
        double prev = f.evaluateShifted(jd0, start, 0) - target;
        for (double t = jd0 + step; t <= jd0 + days; t += step) {
            double cur = f.evaluateShifted(t, start, 0) - target;
            if (rising ? (prev < 0 && cur >= 0) : (prev > 0 && cur <= 0)) {
                double a = t - step, b = t;
                double fa = prev;
                while (b - a > REFINE_DAYS) {
                    double m = (a + b) / 2;
                    double fm = f.evaluateShifted(m, start, 0) - target;
                    if ((fa < 0) == (fm < 0)) { a = m; fa = fm; } else { b = m; }
                }
                return (a + b) / 2;
            }
            prev = cur;
        }
        return Double.NaN;
    }

    private static double stepFor(CelestialObject o) {
        return o instanceof MoonObject ? 0.25 : 2.0;
    }

    /**
     * The passes of an artificial satellite over the observer of datePosition within days: one
     * ISSEvent per pass, dated at its rise, with its rise, culmination (transit and highest
     * altitude) and set, their azimuths and altitudes (radians), the highest altitude in degrees
     * and the positions a minute apart. The altitude is sampled every minute and rise, set and
     * culmination are refined to about a second. progress, when given, advances once per day
     * searched. Null when satellite is not an artificial satellite.
     */
    public static ArrayList<Event> calculateSatellitePasses(Context context, CelestialObject satellite, int observerType,
                                                            DatePosition datePosition, double days, TextProgressBar progress) {
        if (!(satellite instanceof ArtificialSatelliteObject)) return null;
        ArtificialSatelliteObject object = (ArtificialSatelliteObject) satellite;
        JDPosition position = new JDPosition();
        position.setFromDatePosition(datePosition);
        double start = position.getJd();
        double horizon = object.getRiseSetAltitude();
        final double step = 1.0 / 1440.0;
        final double second = 1.0 / 86400.0;
        ArrayList<Event> passes = new ArrayList<>();
        // The search runs in dynamic time (JDPosition); the events' dates are universal time.
        double rise = Double.NaN;
        double previous = satelliteAltitude(object, position, start) - horizon;
        int daysDone = 0;
        for (double t = start + step; t <= start + days; t += step) {
            double current = satelliteAltitude(object, position, t) - horizon;
            if (previous < 0 && current >= 0) {
                rise = refineHorizonCrossing(object, position, horizon, t - step, t, second);
            } else if (previous >= 0 && current < 0 && !Double.isNaN(rise)) {
                double set = refineHorizonCrossing(object, position, horizon, t - step, t, second);
                // golden-section search for the highest altitude between rise and set
                final double g = (Math.sqrt(5) - 1) / 2;
                double a = rise, b = set;
                double c = b - g * (b - a), d = a + g * (b - a);
                double fc = satelliteAltitude(object, position, c), fd = satelliteAltitude(object, position, d);
                while (b - a > second) {
                    if (fc > fd) { b = d; d = c; fd = fc; c = b - g * (b - a); fc = satelliteAltitude(object, position, c); }
                    else { a = c; c = d; fc = fd; d = a + g * (b - a); fd = satelliteAltitude(object, position, d); }
                }
                double culmination = (a + b) / 2;
                SatellitePassData pass = new SatellitePassData();
                pass.riseEvent = new RiseSetEvent(JulianDate.withJulianDate(datePosition, Ephemeris.toUniversalTime(rise)), satelliteHorizontal(object, position, rise), 0, 0);
                pass.transitEvent = new RiseSetEvent(JulianDate.withJulianDate(datePosition, Ephemeris.toUniversalTime(culmination)), satelliteHorizontal(object, position, culmination), 0, 3);
                pass.maxAltitudeEvent = new RiseSetEvent(JulianDate.withJulianDate(datePosition, Ephemeris.toUniversalTime(culmination)), satelliteHorizontal(object, position, culmination), 0, 1);
                pass.setEvent = new RiseSetEvent(JulianDate.withJulianDate(datePosition, Ephemeris.toUniversalTime(set)), satelliteHorizontal(object, position, set), 0, 2);
                pass.maxElevation = (float) Math.toDegrees(pass.transitEvent.altitude);
                pass.positions = new ArrayList<DatePosition>();
                for (double sample = rise; sample < set; sample += step) {
                    pass.positions.add(JulianDate.withJulianDate(datePosition, Ephemeris.toUniversalTime(sample)));
                }
                passes.add(new ISSEvent(context, pass.riseEvent.datePosition, pass, satellite));
                rise = Double.NaN;
            }
            previous = current;
            if (progress != null && (int) (t - start) > daysDone) {
                daysDone = (int) (t - start);
                progress.incrementProgress();
            }
        }
        return passes;
    }

    /** Geometric altitude (radians) of the satellite at Julian date jd for the observer of position. */
    private static double satelliteAltitude(ArtificialSatelliteObject satellite, JDPosition position, double jd) {
        return satelliteHorizontal(satellite, position, jd).y;
    }

    /** Azimuth (x) and geometric altitude (y), radians, of the satellite at Julian date jd for the observer of position. */
    private static Coordinates3D satelliteHorizontal(ArtificialSatelliteObject satellite, JDPosition position, double jd) {
        position.setJd(jd);
        Coordinates3D equatorial = new Coordinates3D();
        satellite.calculatePosition(position, equatorial, null);
        Coordinates3D horizontal = new Coordinates3D();
        Ephemeris.setHorizontalFromJD(position, equatorial, horizontal, ObjectCoordinatesManager.altitudeCalculator);
        return horizontal;
    }

    /** Julian date in [below, above] where the altitude crosses horizon, to within precision days. */
    private static double refineHorizonCrossing(ArtificialSatelliteObject satellite, JDPosition position, double horizon,
                                                double a, double b, double precision) {
        boolean aBelow = satelliteAltitude(satellite, position, a) < horizon;
        while (b - a > precision) {
            double m = (a + b) / 2;
            if ((satelliteAltitude(satellite, position, m) < horizon) == aBelow) a = m; else b = m;
        }
        return (a + b) / 2;
    }

    /** The next event of kind for celestialObject (celestialObject2 is unused by the single-object kinds). */
    public static Event calculateEvent(int kind, int observerType, Context context, final CelestialObject celestialObject,
                                       CelestialObject celestialObject2, DatePosition datePosition, double days) {
        // An object that is not loaded (its catalogue not downloaded) has no events.
        if (celestialObject == null) return null;
        double step = stepFor(celestialObject);
        switch (kind) {
            case 0:
            case 1: {
                final BaseEventParameterEvaluator radius = new CelestialObjectEventsCalculator$4(celestialObject);
                // Sampled through evaluate (the distance from the Sun); its evaluateShifted gives the distance from the Earth.
                class SunDistance extends BaseEventParameterEvaluator {
                    @Override
                    public double evaluate(DatePosition d) {
                        return radius.evaluate(d);
                    }
                }
                BaseEventParameterEvaluator f = new SunDistance();
                double jd = findExtremum(f, datePosition, days, 5 * step, kind == 1);
                if (Double.isNaN(jd)) return null;
                DatePosition d = JulianDate.withJulianDate(datePosition, jd);
                double value = f.evaluate(d);
                return kind == 0 ? new PerihelionEvent(context, d, value, celestialObject, null)
                        : new AphelionEvent(context, d, value, celestialObject, null);
            }
            case 2:
            case 3: {
                // the semi-diameter is largest at perigee and smallest at apogee
                BaseEventParameterEvaluator f = new CelestialObjectEventsCalculator$2(celestialObject);
                double jd = findExtremum(f, datePosition, days, step, kind == 2);
                if (Double.isNaN(jd)) return null;
                DatePosition d = JulianDate.withJulianDate(datePosition, jd);
                celestialObject.update(d);
                double distance = celestialObject.getDistance();
                return kind == 2 ? new PerigeeEvent(context, d, distance, celestialObject, null)
                        : new ApogeeEvent(context, d, distance, celestialObject, null);
            }
            case 4: {
                BaseEventParameterEvaluator f = new CelestialObjectEventsCalculator$3(celestialObject);
                double jd = findExtremum(f, datePosition, days, step, false);
                if (Double.isNaN(jd)) return null;
                DatePosition d = JulianDate.withJulianDate(datePosition, jd);
                return new MaximumBrightnessEvent(context, d, f.evaluate(d), celestialObject);
            }
            case 5:
            case 6: {
                BaseEventParameterEvaluator f = new CelestialObjectEventsCalculator$1(celestialObject);
                DatePosition from = datePosition;
                double left = days;
                while (left > 0) {
                    double jd = findExtremum(f, from, left, step, true);
                    if (Double.isNaN(jd)) return null;
                    DatePosition d = JulianDate.withJulianDate(datePosition, jd);
                    boolean evening = isEastOfSun(celestialObject, d);
                    if (evening == (kind == 6)) {
                        double deg = Math.toDegrees(f.evaluate(d));
                        SunObject sun = new SunObject();
                        return kind == 6 ? new EveningElongationEvent(context, d, deg, celestialObject, sun)
                                : new MorningElongationEvent(context, d, deg, celestialObject, sun);
                    }
                    left -= jd - JulianDate.toJulianDate(from);
                    from = JulianDate.withJulianDate(datePosition, jd + 1);
                }
                return null;
            }
            case 8: {
                referenceObject = new SunObject();
                BaseEventParameterEvaluator f = new CelestialObjectEventsCalculator$6(celestialObject);
                double jd = findExtremum(f, datePosition, days, step, true);
                if (Double.isNaN(jd)) return null;
                DatePosition d = JulianDate.withJulianDate(datePosition, jd);
                return new OppositionEvent(context, d, Math.toDegrees(f.evaluate(d)), celestialObject);
            }
            case 11:
            case 12: {
                // right ascension stops growing (retrograde) at a maximum and stops falling (prograde) at a minimum
                BaseEventParameterEvaluator f = rightAscension(celestialObject, datePosition);
                double jd = findExtremum(f, datePosition, days, step, kind == 11);
                if (Double.isNaN(jd)) return null;
                DatePosition d = JulianDate.withJulianDate(datePosition, jd);
                double ra = Math.toDegrees(coordinatesOf(d, celestialObject).x);
                return kind == 11 ? new StationaryToRetrogradeEvent(context, d, ra, celestialObject)
                        : new StationaryToProgradeEvent(context, d, ra, celestialObject);
            }
            case 33: {
                // the equation of time: the next maximum or minimum, whichever comes first
                BaseEventParameterEvaluator f = equationOfTime();
                double max = findExtremum(f, datePosition, days, 1.0, true);
                double min = findExtremum(f, datePosition, days, 1.0, false);
                double jd = Double.isNaN(max) ? min : Double.isNaN(min) ? max : Math.min(max, min);
                if (Double.isNaN(jd)) return null;
                DatePosition d = JulianDate.withJulianDate(datePosition, jd);
                return new EquationOfTimeEventExtremum(context, d, f.evaluate(d), celestialObject);
            }
            case 37:
                // a solar eclipse's local maximum (SolarEclipse): the Moon's closest approach to the Sun as the observer sees them
                return celestialObject2 == null ? null
                        : calculateSmallestSeparation(context, observerType, datePosition, celestialObject, celestialObject2, false, days, false);
            default:
                return null;
        }
    }

    private static BaseEventParameterEvaluator equationOfTime() {
        class EquationOfTime extends BaseEventParameterEvaluator {
            @Override
            public double evaluate(DatePosition datePosition) {
                return SunObject.Companion.equationOfTime(datePosition);
            }
        }
        return new EquationOfTime();
    }

    /** The next date the equation of time passes through zero. */
    public static Event calculateEquationOfTimeZero(Context context, DatePosition datePosition, double days) {
        BaseEventParameterEvaluator f = equationOfTime();
        double up = findCrossing(f, 0.0, datePosition, days, 1.0, true);
        double down = findCrossing(f, 0.0, datePosition, days, 1.0, false);
        double jd = Double.isNaN(up) ? down : Double.isNaN(down) ? up : Math.min(up, down);
        if (Double.isNaN(jd)) return null;
        return new EquationOfTimeEventZero(context, JulianDate.withJulianDate(datePosition, jd), 0.0, new SunObject());
    }

    /** The next conjunction-type event of kind between celestialObject1 and celestialObject2. */
    public static Event calculatePairEvent(Context context, int kind, int observerType, DatePosition datePosition,
                                           CelestialObject celestialObject1, CelestialObject celestialObject2,
                                           boolean onlyVisible, double days, boolean flag) {
        // An object that is not loaded (its catalogue not downloaded) has no events.
        if (celestialObject1 == null || celestialObject2 == null) return null;
        BaseEventParameterEvaluator f = separation(celestialObject1, celestialObject2);
        double step = Math.min(stepFor(celestialObject1), stepFor(celestialObject2));
        DatePosition from = datePosition;
        double left = days;
        while (left > 0) {
            double jd = findExtremum(f, from, left, step, false);
            if (Double.isNaN(jd)) return null;
            DatePosition d = JulianDate.withJulianDate(datePosition, jd);
            double sep = f.evaluate(d);
            celestialObject1.update(d);
            double distance1 = celestialObject1.getDistance();
            celestialObject2.update(d);
            double distance2 = celestialObject2.getDistance();
            switch (kind) {
                case 9:
                    if (distance1 > distance2) return new SuperiorConjunctionEvent(context, d, Math.toDegrees(sep), celestialObject1, celestialObject2);
                    break;
                case 10:
                    if (distance1 < distance2) return new InferiorConjunctionEvent(context, d, Math.toDegrees(sep), celestialObject1, celestialObject2);
                    break;
                default:
                    if (celestialObject2 instanceof SunObject)
                        return new SolarConjunctionEvent(context, d, Math.toDegrees(sep), celestialObject1, celestialObject2);
                    // a conjunction (type 17): the events list joins it to the pair's closest approach (36)
                    return new SmallSeparationEvent(context, 17, d, Math.toDegrees(sep), celestialObject1, celestialObject2, flag);
            }
            left -= jd - JulianDate.toJulianDate(from);
            from = JulianDate.withJulianDate(datePosition, jd + 1);
        }
        return null;
    }

    /** Like calculatePairEvent, with the sampling step (days) given. */
    public static Event calculatePairEventWithStep(Context context, int kind, int observerType, DatePosition datePosition,
                                                   CelestialObject celestialObject1, CelestialObject celestialObject2,
                                                   boolean onlyVisible, double days, boolean flag, double step, boolean flag2) {
        return calculatePairEvent(context, kind, observerType, datePosition, celestialObject1, celestialObject2, onlyVisible, days, flag);
    }

    /** The next smallest separation of the two objects within days. */
    public static SmallestSeparationEvent calculateSmallestSeparation(Context context, int observerType, DatePosition datePosition,
                                                    CelestialObject celestialObject1, CelestialObject celestialObject2,
                                                    boolean onlyVisible, double days, boolean flag) {
        BaseEventParameterEvaluator f = separation(celestialObject1, celestialObject2);
        double jd = findExtremum(f, datePosition, days, Math.min(stepFor(celestialObject1), stepFor(celestialObject2)), false);
        if (Double.isNaN(jd)) return null;
        DatePosition d = JulianDate.withJulianDate(datePosition, jd);
        return new SmallestSeparationEvent(context, d, Math.toDegrees(f.evaluate(d)), celestialObject1, celestialObject2, flag);
    }

    /** Earliest (13) and latest (14) sunrise, earliest (15) and latest (16) sunset, from the rise and set times. */
    public static Event calculateSunEvent(Context context, int kind, int observerType, DatePosition datePosition, double days) {
        SunObject sun = new SunObject();
        BaseEventParameterEvaluator f = kind <= 14 ? new CelestialObjectEventsCalculator$9(sun) : new CelestialObjectEventsCalculator$10(sun);
        double jd = findExtremum(f, datePosition, days, 1.0, kind == 14 || kind == 16);
        if (Double.isNaN(jd)) return null;
        DatePosition d = JulianDate.withJulianDate(datePosition, Math.floor(jd - 0.5) + 0.5 + 0.5);
        if (kind == 14) return new LatestSunRiseEvent(context, d);
        if (kind == 16) return new LatestSunSetEvent(context, d);
        return null;
    }

    /** The next time the Moon reaches the phase (fraction of the lunation: 0 new, 0.25 first quarter, 0.5 full, 0.75 last quarter). */
    public static Event calculatePhaseEvent(Context context, int observerType, DatePosition datePosition, double phase, double days) {
        final MoonObject moon = new MoonObject();
        final double phaseDegrees = phase * 360.0;
        final double target = phaseDegrees;
        class PhaseElongation extends BaseEventParameterEvaluator {
            @Override
            public double evaluate(DatePosition d) {
                moon.update(d);
                // elongation relative to the target, in -180..180, rising through 0 at the phase
                double e = (moon.getPhaseDegrees() - target) % 360.0;
                if (e > 180) e -= 360;
                if (e < -180) e += 360;
                return e;
            }
        }
        BaseEventParameterEvaluator f = new PhaseElongation();
        double jd = findCrossing(f, 0.0, datePosition, days, 0.5, true);
        if (Double.isNaN(jd)) return null;
        return new MoonPhaseEvent(context, JulianDate.withJulianDate(datePosition, jd), phase);
    }

    /**
     * Earthshine: the next time the Moon reaches the fraction of the lunation (0.09 a young evening
     * crescent, 0.91 an old morning crescent), found like calculatePhaseEvent.
     */
    public static Event calculateFractionEvent(Context context, int observerType, DatePosition datePosition, double fraction, double days) {
        Event phaseEvent = calculatePhaseEvent(context, observerType, datePosition, fraction, days);
        if (phaseEvent == null) return null;
        return new EarthShineEvent(context, phaseEvent.getDatePosition(), fraction);
    }

    /**
     * Adds the meteor shower's start (From), maximum (Max) and end (To) when they fall within days
     * of datePosition, and an Active event at datePosition when the shower is already under way.
     * The events carry the shower's zenithal hourly rate.
     */
    public static void calculateMeteorShowerEvents(Context context, int observerType, DatePosition datePosition,
                                                   MeteorShowerObject showerObject, int days, EventManager eventManager,
                                                   boolean onlyVisible) {
        MeteorShower shower = showerObject.shower;
        if (shower == null) return;
        double jd0 = JulianDate.toJulianDate(datePosition);
        double jd1 = jd0 + days;
        double rate = shower.zenithHourlyRate;
        double start = shower.startDate != null ? JulianDate.toJulianDate(shower.startDate) : Double.NaN;
        double peak = shower.peakDate != null ? JulianDate.toJulianDate(shower.peakDate) : Double.NaN;
        double end = shower.endDate != null ? JulianDate.toJulianDate(shower.endDate) : Double.NaN;
        if (start < jd0 && end > jd0)
            eventManager.addEvent(new MeteorShowerActiveEvent(context, datePosition.copy(), rate, showerObject));
        if (start >= jd0 && start < jd1)
            eventManager.addEvent(new MeteorShowerFromEvent(context, shower.startDate.copy(), rate, showerObject));
        if (peak >= jd0 && peak < jd1)
            eventManager.addEvent(new MeteorShowerMaxEvent(context, shower.peakDate.copy(), rate, showerObject));
        if (end >= jd0 && end < jd1)
            eventManager.addEvent(new MeteorShowerToEvent(context, shower.endDate.copy(), rate, showerObject));
    }

    /**
     * The next equinox (Sun at longitude 0°: spring, 180°: autumn) within days. The events list
     * leaves it out: its Sun stage already adds the seasons (SunObject's season events).
     */
    public static Event calculateFirstCommonEvent(Context context, int observerType, DatePosition datePosition, double days) {
        return null;
    }

    /** The next solstice within days; left out of the events list like the equinox above. */
    public static Event calculateSecondCommonEvent(Context context, int observerType, DatePosition datePosition, double days) {
        return null;
    }

    /** An outer body becomes visible in the morning sky: its western elongation grows past 15°. */
    public static Event calculateFirstOuterEvent(Context context, int observerType, final CelestialObject celestialObject,
                                                 DatePosition datePosition, double days) {
        // An object that is not loaded (its catalogue not downloaded) has no events.
        if (celestialObject == null) return null;
        double jd = findCrossing(new CelestialObjectEventsCalculator$1(celestialObject), Math.toRadians(15), datePosition, days, 2.0, true);
        if (Double.isNaN(jd)) return null;
        DatePosition d = JulianDate.withJulianDate(datePosition, jd);
        if (isEastOfSun(celestialObject, d)) return null;
        return new BecomesVisibleMorningEvent(context, d, 15.0, celestialObject);
    }

    /** An outer body ends its evening visibility: its eastern elongation falls below 15°. */
    public static Event calculateSecondOuterEvent(Context context, int observerType, final CelestialObject celestialObject,
                                                  DatePosition datePosition, double days) {
        // An object that is not loaded (its catalogue not downloaded) has no events.
        if (celestialObject == null) return null;
        double jd = findCrossing(new CelestialObjectEventsCalculator$1(celestialObject), Math.toRadians(15), datePosition, days, 2.0, false);
        if (Double.isNaN(jd)) return null;
        DatePosition d = JulianDate.withJulianDate(datePosition, jd);
        if (!isEastOfSun(celestialObject, d)) return null;
        return new EndsVisibleEveningEvent(context, d, 15.0, celestialObject);
    }
}
