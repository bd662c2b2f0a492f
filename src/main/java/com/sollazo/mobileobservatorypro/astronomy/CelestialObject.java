/*
 * Base type for sky objects. Subclasses supply coordinates, magnitude, a basis record and an
 * ephemeris copy, and the shared code here turns them into rise, set, transit and culmination
 * times, night-visibility tests, description text and an event list. There are two parallel
 * families of event routines. The get*Event methods take a JDPosition and sample a lazily created
 * ephemerisObject through fillCoordinates; the calculate* methods take a DatePosition and sample
 * this object through getCoordinatesAt. Both sample right ascension and declination once a day
 * over three days, unwrap right ascension across 0h, estimate the event from sidereal time and
 * correct it with interpolated positions, then build a RiseSetEvent in local hours, with -9999999
 * marking cases that get no time. Identity in equals and hashCode rests on the runtime class and
 * the basis designation.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;
import android.text.SpannableString;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;

import androidx.preference.PreferenceManager;

import com.sollazo.domain.model.TopographicHorizon;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager;
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService;
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.EventManager;
import com.sollazo.mobileobservatorypro.events.EventsObjects;
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface;
import com.sollazo.mobileobservatorypro.table.TableView;
import com.sollazo.skyview.Stopwatch;

import java.nio.IntBuffer;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.MutableDateTime;
import org.joda.time.base.BaseDateTime;

import timber.log.Timber;

import unnamed.GeneralHelpers;
import unnamed.GraphicsHelpers;
import unnamed.MathHelpers;

/**
 * Represents a celestial object that can be used in astronomical calculations.
 */
public abstract class CelestialObject {

    /**
     * Held true while an event routine samples positions: the calculate* methods set it on this
     * object and the get*Event methods set it on ephemerisObject. Each one resets it to false
     * after its arithmetic.
     */
    public boolean computing = false;

    public final double angularSize;

    public final double brightnessLimit;

    /**
     * Fixed at -1 for every instance; no constructor can change it.
     */
    public final double unitValue = -1;

    /**
     * Created on first use by getRiseEvent, getSetEvent, getTransitEvent or getCulminationEvent
     * through createEphemerisObject, then reused. Those four methods read positions from it
     * instead of from this object.
     */
    public CelestialObject ephemerisObject = null;

    /**
     * Copies only the two final size and brightness values. ephemerisObject stays null, so the
     * copy builds its own the first time one of its get*Event methods runs.
     */
    public CelestialObject(CelestialObject co) {
        this.brightnessLimit = co.brightnessLimit;
        this.angularSize = co.angularSize;
        this.computing = false;
    }


    public CelestialObject(String name, double angularSize, double brightnessLimit) {
        this.angularSize = angularSize;
        this.brightnessLimit = brightnessLimit;
        this.computing = false;
    }

    /**
     * Defaults used when only a name is given: angular size 0.1 and brightness limit 5.
     */
    public CelestialObject(String name) {
        this(name, 0.1, 5);
    }

    /**
     * True when d2's instant falls before the start of d1's day. The start is d1's time with hour
     * and minute set to zero; seconds and milliseconds are kept. For example, d1 at 15:30:20 gives
     * 00:00:20 that day, so d2 at 23:00 the evening before returns true and d2 at 00:00:30 returns
     * false.
     */
    public static boolean isBeforeDay(DatePosition d1, DatePosition d2) {
        MutableDateTime mdateTime1 = d1.getDateTime();
        BaseDateTime cal2 = d2.getDateTime();

        // The clone is the object that gets changed, so the date-time returned by d1.getDateTime()
        // keeps its own time.
        MutableDateTime cal1 = (MutableDateTime) mdateTime1.clone();
        // Joda-Time throws when a local time does not exist, as with midnight inside a
        // daylight-saving gap; the day then starts at 01:00 instead.
        try {
            cal1.set(DateTimeFieldType.hourOfDay(), 0);
        } catch (Exception e) {
            cal1.set(DateTimeFieldType.hourOfDay(), 1);
        }
        cal1.set(DateTimeFieldType.minuteOfHour(), 0);

        long after = cal2.getMillis();
        long before = cal1.getMillis();

        return (after < before);
    }


    /**
     * True when d2 lies strictly inside the span that starts at d1's day start (built as in
     * isBeforeDay) and ends the given number of days later. With days = 3 and d1 on the 10th, d2
     * at 00:00 of the 10th or at 00:00 of the 13th is outside, while noon on the 12th is inside. A
     * days value of zero or less gives an empty span and always false.
     */
    public static boolean isWithinDays(DatePosition d1, DatePosition d2, int days) {
        MutableDateTime mdateTime1 = d1.getDateTime();
        BaseDateTime cal2 = d2.getDateTime();

        // A null date-time on either side answers false instead of reaching the clone below.
        if (mdateTime1 == null || cal2 == null) return false;

        MutableDateTime cal1 = (MutableDateTime) mdateTime1.clone();
        try {
            cal1.set(DateTimeFieldType.hourOfDay(), 0);
        } catch (Exception e) {
            cal1.set(DateTimeFieldType.hourOfDay(), 1);
        }
        cal1.set(DateTimeFieldType.minuteOfHour(), 0);

        // Cloned again so the end of the span can be moved without moving its start.
        MutableDateTime plusd = (MutableDateTime) cal1.clone();
        plusd.add(DurationFieldType.days(), days);

        long innerTime = cal1.getMillis();
        long outerTime = plusd.getMillis();
        long middle = cal2.getMillis();

        return (middle > innerTime && middle < outerTime);
    }


    public String getDetails(Context context, DatePosition d) {

        return "";
    }

    /**
     * Maps the value to one of ten bands, each with an inclusive lower bound. Below -12 gives an
     * empty string; every other band formats the value to one decimal inside its own resource
     * string. For example, 4.5 falls in the 4 to 5 band and shows as 4.5. A value of 10 or more
     * reaches the last band, and so does NaN, because it fails every comparison.
     */
    public String getVisibilityText(float value, Context ctx) {
        if (value < -12)   //below -12
            return "";
        else if (value < -2)   //between -12 & -2
            return ctx.getString(R.string.Visibilitym6m2, NiceLayout.formatByPrecision(value, 1));
        else if (value >= -2 && value < 0)   //between -2 & 0
            return ctx.getString(R.string.Visibilitym2m0, NiceLayout.formatByPrecision(value, 1));
        else if (value >= 0 && value < 2)   //between 0 & 2
            return ctx.getString(R.string.Visibilitym0p2, NiceLayout.formatByPrecision(value, 1));
        else if (value >= 2 && value < 4)   //between 2 & 4
            return ctx.getString(R.string.Visibilityp2p4, NiceLayout.formatByPrecision(value, 1));
        else if (value >= 4 && value < 5)   //between 4 & 5
            return ctx.getString(R.string.Visibilityp4p5, NiceLayout.formatByPrecision(value, 1));
        else if (value >= 5 && value < 6)   //between 5 & 6
            return ctx.getString(R.string.Visibilityp5p6, NiceLayout.formatByPrecision(value, 1));
        else if (value >= 6 && value < 8)   //between 6 & 8
            return ctx.getString(R.string.Visibilityp6p8, NiceLayout.formatByPrecision(value, 1));
        else if (value >= 8 && value < 10)   //between 8 & 10
            return ctx.getString(R.string.Visibilityp8p10, NiceLayout.formatByPrecision(value, 1));
        else   //10 and above
            return ctx.getString(R.string.Visibilityp10p15, NiceLayout.formatByPrecision(value, 1));

    }

    /**
     * Asks SearchBestVisibility for the highest altitude at position. A negative result gives the
     * not-visible-at-night string; otherwise the band text comes from getVisibilityText applied to
     * getMagnitude.
     */
    public final String getVisibilityStatus(Context ctx, DatePosition position) {
        String result = "";

        SearchBestVisibility search = new SearchBestVisibility(position, position, position);
        float bestAlt = search.findMaxAltitude(this, position, 10, false);

        if (bestAlt < 0) {
            result = ctx.getString(R.string.ItIsNotVisibleAtNight);
        } else {
            // calculate visibility

            float vis = getMagnitude();

            result = getVisibilityText(vis, ctx);
        }

        return result;
    }

    /**
     * In degrees. isVisibleAtHorizon, isNightVisibleAt and isNightVisible convert it with
     * Math.toRadians and require the object to be above it (5 degrees by default).
     */
    public double getHorizonAltitude() {
        return 5;
    }


    public abstract String getDisplayName(Context context);

    /**
     * Long description from the downloaded descriptions database, keyed by the basis designation.
     * It is null when no download service is returned or its database is not available.
     */
    public final String getDescriptionText(Context context) {
        String objectId = getBasis().designation;

        String result = null;

        ObjectDescriptionsDownloadService service = ObjectDescriptionsServiceHelper.getDownloadService(context);
        if (service != null) {
            ObjectDescriptionsDatabaseManager databaseManager = service.databaseManager;
            if (databaseManager.isDatabaseAvailable()) {
                result = databaseManager.getLongDescriptionFromObjectID(objectId);
            }
        }

        return result;
    }

    /**
     * Same lookup as getDescriptionText but for the fun-facts entry; it is null under the same two
     * conditions.
     */
    public final String getExtendedDescription(Context context) {
        String objectId = getBasis().designation;
        String extendedDescription = null;

        ObjectDescriptionsDownloadService service = ObjectDescriptionsServiceHelper.getDownloadService(context);
        if (service != null) {
            ObjectDescriptionsDatabaseManager databaseManager = service.databaseManager;
            if (databaseManager.isDatabaseAvailable()) {
                extendedDescription = databaseManager.getFunFactsFromObjectID(objectId);
            }
        }

        return extendedDescription;
    }

    /**
     * Gets the name of the object.
     *
     * @return the name of the object
     */
    public String getName() {
        return getBasis().designation;
    }

    /** The basis id (e.g. "ID30Comet..."), the key the managers and lists look objects up by. */
    public String getId() {
        return getBasis().designation;
    }

    // short description, as HTML
    public final String getShortDescription(Context context) {

        // May be null or blank; fillInformation skips the description line in both cases.
        return ObjectDescriptionsServiceHelper.getDescription(context, getBasis().designation);
    }

    public abstract CelestialObjectFactory.Type getType();

    public TableView getVisibilityTable(Context ctx, DatePosition d) {

        return null;
    }

    /**
     * Gets the angular diameter of the object.
     *
     * @return the angular diameter
     */
    public double getAngularDiameter() {
        // -1 marks an unknown diameter; getApparentSize passes it through unchanged.
        return -1d;
    }

    /**
     * Seconds between the samples of one day's altitude curve (the visibility bars): 600 s gives
     * 86400 / 600 + 1 = 145 samples.
     */
    public double getUpdateInterval() {
        return 600;
    }

    public TableView getTableView(Context ctx) {

        return null;
    }

    /**
     * Writes numbered lines into qiti: the short description (only when it is non-blank), the
     * display name, RA/Dec with magnitude, azimuth/altitude with rise and set times, and the
     * constellation. Indices start at 0, so the constellation lands at index 4 when a description
     * is present and at index 3 when it is not.
     */
    public void fillInformation(Context context, QuickInformationTextInterface qiti, JDPosition jdPosition) {

        int line = 0;

        String desc = getShortDescription(context);

        if (desc != null && !desc.trim().isEmpty()) {
            Spanned sDesc = Html.fromHtml(desc);
            qiti.appendSpannedInfo(line++, sDesc);
        }

        Coordinates3D c = new Coordinates3D();

        Constellation constellation = DataBaseStarsHelper.Companion.getConstellationFor(context, this);

        qiti.appendSpannedInfo(line++, Html.fromHtml(getDisplayName(context)));

        // The RA/Dec text comes from computePosition, while the horizontal coordinates below come
        // from fillCoordinates; both use the same jdPosition.
        Spanned raDec = NiceLayout.formatRaDec(computePosition(jdPosition).toDegrees());

        float magnitude = getMagnitude();

        // A magnitude of -30 or lower prints the RA/Dec line alone. Any higher value appends the
        // mag label, an equals sign and the magnitude to one decimal.
        if (magnitude > -30) {    //means visible

            StringBuilder sb = new StringBuilder(String.valueOf(raDec));
            GraphicsHelpers.appendResourceAndString(context, R.string.mag, sb, "=");

            String s = NiceLayout.formatByPrecision(magnitude, 1);

            sb.append(s);
            qiti.appendSpannedInfo(line++, Html.fromHtml(sb.toString()));
        } else {
            qiti.appendSpannedInfo(line++, raDec);
        }

        Coordinates3D horizontal = new Coordinates3D();

        fillCoordinates(jdPosition, c);
        Ephemeris.setHorizontalFromJD(jdPosition, c, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);

        Spanned az_alt = NiceLayout.formatAzAlt(horizontal.toDegrees());

        // Either call may create ephemerisObject on first use; both read their positions from it,
        // not from this object.
        RiseSetEvent riseEvent = getRiseEvent(context, jdPosition);
        RiseSetEvent setEvent = getSetEvent(context, jdPosition);

        // The rise/set text follows the preference24Hour setting, which counts as true when it is
        // unset.
        StringBuilder sAz_Alt = new StringBuilder(String.valueOf(az_alt)).append(NiceLayout.formatRiseSet(context, riseEvent, setEvent, PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preference24Hour", true)));

        // line is not incremented here, so the constellation is written to line + 1.
        qiti.appendSpannedInfo(line, Html.fromHtml(sAz_Alt.toString()));

        qiti.appendSpannedInfo(line + 1, Html.fromHtml(constellation.fullName + " (" + constellation.abbreviation + ")"));
    }

    public Coordinates3D getCoordinates(DatePosition d) {
        return getCoordinatesAt(d);
    }

    /**
     * Rise time for the local day of jdPosition, in hours of local time. Positions come from the
     * lazily created ephemeris object, whose computing flag is held true while it is sampled. The
     * time is -9999999 when the object never reaches the rise/set altitude (last argument 1 means
     * always above, 2 always below) or when the result falls outside 0–24 h (last argument 0). Any
     * other result goes through Ephemeris.normalizeEventTime.
     */
    public final RiseSetEvent getRiseEvent(Context context, JDPosition jdPosition) {
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start("getRise_total");
        if (ephemerisObject == null) {
            ephemerisObject = createEphemerisObject(context);
        }
        ephemerisObject.computing = true;
        RiseSetEvent returnEvent;

        // Samples are taken at jd0 - 1, jd0 and jd0 + 1. jdPositionNew is moved rather than
        // recreated, so after the third sample it stands one day past jd0, which is why middleDay
        // steps back below.
        double jd0 = JulianDate.midnightJulianDate(jdPosition);
        final JDPosition jdPositionNew = jdPosition.copy();
        jdPositionNew.setJd(jd0 - 1.0);

        Coordinates3D object_coords = new Coordinates3D();
        // One Coordinates3D is reused for all three samples. x is read as right ascension and y as
        // declination, both in radians, since they are compared with the radian thresholds below.
        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_1 = object_coords.x;
        double dec_1 = object_coords.y;

        jdPositionNew.addDays(1.0);

        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_2 = object_coords.x;
        double dec_2 = object_coords.y;

        jdPositionNew.addDays(1.0);

        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_3 = object_coords.x;
        double dec_3 = object_coords.y;

        stopwatch.start("getRise_ephemeris_calculation");
        double h0 = getRiseSetAltitude();

        // Longitude is negated so that it counts westward, the sign the meridian estimate (ra +
        // lng - sidereal time) / 2pi below is built around.
        double lng = -jdPositionNew.getLongitudeRad();
        double lat = jdPositionNew.getLatitudeRad();

        final double PI_2 = 2.0D * Math.PI;
        // An RA above 200 degrees next to one below 100 degrees is treated as a pass through 0h.
        final double PI_2_t50 = Math.toRadians(100D); //for interpolation

        final double PI_2_t51 = Math.toRadians(200D); //for interpolation

        // keep the right ascensions continuous across 0h
        if (ra_1 > PI_2_t51 && ra_2 < PI_2_t50 && ra_3 < PI_2_t50) {
            // Example: samples of 350, 2 and 5 degrees become -10, 2 and 5, so the quadratic
            // through them stays smooth instead of jumping by 360 degrees.
            ra_1 = ra_1 - PI_2;
        } else if (ra_1 > PI_2_t51 && ra_2 > PI_2_t51 && ra_3 < PI_2_t50) {
            ra_3 = ra_3 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 > PI_2_t51 && ra_3 > PI_2_t51) {
            ra_1 = ra_1 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 < PI_2_t50 && ra_3 > PI_2_t51) {
            ra_3 = ra_3 - PI_2;
        }

        // Sidereal time at 0h of the middle sample day (jdPositionNew stands on the day after it).
        final JDPosition middleDay = jdPositionNew.copy();
        middleDay.addDays(-1.0);
        double greenwich = Ephemeris.getSiderealTimeOf(middleDay);

        //cos of hour angle
        double sin_h0 = Math.sin(h0);
        // cos_HO is used through Math.acos only when neither circumpolar test below fires.
        // Math.acos returns NaN for arguments outside -1..1.
        double cos_HO = MathHelpers.hourAngleNumerator(dec_2, Math.sin(lat), sin_h0) / (Math.cos(dec_2) * Math.cos(lat));

        // Multiplying by the sign of the latitude mirrors southern latitudes onto northern ones,
        // so one pair of tests serves both hemispheres. At latitude 0 both products are 0, and for
        // any h0 between -90 and 90 degrees neither test fires.
        double lat_sign = Math.signum(lat);
        double sign_dec_2 = lat_sign * dec_2;
        double sign_lat = lat_sign * lat;

        // dec + lat - 90 degrees is the lowest altitude the object reaches; when even that exceeds
        // h0 it never sets. For example, latitude 60 and declination 40 give 10 degrees, above a
        // small h0, so the last argument is 1.
        if (sign_dec_2 - (Math.PI / 2) + sign_lat > h0) { //always above
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 1);
        } else if (sign_lat - (Math.PI / 2) - sign_dec_2 > -h0) { //always below
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 2);
        } else {
            double h = Math.acos(cos_HO);

            // Day fraction of the meridian passage, from the middle-day RA and the sidereal time
            // at 0h. A single wrap brings it into 0..1; for example, -0.2 becomes 0.8.
            double ut = (ra_2 + lng - greenwich) / PI_2;
            ut = ((ut) < 0) ? (ut + 1) : (((ut) > 1) ? (ut - 1) : (ut));

            // Rise is the meridian estimate minus the half-arc h / 2pi. The zone offset is in days
            // here (it is multiplied by 24 later). The test keeps the local time within one local
            // day: with an offset of 2 h (0.0833 d), an estimate of 0.95 gives a local 1.033, so
            // it is moved to -0.05, which is 0.033 d local, about 00:48.
            double rise_time = (ut - h / PI_2);
            double rise_time_lcl = rise_time + jdPositionNew.getTimezoneOffset();
            rise_time = ((rise_time_lcl) < 0) ? (rise_time + 1) : (((rise_time_lcl) > 1) ? (rise_time - 1) : (rise_time));

            // Sidereal time at the estimate: 360.985647 degrees per elapsed day added to the 0h
            // value, then wrapped once by 2pi.
            double t1 = Math.toRadians(360.985647) * rise_time + greenwich;
            t1 = (t1 > PI_2) ? (t1 - PI_2) : (t1);

            // Position at the estimate, interpolated from the three daily samples with the day
            // fraction rise_time as the argument.
            double a = Interpolation.quadraticInterpolate(rise_time, ra_1, ra_2, ra_3);
            double d = Interpolation.quadraticInterpolate(rise_time, dec_1, dec_2, dec_3);

            double sign_d = lat_sign * d;
            // The circumpolar tests are repeated with the interpolated declination, which can
            // differ from the 0h sample used above.
            if (sign_d - (Math.PI / 2) + sign_lat > h0) { //always above
                returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 1);
            } else if (sign_lat - (Math.PI / 2) - sign_d > -h0) { //always below
                returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 2);
            } else {
                // Local hour angle is sidereal time minus the westward longitude minus RA, folded
                // once into -pi..pi.
                h = t1 - lng - a;
                h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

                // Correction step: the altitude error above h0 is divided by the altitude change
                // per day, 2pi cos(lat) cos(dec) sin(h), and the result is added to the estimate
                // in days.
                double rs_altit = Ephemeris.getAltitude(lat, d, h) - h0;
                double h_dot = Math.cos(lat) * (Math.cos(d) * PI_2);
                ut = rs_altit / (Math.sin(h) * h_dot) + rise_time;

                // second iteration
                t1 = Math.toRadians(360.985647) * ut + greenwich;
                t1 = (t1 > PI_2) ? (t1 - PI_2) : (t1);

                a = Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
                d = Interpolation.quadraticInterpolate(ut, dec_1, dec_2, dec_3);

                h = t1 - lng - a;
                h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

                rs_altit = Ephemeris.getAltitude(lat, d, h) - h0;
                h_dot = Math.cos(lat) * (Math.cos(d) * PI_2);
                rise_time = rs_altit / (Math.sin(h) * h_dot) + ut;

                // Local clock hours: the offset and the rise time, both in days, are each
                // multiplied by 24. An offset of 0.0833 with a rise of 0.25 gives 2 + 6 = 8 h. The
                // fourth argument is 0 in every rise event here.
                returnEvent =
                        new RiseSetEvent(jdPositionNew.getTimezoneOffset() * 24D + rise_time * 24D,
                                Ephemeris.getAzimuthOf(lat, d, h),
                                h0,
                                0,
                                0);
            }
        }

        // The flag is reset before the range checks, so every return below leaves it false.
        stopwatch.stop("getRise_ephemeris_calculation");
        ephemerisObject.computing = false;
        stopwatch.stop("getRise_total");

        // Circumpolar sentinels pass through unchanged. A time outside 0..24 h becomes a sentinel
        // with last argument 0, and only in-range times reach Ephemeris.normalizeEventTime.
        if (returnEvent.time == -9999999)
            return returnEvent;
        else if (returnEvent.time > 24 || returnEvent.time < 0) {
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 0);
            return returnEvent;
        } else
            return Ephemeris.normalizeEventTime(returnEvent);

    }

    /**
     * 0h UT of the calendar date the time shows in its own zone: the day the rise/set searches
     * take their sidereal time for (Ephemeris.getSiderealTimeAtDate), so both count from one day.
     */
    private static double localDateMidnightJulianDate(MutableDateTime dateTime) {
        // Builds 0h UTC on the same year, month and day, then turns epoch milliseconds into a
        // Julian date. 1970-01-01 0h UT is JD 2440587.5 and 8.64E7 ms is one day, so 2000-01-01
        // gives 10957 + 2440587.5 = 2451544.5.
        return new MutableDateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), 0, 0, 0, 0,
                DateTimeZone.UTC).getMillis() / 8.64E7 + 2440587.5;
    }

    /**
     * DatePosition counterpart of getRiseEvent. It samples this object through getCoordinatesAt,
     * takes the sidereal time and the zone offset from the date-time, and adds delta T to the
     * interpolation argument. It works on two copies, so the caller's DatePosition is never moved.
     */
    public RiseSetEvent calculateRise(DatePosition datePosition) {
        this.computing = true;
        RiseSetEvent returnEvent;
        // dateToCompute keeps the observer's place and is later set to the estimated instant for
        // the zone lookup; the reassigned datePosition serves as the sampling cursor.
        final DatePosition dateToCompute = datePosition.copy();

        datePosition = datePosition.copy();

        // Sampling is anchored at local-date 0h UT: one day before it, the day itself and one day
        // after, in that order.
        double currentJD = localDateMidnightJulianDate(datePosition.getDateTime());

        datePosition.setJD(currentJD);
        datePosition.add(DurationFieldType.days(), -1);

        Coordinates3D object_coords = getCoordinatesAt(datePosition);
        double ra_1 = object_coords.x;
        double dec_1 = object_coords.y;

        datePosition.add(DurationFieldType.days(), 1);

        object_coords = getCoordinatesAt(datePosition);
        double ra_2 = object_coords.x;
        double dec_2 = object_coords.y;

        datePosition.add(DurationFieldType.days(), 1);

        object_coords = getCoordinatesAt(datePosition);
        double ra_3 = object_coords.x;
        double dec_3 = object_coords.y;

        double h0 = getRiseSetAltitude();

        // Still in degrees here; the conversion to radians and the westward negation come after
        // the RA unwrapping.
        double lng = dateToCompute.getLongitudeDeg();
        double lat = dateToCompute.getLatitudeDeg();

        final double PI_2 = 2.0D * Math.PI;
        final double PI_2_t50 = Math.toRadians(100D); //for interpolation

        final double PI_2_t51 = Math.toRadians(200D); //for interpolation

        // keep the right ascensions continuous across 0h
        if (ra_1 > PI_2_t51 && ra_2 < PI_2_t50 && ra_3 < PI_2_t50) {
            ra_1 = ra_1 - PI_2;
        } else if (ra_1 > PI_2_t51 && ra_2 > PI_2_t51 && ra_3 < PI_2_t50) {
            ra_3 = ra_3 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 > PI_2_t51 && ra_3 > PI_2_t51) {
            ra_1 = ra_1 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 < PI_2_t50 && ra_3 > PI_2_t51) {
            ra_3 = ra_3 - PI_2;
        }

        lng = -Math.toRadians(lng);
        lat = Math.toRadians(lat);

        // B0 is the same local-date midnight as the middle sample. It anchors the estimated
        // instant for the zone lookup and the delta T value.
        double B0 = localDateMidnightJulianDate(dateToCompute.getDateTime());
        double greenwich = Ephemeris.getSiderealTimeAtDate(dateToCompute.getDateTime());

        //cos of hour angle
        double sin_h0 = Math.sin(h0);
        double cos_HO = MathHelpers.hourAngleNumerator(dec_2, Math.sin(lat), sin_h0) / (Math.cos(dec_2) * Math.cos(lat));

        double lat_sign = Math.signum(lat);
        double sign_dec_2 = lat_sign * dec_2;
        double sign_lat = lat_sign * lat;

        if (sign_dec_2 - (Math.PI / 2) + sign_lat > h0) { //always above
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 1);
        } else if (sign_lat - (Math.PI / 2) - sign_dec_2 > -h0) { //always below
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 2);
        } else {
            double h = Math.acos(cos_HO);

            double ut = (ra_2 + lng - greenwich) / PI_2;
            ut = ((ut) < 0) ? (ut + 1) : (((ut) > 1) ? (ut - 1) : (ut));

            double rise_time = (ut - h / PI_2);
            // The zone offset is read at the estimated instant B0 + rise_time, so a
            // daylight-saving change during the day uses the offset in force at the rise. It comes
            // in hours and is divided by 24 to compare with day fractions.
            dateToCompute.setJD(B0 + rise_time);
            // Keeps the local time within one local day, as in getRiseEvent, by shifting the UT
            // estimate a whole day.
            if (Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()) / 24.0 + rise_time < 0) {
                rise_time = rise_time + 1;
            } else if (Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()) / 24.0 + rise_time > 1) {
                rise_time = rise_time - 1;
            }

            double t1 = Math.toRadians(360.985647) * rise_time + greenwich;
            t1 = (t1 > PI_2) ? (t1 - PI_2) : (t1);

            // Ephemeris.getDeltaT is divided by 86400 to become a fraction of a day; for example, 69
            // s adds about 0.0008 day. It shifts only the interpolation argument, not the sidereal
            // time.
            double deltaT = Ephemeris.getDeltaT(B0) / 86400.0;

            // Only the interpolation argument carries delta T; rise_time, which feeds the sidereal
            // time, stays without it.
            ut = rise_time + deltaT;

            double a = Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
            double d = Interpolation.quadraticInterpolate(ut, dec_1, dec_2, dec_3);

            double sign_d = lat_sign * d;
            if (sign_d - (Math.PI / 2) + sign_lat > h0) { //always above
                returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 1);
            } else if (sign_lat - (Math.PI / 2) - sign_d > -h0) { //always below
                returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 2);
            } else {
                h = t1 - lng - a;
                h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

                double rs_altit = Ephemeris.getAltitude(lat, d, h) - h0;
                double h_dot = Math.cos(lat) * (Math.cos(d) * PI_2);
                // Same altitude-error correction as in getRiseEvent, applied directly to
                // rise_time.
                rise_time = rs_altit / (Math.sin(h) * h_dot) + rise_time;

                // second iteration
                t1 = Math.toRadians(360.985647) * rise_time + greenwich;
                t1 = (t1 > PI_2) ? (t1 - PI_2) : (t1);

                ut = rise_time + deltaT;
                a = Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
                d = Interpolation.quadraticInterpolate(ut, dec_1, dec_2, dec_3);

                h = t1 - lng - a;
                h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

                rs_altit = Ephemeris.getAltitude(lat, d, h) - h0;
                h_dot = Math.cos(lat) * (Math.cos(d) * PI_2);
                rise_time = rs_altit / (Math.sin(h) * h_dot) + rise_time;

                // Hours of local time. The offset is the one found at the first estimate; it is
                // not read again for the corrected time.
                returnEvent =
                        new RiseSetEvent(rise_time * 24D + Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()),
                                Ephemeris.getAzimuthOf(lat, d, h),
                                h0,
                                0,
                                0);
            }
        }

        // Reset before the range checks, as in getRiseEvent.
        this.computing = false;

        if (returnEvent.time == -9999999)
            return returnEvent;
        else if (returnEvent.time > 24 || returnEvent.time < 0) {
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 0, 0);
            return returnEvent;
        } else {

            return Ephemeris.normalizeEventTime(returnEvent);
        }
    }

    /**
     * Set-time twin of getRiseEvent, with the same sampling, unwrapping, circumpolar tests and two
     * correction steps. It differs in adding the half-arc h / 2pi to the meridian estimate and in
     * passing 2 as the fourth argument of every event, sentinels included.
     */
    public final RiseSetEvent getSetEvent(Context context, JDPosition jdPosition) {

        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start("getSet_total");
        if (ephemerisObject == null) {
            ephemerisObject = createEphemerisObject(context);
        }
        ephemerisObject.computing = true;
        RiseSetEvent returnEvent;

        double jd0 = JulianDate.midnightJulianDate(jdPosition);
        final JDPosition jdPositionNew = jdPosition.copy();
        jdPositionNew.setJd(jd0 - 1.0);

        Coordinates3D object_coords = new Coordinates3D();
        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_1 = object_coords.x;
        double dec_1 = object_coords.y;

        jdPositionNew.addDays(1.0);

        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_2 = object_coords.x;
        double dec_2 = object_coords.y;

        jdPositionNew.addDays(1.0);

        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_3 = object_coords.x;
        double dec_3 = object_coords.y;

        stopwatch.start("getSet_ephemeris_calculation");
        double h0 = getRiseSetAltitude();

        double lng = -jdPositionNew.getLongitudeRad();
        double lat = jdPositionNew.getLatitudeRad();

        final double PI_2 = 2.0D * Math.PI;
        final double PI_2_t50 = Math.toRadians(100D); //for interpolation

        final double PI_2_t51 = Math.toRadians(200D); //for interpolation

        // keep the right ascensions continuous across 0h
        if (ra_1 > PI_2_t51 && ra_2 < PI_2_t50 && ra_3 < PI_2_t50) {
            ra_1 = ra_1 - PI_2;
        } else if (ra_1 > PI_2_t51 && ra_2 > PI_2_t51 && ra_3 < PI_2_t50) {
            ra_3 = ra_3 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 > PI_2_t51 && ra_3 > PI_2_t51) {
            ra_1 = ra_1 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 < PI_2_t50 && ra_3 > PI_2_t51) {
            ra_3 = ra_3 - PI_2;
        }

        // Sidereal time at 0h of the middle sample day (jdPositionNew stands on the day after it).
        final JDPosition middleDay = jdPositionNew.copy();
        middleDay.addDays(-1.0);
        double greenwich = Ephemeris.getSiderealTimeOf(middleDay);

        //cos of hour angle
        double sin_h0 = Math.sin(h0);
        double cos_HO = MathHelpers.hourAngleNumerator(dec_2, Math.sin(lat), sin_h0) / (Math.cos(dec_2) * Math.cos(lat));

        double lat_sign = Math.signum(lat);
        double sign_dec_2 = lat_sign * dec_2;
        double sign_lat = lat_sign * lat;

        if (sign_dec_2 - (Math.PI / 2) + sign_lat > h0) { //always above
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 1);
        } else if (sign_lat - (Math.PI / 2) - sign_dec_2 > -h0) { //always below
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 2);
        } else {
            double h = Math.acos(cos_HO);

            //get hour angle
            double ut = (ra_2 + lng - greenwich) / PI_2;
            ut = ((ut) < 0) ? (ut + 1) : (((ut) > 1) ? (ut - 1) : (ut));

            // Set is the meridian estimate plus the half-arc. For example, a meridian passage at
            // 0.5 d with h = 1.2 rad (about 0.191 d) gives 0.691 d.
            double set_time = (h / PI_2 + ut);
            double set_time_lcl = jdPositionNew.getTimezoneOffset() + set_time;
            // Same one-day local window as in getRiseEvent, shifting the UT estimate by a whole
            // day when the local time leaves 0..1.
            set_time = ((set_time_lcl) < 0) ? (set_time + 1) : (((set_time_lcl) > 1) ? (set_time - 1) : (set_time));

            double t1 = Math.toRadians(360.985647) * set_time + greenwich;
            t1 = ((t1 > PI_2) ? (t1 - PI_2) : (t1));

            double a = Interpolation.quadraticInterpolate(set_time, ra_1, ra_2, ra_3);
            double d = Interpolation.quadraticInterpolate(set_time, dec_1, dec_2, dec_3);

            double sign_d = lat_sign * d;
            if (sign_d - (Math.PI / 2) + sign_lat > h0) { //always above
                returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 1);
            } else if (sign_lat - (Math.PI / 2) - sign_d > -h0) { //always below
                returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 2);
            } else {
                h = t1 - lng - a;
                h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

                double rs_altit = Ephemeris.getAltitude(lat, d, h) - h0;
                double h_dot = Math.cos(lat) * (Math.cos(d) * PI_2);
                // ut holds the once-corrected set time; set_time is then corrected again starting
                // from it.
                ut = set_time + rs_altit / (Math.sin(h) * h_dot);

                // second iteration
                t1 = Math.toRadians(360.985647) * ut + greenwich;
                t1 = ((t1 > PI_2) ? (t1 - PI_2) : (t1));

                a = Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
                d = Interpolation.quadraticInterpolate(ut, dec_1, dec_2, dec_3);

                h = t1 - lng - a;
                h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

                rs_altit = Ephemeris.getAltitude(lat, d, h) - h0;
                h_dot = Math.cos(lat) * (Math.cos(d) * PI_2);
                set_time = rs_altit / (Math.sin(h) * h_dot) + ut;

                // Same conversion to local clock hours as the rise event.
                returnEvent = new RiseSetEvent(
                        jdPositionNew.getTimezoneOffset() * 24D + set_time * 24D,
                        Ephemeris.getAzimuthOf(lat, d, h),
                        h0,
                        2,
                        0);
            }
        }

        stopwatch.stop("getSet_ephemeris_calculation");
        // Reset before the range checks, so every return below leaves it false.
        ephemerisObject.computing = false;

        if (returnEvent.time == -9999999)
            return returnEvent;
        else if (returnEvent.time > 24 || returnEvent.time < 0) {
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 0);
            return returnEvent;
        } else
            return Ephemeris.normalizeEventTime(returnEvent);
    }


    /**
     * DatePosition counterpart of getSetEvent, built like calculateRise. Here the circumpolar test
     * on the interpolated declination comes only after both correction steps, so the first
     * correction always runs once the middle-day tests pass.
     */
    public RiseSetEvent calculateSet(DatePosition datePosition) {
        RiseSetEvent returnEvent;

        final DatePosition dateToCompute = datePosition.copy();

        datePosition = datePosition.copy();

        this.computing = true;

        double currentJD = localDateMidnightJulianDate(datePosition.getDateTime());

        datePosition.setJD(currentJD);
        datePosition.add(DurationFieldType.days(), -1);

        Coordinates3D object_coords = getCoordinatesAt(datePosition);
        double ra_1 = object_coords.x;
        double dec_1 = object_coords.y;

        datePosition.add(DurationFieldType.days(), 1);

        object_coords = getCoordinatesAt(datePosition);
        double ra_2 = object_coords.x;
        double dec_2 = object_coords.y;

        datePosition.add(DurationFieldType.days(), 1);

        object_coords = getCoordinatesAt(datePosition);
        double ra_3 = object_coords.x;
        double dec_3 = object_coords.y;

        double h0 = getRiseSetAltitude();

        double lng = dateToCompute.getLongitudeDeg();
        double lat = dateToCompute.getLatitudeDeg();

        final double PI_2 = 2.0D * Math.PI;
        final double PI_2_t50 = Math.toRadians(100D); //for interpolation

        final double PI_2_t51 = Math.toRadians(200D); //for interpolation

        // keep the right ascensions continuous across 0h
        if (ra_1 > PI_2_t51 && ra_2 < PI_2_t50 && ra_3 < PI_2_t50) {
            ra_1 = ra_1 - PI_2;
        } else if (ra_1 > PI_2_t51 && ra_2 > PI_2_t51 && ra_3 < PI_2_t50) {
            ra_3 = ra_3 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 > PI_2_t51 && ra_3 > PI_2_t51) {
            ra_1 = ra_1 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 < PI_2_t50 && ra_3 > PI_2_t51) {
            ra_3 = ra_3 - PI_2;
        }

        lng = -Math.toRadians(lng);
        lat = Math.toRadians(lat);

        // M0 is the local-date midnight that anchors the zone lookup and delta T.
        double M0 = localDateMidnightJulianDate(dateToCompute.getDateTime());
        double greenwich = Ephemeris.getSiderealTimeAtDate(dateToCompute.getDateTime());

        //cos of hour angle
        double sin_h0 = Math.sin(h0);
        double cos_HO = MathHelpers.hourAngleNumerator(dec_2, Math.sin(lat), sin_h0) / (Math.cos(dec_2) * Math.cos(lat));

        double lat_sign = Math.signum(lat);
        double sign_dec_2 = lat_sign * dec_2;
        double sign_lat = lat_sign * lat;

        if (sign_dec_2 - (Math.PI / 2) + sign_lat > h0) { //always above
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 1);
        } else if (sign_lat - (Math.PI / 2) - sign_dec_2 > -h0) { //always below
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 2);
        } else {
            double h = Math.acos(cos_HO);

            //get hour angle
            double ut = (ra_2 + lng - greenwich) / PI_2;
            ut = ((ut) < 0) ? (ut + 1) : (((ut) > 1) ? (ut - 1) : (ut));

            double set_time = (h / PI_2 + ut);
            // The zone offset is read at the estimated set instant M0 + set_time and divided by 24
            // for the day-window test.
            dateToCompute.setJD(M0 + set_time);
            if (Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()) / 24.0 + set_time < 0) {
                set_time = set_time + 1;
            } else if (Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()) / 24.0 + set_time > 1) {
                set_time = set_time - 1;
            }

            double t1 = Math.toRadians(360.985647) * set_time + greenwich;
            t1 = ((t1 > PI_2) ? (t1 - PI_2) : (t1));

            double deltaT = Ephemeris.getDeltaT(M0) / 86400.0;

            // Delta T, a fraction of a day as in calculateRise, shifts only the interpolation
            // argument.
            ut = set_time + deltaT;
            double a = Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
            double d = Interpolation.quadraticInterpolate(ut, dec_1, dec_2, dec_3);

            h = t1 - lng - a;
            h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

            double rs_altit = Ephemeris.getAltitude(lat, d, h) - h0;
            double h_dot = Math.cos(lat) * (Math.cos(d) * PI_2);
            // The first correction uses the position interpolated at the delta-T-shifted time.
            set_time = rs_altit / (Math.sin(h) * h_dot) + set_time;

            // second iteration
            t1 = Math.toRadians(360.985647) * set_time + greenwich;
            t1 = ((t1 > PI_2) ? (t1 - PI_2) : (t1));

            ut = set_time + deltaT;
            a = Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
            d = Interpolation.quadraticInterpolate(ut, dec_1, dec_2, dec_3);

            double sign_d = lat_sign * d;
            if (sign_d - (Math.PI / 2) + sign_lat > h0) { //always above
                returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 1);
            } else if (sign_lat - (Math.PI / 2) - sign_d > -h0) { //always below
                returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 2);
            } else {
                h = t1 - lng - a;
                h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

                rs_altit = Ephemeris.getAltitude(lat, d, h) - h0;
                h_dot = Math.cos(lat) * (Math.cos(d) * PI_2);
                set_time = rs_altit / (Math.sin(h) * h_dot) + set_time;

                // The offset is read from a copy of the date-time set at the first estimate.
                returnEvent = new RiseSetEvent(
                        set_time * 24D + Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTimeCopy()),
                        Ephemeris.getAzimuthOf(lat, d, h),
                        h0,
                        2,
                        0);
            }
        }

        this.computing = false;

        if (returnEvent.time == -9999999)
            return returnEvent;
        else if (returnEvent.time > 24 || returnEvent.time < 0) {
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 2, 0);

            return returnEvent;
        } else {

            return Ephemeris.normalizeEventTime(returnEvent);
        }
    }

    public abstract String getLabel(Context ctx);

    /**
     * Returns the category of this object.
     *
     * @return the category
     */
    public int getCategory() {
        // The basis's large icon id serves as the category; getCategoryAt ignores its date and
        // returns the same value.
        return getBasis().getLargeIconId();
    }

    public int getCategoryAt(DatePosition fixedPosition) {
        return getCategory();
    }

    public double getElongation() {
        // -1 is the default when a subclass gives no elongation.
        return -1;
    }

    /**
     * Gets the altitude, in radians, that the Sun must be below for the object to be visible.
     *
     * @return the altitude threshold
     */
    public double getAltitudeThreshold() {
        // Fainter objects need a darker sky: the threshold is -6 degrees minus the magnitude,
        // clamped to -18..-5 degrees. Magnitude 4 gives -10 degrees (-0.1745 rad); magnitude -2
        // gives -4, which clamps to -5; magnitude 15 gives -21, which clamps to -18.
        double threshold = -6 - getMagnitude();

        int threshold_nightLimit = -18;
        int threshold_dayLimit = -5;

        if (threshold > threshold_dayLimit) threshold = threshold_dayLimit;
        else if (threshold < threshold_nightLimit) threshold = threshold_nightLimit;

        // 0.017453292519943295 is pi/180, converting degrees to radians.
        return threshold * 0.017453292519943295;

    }

    public abstract int getIconResId(Context ctx);

    public abstract String getSubtitle(Context ctx);

    public void appendInfo(Context context, SpannableStringCollection spannableStringCollection) {
    }

    public String getExtraInfo(Context context) {
        return null;
    }

    public void update(DatePosition d) {
    }

    public abstract Coordinates3D getEquatorialCoordinates();

    public abstract CelestialObject createEphemerisObject(Context context);

    public abstract Coordinates3D getHorizontalPosition(JDPosition position);

    public String getStatusText(Context context, DatePosition d, double v) {
        return "";
    }

    public abstract void fillCoordinatesAt(DatePosition position, Coordinates3D point);

    /**
     * Finds the passage at local hour angle plus or minus pi, half a day away from the meridian
     * passage that getCulminationEvent targets: the +pi in the first estimate and the -0.5 in the
     * correction shift the target by half a turn. Sampling, unwrapping and the one-day local
     * window match getRiseEvent. There are no circumpolar tests, so a time is produced at any
     * declination.
     */
    public final RiseSetEvent getTransitEvent(final Context context, final JDPosition jdPosition) {
        if (ephemerisObject == null) {
            ephemerisObject = createEphemerisObject(context);
        }
        ephemerisObject.computing = true;
        RiseSetEvent returnEvent;

        double jd0 = JulianDate.midnightJulianDate(jdPosition);
        final JDPosition jdPositionNew = jdPosition.copy();
        jdPositionNew.setJd(jd0 - 1.0);

        Coordinates3D object_coords = new Coordinates3D();
        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_1 = object_coords.x;
        double dec_1 = object_coords.y;

        jdPositionNew.addDays(1.0);

        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_2 = object_coords.x;
        double dec_2 = object_coords.y;

        jdPositionNew.addDays(1.0);

        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_3 = object_coords.x;
        double dec_3 = object_coords.y;

        double lng = -jdPositionNew.getLongitudeRad();
        double lat = jdPositionNew.getLatitudeRad();

        final double PI_2 = 2.0D * Math.PI;
        final double PI_2_t50 = Math.toRadians(100D); //for interpolation

        final double PI_2_t51 = Math.toRadians(200D); //for interpolation

        // keep the right ascensions continuous across 0h
        if (ra_1 > PI_2_t51 && ra_2 < PI_2_t50 && ra_3 < PI_2_t50) {
            ra_1 = ra_1 - PI_2;
        } else if (ra_1 > PI_2_t51 && ra_2 > PI_2_t51 && ra_3 < PI_2_t50) {
            ra_3 = ra_3 + PI_2;

        } else if (ra_1 < PI_2_t50 && ra_2 > PI_2_t51 && ra_3 > PI_2_t51) {
            ra_1 = ra_1 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 < PI_2_t50 && ra_3 > PI_2_t51) {
            ra_3 = ra_3 - PI_2;
        }

        // Sidereal time at 0h of the middle sample day (jdPositionNew stands on the day after it).
        final JDPosition middleDay = jdPositionNew.copy();
        middleDay.addDays(-1.0);
        double MO = Ephemeris.getSiderealTimeOf(middleDay);

        // Adding pi puts the first estimate half a day from the hour-angle-zero estimate used by
        // getCulminationEvent.
        double ut = (ra_2 + lng - MO + Math.PI) / PI_2;
        ut = ((ut) < 0) ? (ut + 1) : (((ut) > 1) ? (ut - 1) : (ut));
        // Same one-day local window as in getRiseEvent, with the zone offset in days.
        double ut_lcl = ut + jdPositionNew.getTimezoneOffset();
        ut = ((ut_lcl) < 0) ? (ut + 1) : (((ut_lcl) > 1) ? (ut - 1) : (ut));

        double t1 = Math.toRadians(360.985647) * ut + MO;
        // Hour angle at the first estimate, using only the interpolated RA; the declination is
        // interpolated after the correction.
        double h = ((t1 > PI_2) ? (t1 - PI_2) : (t1)) - lng - Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
        h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

        // second iteration
        ut = ut + (-h / PI_2 - 0.5);
        t1 = Math.toRadians(360.985647) * ut + MO;
        t1 = ((t1 > PI_2) ? (t1 - PI_2) : (t1));

        double a = Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
        double d = Interpolation.quadraticInterpolate(ut, dec_1, dec_2, dec_3);

        h = t1 - lng - a;
        h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

        // The zone offset in days is added before folding. Java's % keeps the sign, so a remainder
        // of -0.2 is lifted to 0.8, which times 24 gives 19.2 h.
        double transit_time = (-h / PI_2 - 0.5 + ut + jdPositionNew.getTimezoneOffset()) % 1.0;
        transit_time = (transit_time < 0) ? (transit_time + 1) : ((transit_time > 1) ? (transit_time - 1) : transit_time);

        // The azimuth field is 0.0 and the altitude field holds the altitude at the found hour
        // angle.
        returnEvent =
                new RiseSetEvent(transit_time * 24D,
                        0.0,
                        Ephemeris.getAltitude(lat, d, h),
                        3,
                        0);

        // Reset before the range checks, so every return below leaves it false.
        ephemerisObject.computing = false;
        if (returnEvent.time == -9999999)
            return returnEvent;
        else if (returnEvent.time > 24 || returnEvent.time < 0) {
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 1, 0);

            return returnEvent;
        } else {

            return Ephemeris.normalizeEventTime(returnEvent);
        }
    }

    public abstract void fillCoordinates(JDPosition pjd, Coordinates3D point);

    /**
     * Equal only for the same runtime class and the same basis designation, with two null
     * designations counting as equal. The method is final, so subclasses share this rule, and it
     * matches hashCode.
     */
    @Override
    public final boolean equals(final Object obj) {
        boolean result;

        if (this == obj) result = true;
        else if (obj == null) result = false;
        else if (getClass() != obj.getClass()) result = false;
        else {
            final CelestialObject other = (CelestialObject) obj;

            String name = getBasis().designation;
            if (name == null) {
                if (other.getBasis().designation != null) result = false;
                else result = true;
            } else if (!name.equals(other.getBasis().designation)) result = false;
            else result = true;
        }

        return result;
    }

    /**
     * DatePosition version of getTransitEvent. The offset is looked up at the estimated instant
     * and ΔT is added to the interpolation argument. The result goes to Ephemeris.normalizeEventTime
     * without the 0–24 h check that the other calculate methods make.
     */
    public RiseSetEvent calculateTransit(DatePosition datePosition) {
        RiseSetEvent returnEvent;

        final DatePosition dateToCompute = datePosition.copy();

        datePosition = datePosition.copy();

        this.computing = true;

        double currentJD = localDateMidnightJulianDate(datePosition.getDateTime());

        datePosition.setJD(currentJD);
        datePosition.add(DurationFieldType.days(), -1);

        Coordinates3D object_coords = getCoordinatesAt(datePosition);
        double ra_1 = object_coords.x;
        double dec_1 = object_coords.y;

        datePosition.add(DurationFieldType.days(), 1);

        object_coords = getCoordinatesAt(datePosition);
        double ra_2 = object_coords.x;
        double dec_2 = object_coords.y;

        datePosition.add(DurationFieldType.days(), 1);

        object_coords = getCoordinatesAt(datePosition);
        double ra_3 = object_coords.x;
        double dec_3 = object_coords.y;

        double lng = dateToCompute.getLongitudeDeg();
        double lat = dateToCompute.getLatitudeDeg();

        final double PI_2 = 2.0D * Math.PI;
        final double PI_2_t50 = Math.toRadians(100D); //for interpolation

        final double PI_2_t51 = Math.toRadians(200D); //for interpolation

        // keep the right ascensions continuous across 0h
        if (ra_1 > PI_2_t51 && ra_2 < PI_2_t50 && ra_3 < PI_2_t50) {
            ra_1 = ra_1 - PI_2;
        } else if (ra_1 > PI_2_t51 && ra_2 > PI_2_t51 && ra_3 < PI_2_t50) {
            ra_3 = ra_3 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 > PI_2_t51 && ra_3 > PI_2_t51) {
            ra_1 = ra_1 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 < PI_2_t50 && ra_3 > PI_2_t51) {
            ra_3 = ra_3 - PI_2;
        }

        lng = -Math.toRadians(lng);
        lat = Math.toRadians(lat);

        double M0 = localDateMidnightJulianDate(dateToCompute.getDateTime());
        double greenwich = Ephemeris.getSiderealTimeAtDate(dateToCompute.getDateTime());

        // The pi shift matches getTransitEvent; the sidereal time comes from the date-time rather
        // than from a JDPosition.
        double ut = (ra_2 + lng - greenwich + Math.PI) / PI_2;
        ut = ((ut) < 0) ? (ut + 1) : (((ut) > 1) ? (ut - 1) : (ut));

        // The zone offset is read at the estimated instant M0 + ut, in hours, and divided by 24
        // for the day-window test.
        dateToCompute.setJD(M0 + ut);
        if (Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()) / 24.0 + ut < 0) {
            ut = ut + 1;
        } else if (Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()) / 24.0 + ut > 1) {
            ut = ut - 1;
        }

        double t1 = Math.toRadians(360.985647) * ut + greenwich;
        t1 = (t1 > PI_2) ? (t1 - PI_2) : (t1);

        double deltaT = Ephemeris.getDeltaT(M0) / 86400.0;

        // Delta T shifts only the interpolation argument, not the sidereal time.
        double h = t1 - lng - Interpolation.quadraticInterpolate(ut + deltaT, ra_1, ra_2, ra_3);
        h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

        // second iteration
        ut = ut + (-h / PI_2 - 0.5);
        t1 = Math.toRadians(360.985647) * ut + greenwich;
        t1 = (t1 > PI_2) ? (t1 - PI_2) : (t1);

        double ut_dt = ut + deltaT;
        double a = Interpolation.quadraticInterpolate(ut_dt, ra_1, ra_2, ra_3);
        double d = Interpolation.quadraticInterpolate(ut_dt, dec_1, dec_2, dec_3);

        h = t1 - lng - a;
        h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

        // The fold to 0..1 happens before the offset in hours is added. For example, 0.95 d with
        // an offset of +2 h yields 22.8 + 2 = 24.8 h.
        double transit_time = (-h / PI_2 - 0.5 + ut) % 1.0;
        transit_time = (transit_time < 0) ? (transit_time + 1) : ((transit_time > 1) ? (transit_time - 1) : transit_time);

        returnEvent =
                new RiseSetEvent(
                        transit_time * 24D + Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()), //transit time in hours
                        Math.PI,
                        Ephemeris.getAltitude(lat, d, h),
                        3,
                        0);

        // Reset after the arithmetic and before normalizing.
        this.computing = false;

        return Ephemeris.normalizeEventTime(returnEvent);
    }

    public abstract Coordinates3D getCoordinatesAt(DatePosition position);

    public abstract BasisCelestialObject getBasis();

    /**
     * Meridian passage at hour angle zero, using getRiseEvent's sampling, unwrapping and one-day
     * local window, one correction step and no circumpolar tests. Unlike getTransitEvent, the
     * result is not folded into a day, so the 0..24 h check below can turn it into a sentinel with
     * fourth argument 1.
     */
    public final RiseSetEvent getCulminationEvent(final Context context, final JDPosition jdPosition) {
        if (ephemerisObject == null) {
            ephemerisObject = createEphemerisObject(context);
        }
        ephemerisObject.computing = true;
        RiseSetEvent returnEvent;

        double jd0 = JulianDate.midnightJulianDate(jdPosition);
        final JDPosition jdPositionNew = jdPosition.copy();
        jdPositionNew.setJd(jd0 - 1.0);

        Coordinates3D object_coords = new Coordinates3D();
        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_1 = object_coords.x;
        double dec_1 = object_coords.y;

        jdPositionNew.addDays(1.0);

        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_2 = object_coords.x;
        double dec_2 = object_coords.y;

        jdPositionNew.addDays(1.0);

        ephemerisObject.fillCoordinates(jdPositionNew, object_coords);
        double ra_3 = object_coords.x;
        double dec_3 = object_coords.y;

        double lng = -jdPositionNew.getLongitudeRad();
        double lat = jdPositionNew.getLatitudeRad();

        final double PI_2 = 2.0D * Math.PI;
        final double PI_2_t50 = Math.toRadians(100D); //for interpolation

        final double PI_2_t51 = Math.toRadians(200D); //for interpolation

        // keep the right ascensions continuous across 0h
        if (ra_1 > PI_2_t51 && ra_2 < PI_2_t50 && ra_3 < PI_2_t50) {
            ra_1 = ra_1 - PI_2;
        } else if (ra_1 > PI_2_t51 && ra_2 > PI_2_t51 && ra_3 < PI_2_t50) {
            ra_3 = ra_3 + PI_2;

        } else if (ra_1 < PI_2_t50 && ra_2 > PI_2_t51 && ra_3 > PI_2_t51) {
            ra_1 = ra_1 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 < PI_2_t50 && ra_3 > PI_2_t51) {
            ra_3 = ra_3 - PI_2;
        }

        // Sidereal time at 0h of the middle sample day (jdPositionNew stands on the day after it).
        final JDPosition middleDay = jdPositionNew.copy();
        middleDay.addDays(-1.0);
        double M0 = Ephemeris.getSiderealTimeOf(middleDay);

        // First estimate of the day fraction where the hour angle is zero: (RA + westward
        // longitude - sidereal time) / 2pi.
        double ut = (ra_2 + lng - M0) / PI_2;
        ut = ((ut) < 0) ? (ut + 1) : (((ut) > 1) ? (ut - 1) : (ut));
        double ut_lcl = ut + jdPositionNew.getTimezoneOffset();
        ut = ((ut_lcl) < 0) ? (ut + 1) : (((ut_lcl) > 1) ? (ut - 1) : (ut));

        double t1 = Math.toRadians(360.985647) * ut + M0; //culmination
        double h = ((t1 > PI_2) ? (t1 - PI_2) : (t1)) - lng - Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
        h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

        // second iteration
        ut = ut + -h / PI_2;
        t1 = Math.toRadians(360.985647) * ut + M0;
        t1 = ((t1 > PI_2) ? (t1 - PI_2) : (t1));

        double a = Interpolation.quadraticInterpolate(ut, ra_1, ra_2, ra_3);
        double d = Interpolation.quadraticInterpolate(ut, dec_1, dec_2, dec_3);

        h = t1 - lng - a;
        h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

        // Hours from UT 0h of the day; the zone offset is added in the event below.
        double culmination_time = (-h / PI_2 + ut) * 24D;

        // The third field holds the altitude at culmination and the azimuth field is pi.
        returnEvent =
                new RiseSetEvent(
                        jdPositionNew.getTimezoneOffset() * 24D + culmination_time,  //transit time in hours
                        Math.PI,
                        Ephemeris.getAltitude(lat, d, h),
                        1,
                        0);

        // Reset before the range checks, so every return below leaves it false.
        ephemerisObject.computing = false;

        if (returnEvent.time == -9999999)
            return returnEvent;
        else if (returnEvent.time > 24 || returnEvent.time < 0) {
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 1, 0);
            return returnEvent;
        } else
            return Ephemeris.normalizeEventTime(returnEvent);
    }

    public abstract byte getTypeByte();

    /**
     * DatePosition counterpart of getCulminationEvent. The zone offset is read at the estimated
     * instant and delta T is added to the interpolation argument.
     */
    public RiseSetEvent calculateCulmination(DatePosition datePosition) {
        RiseSetEvent returnEvent;

        final DatePosition dateToCompute = datePosition.copy();

        datePosition = datePosition.copy();

        this.computing = true;

        double currentJD = localDateMidnightJulianDate(datePosition.getDateTime());

        datePosition.setJD(currentJD);
        datePosition.add(DurationFieldType.days(), -1);

        Coordinates3D object_coords = getCoordinatesAt(datePosition);
        double ra_1 = object_coords.x;
        double dec_1 = object_coords.y;

        datePosition.add(DurationFieldType.days(), 1);

        object_coords = getCoordinatesAt(datePosition);
        double ra_2 = object_coords.x;
        double dec_2 = object_coords.y;

        datePosition.add(DurationFieldType.days(), 1);

        object_coords = getCoordinatesAt(datePosition);
        double ra_3 = object_coords.x;
        double dec_3 = object_coords.y;

        getRiseSetAltitude();

        double lng = dateToCompute.getLongitudeDeg();
        double lat = dateToCompute.getLatitudeDeg();

        final double PI_2 = 2.0D * Math.PI;
        final double PI_2_t50 = Math.toRadians(100D); //for interpolation

        final double PI_2_t51 = Math.toRadians(200D); //for interpolation

        // keep the right ascensions continuous across 0h
        if (ra_1 > PI_2_t51 && ra_2 < PI_2_t50 && ra_3 < PI_2_t50) {
            ra_1 = ra_1 - PI_2;
        } else if (ra_1 > PI_2_t51 && ra_2 > PI_2_t51 && ra_3 < PI_2_t50) {
            ra_3 = ra_3 + PI_2;

        } else if (ra_1 < PI_2_t50 && ra_2 > PI_2_t51 && ra_3 > PI_2_t51) {
            ra_1 = ra_1 + PI_2;
        } else if (ra_1 < PI_2_t50 && ra_2 < PI_2_t50 && ra_3 > PI_2_t51) {
            ra_3 = ra_3 - PI_2;
        }

        lng = -Math.toRadians(lng);
        lat = Math.toRadians(lat);

        double M0 = localDateMidnightJulianDate(dateToCompute.getDateTime());

        double greenwich = Ephemeris.getSiderealTimeAtDate(dateToCompute.getDateTime());

        double ut = (ra_2 + lng - greenwich) / PI_2;
        ut = ((ut) < 0) ? (ut + 1) : (((ut) > 1) ? (ut - 1) : (ut));

        // The zone offset is read at the estimated instant M0 + ut and divided by 24 for the
        // day-window test.
        dateToCompute.setJD(M0 + ut);
        if (Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()) / 24.0 + ut < 0) {
            ut = ut + 1;
        } else if (Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime()) / 24.0 + ut > 1) {
            ut = ut - 1;
        }

        double t1 = Math.toRadians(360.985647) * ut + greenwich; //culmination
        t1 = ((t1 > PI_2) ? (t1 - PI_2) : (t1));

        // Delta T as a fraction of a day, shifting only the interpolation argument.
        double deltaT = Ephemeris.getDeltaT(M0) / 86400.0;

        double h = t1 - lng - Interpolation.quadraticInterpolate(ut + deltaT, ra_1, ra_2, ra_3);
        h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

        // second iteration
        ut = ut + -h / PI_2;
        t1 = Math.toRadians(360.985647) * ut + greenwich;
        t1 = ((t1 > PI_2) ? (t1 - PI_2) : (t1));

        double ut_dt = ut + deltaT;
        double a = Interpolation.quadraticInterpolate(ut_dt, ra_1, ra_2, ra_3);
        double d = Interpolation.quadraticInterpolate(ut_dt, dec_1, dec_2, dec_3);

        h = t1 - lng - a;
        h = ((h < -Math.PI) ? (h + PI_2) : ((h > Math.PI) ? (h - PI_2) : (h)));

        // The offset in hours is added to the unfolded time, so results outside 0..24 h fall into
        // the sentinel branch below.
        double culmination_time = (-h / PI_2 + ut) * 24D + Ephemeris.timeZoneOffsetHours(dateToCompute.getDateTime());
        double altit_0 = Ephemeris.getAltitude(lat, d, h);

        returnEvent =
                new RiseSetEvent(
                        culmination_time,  //transit time in hours
                        Math.PI,
                        altit_0,
                        1,
                        0);

        this.computing = false;

        if (returnEvent.time == -9999999)
            return returnEvent;
        else if (returnEvent.time > 24 || returnEvent.time < 0) {
            returnEvent = new RiseSetEvent(-9999999, -9999999, -9999999, 1, 0);
            return returnEvent;
        } else
            return Ephemeris.normalizeEventTime(returnEvent);
    }

    /**
     * Built from the designation alone in the usual 31-multiplier form: a null designation gives
     * 31, otherwise 31 plus its String hash. Objects that are equal under equals share a
     * designation and so a hash; different classes with one designation share a hash too.
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        final String objectId = getBasis().designation;
        result = prime * result
                + ((objectId == null) ? 0 : objectId.hashCode());
        return result;
    }

    public float getMaxSize() {
        return 1800.0F;
    }

    public abstract float getMagnitude();

    public String getExtraText() {
        return "";
    }

    public abstract String getCatalogName(Context context);

    public Spanned getFormattedValue(Context ctx, double value) {
        return new SpannableString(NiceLayout.formatByPrecision(value, 1));
    }

    public int getSortOrder() {
        return 5;
    }

    public abstract double getSemiDiameter();

    public abstract double getRiseSetAltitude();

    public Bitmap createImage(Context context, DatePosition position, Bitmap bitmap, IntBuffer buffer, int width,
                              int height, float factor, boolean option) {
        return null;
    }

    public abstract double getDistance();

    /**
     * Collects conjunction and closest-separation events for this object into a new EventManager.
     * The Sun is checked from three start dates, 0, 29 and 58 days after d, while the planets are
     * checked only from d. A planet is skipped when getKind returns the code written next to it. p
     * is dereferenced throughout, so it must not be null; it is advanced seven times in total.
     */
    public EventManager getEvents(Context context, DatePosition d, boolean sorted, TextProgressBar p) {
        // A Timber tag applies only to the next log call, so it is set again before each message.
        Timber.Forest forest = Timber.Forest;
        forest.tag("CelestialObject");
        forest.d("getEvents");
        // Supplies the Sun and planet objects that every pairing below uses.
        EventsObjects eventsObjects = EventsObjects.getInstance(context, d);

        EventManager rm = new EventManager(sorted);

        // Copies, so adding 29 and 58 days does not move d, which is still used for the planet
        // pairings.
        DatePosition d2 = d.copy();
        d2.add(DurationFieldType.days(), 29);

        DatePosition d3 = d.copy();
        d3.add(DurationFieldType.days(), 58);

        forest.tag("CelestialObject");
        forest.d("Conjunctions");

        p.incrementProgressBy(1);
        p.setText(R.string.Conjunctions);

        //SUN
        rm.addEvent(
                CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d, this, eventsObjects.sun, true, 740.0, true));

        rm.addEvent(
                CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d2, this, eventsObjects.sun, true, 740.0, true));

        rm.addEvent(
                CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d3, this, eventsObjects.sun, true, 740.0, true));

        p.incrementProgressBy(1);

        if (getKind() != 2) //MERCURY
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d, this, eventsObjects.mercury, true, 740.0, true));

        if (getKind() != 3) //Venus
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d, this, eventsObjects.venus, true, 740.0, true));

        if (getKind() != 4) //Mars
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d, this, eventsObjects.mars, true, 740.0, true));


        p.incrementProgressBy(1);

        if (getKind() != 5) //Jupiter
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d, this, eventsObjects.jupiter, true, 740.0, true));


        if (getKind() != 6)//Saturn
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d, this, eventsObjects.saturn, true, 740.0, true));

        p.incrementProgressBy(1);


        if (getKind() != 7)//Uranus
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d, this, eventsObjects.uranus, true, 740.0, true));


        if (getKind() != 8)//NEPTUNE
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculatePairEvent(context, 17, 2, d, this, eventsObjects.neptune, true, 740.0, true));


        rm.addEvent(
                CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d, this, eventsObjects.sun, true, 740.0, true));

        rm.addEvent(
                CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d2, this, eventsObjects.sun, true, 740.0, true));

        rm.addEvent(
                CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d3, this, eventsObjects.sun, true, 740.0, true));

        p.incrementProgressBy(1);

        if (getKind() != 2) //MERCURY
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d, this, eventsObjects.mercury, true, 740.0, true));

        if (getKind() != 3) //Venus
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d, this, eventsObjects.venus, true, 740.0, true));

        if (getKind() != 4) //Mars
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d, this, eventsObjects.mars, true, 740.0, true));


        p.incrementProgressBy(1);

        if (getKind() != 5) //Jupiter
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d, this, eventsObjects.jupiter, true, 740.0, true));


        if (getKind() != 6)//Saturn
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d, this, eventsObjects.saturn, true, 740.0, true));

        p.incrementProgressBy(1);


        if (getKind() != 7)//Uranus
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d, this, eventsObjects.uranus, true, 740.0, true));


        if (getKind() != 8)//NEPTUNE
            rm.addEvent(
                    CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 2, d, this, eventsObjects.neptune, true, 740.0, true));

        // Two single-object events, codes 42 and 43, with no second object.
        rm.addEvent(
                CelestialObjectEventsCalculator.calculateEvent(42, 2, context, this, null, d, 740.0));

        rm.addEvent(
                CelestialObjectEventsCalculator.calculateEvent(43, 2, context, this, null, d, 740.0));

        forest.tag("CelestialObject");
        forest.d("finished");

        return rm;
    }

    /**
     * True when the Sun is below getAltitudeThreshold and the object is above getHorizonAltitude;
     * for a non-flat horizon profile hb, the object must also clear the profile's elevation at its
     * azimuth. A null or flat hb leaves only the first two tests.
     */
    public final boolean isVisibleAtHorizon(TopographicHorizon hb, DatePosition position) {

        Coordinates3D sunCoords = new Coordinates3D();
        Coordinates3D coords = getCoordinatesAt(position);
        SunSingleton.Companion.getSunAt(position, sunCoords);

        Coordinates3D sunPos = new Coordinates3D();
        Coordinates3D sPos = new Coordinates3D();

        AltitudeFromRADecRefraction rc = ObjectCoordinatesManager.altitudeRefractionCalculator;
        Ephemeris.setHorizontalFromCoords(position, sunCoords, sunPos, rc);
        Ephemeris.setHorizontalFromCoords(position, coords, sPos, rc);

        double threshold = getAltitudeThreshold();
        double horizonAltitude = Math.toRadians(getHorizonAltitude());

        // Written as negations, so a NaN altitude passes. For ordinary values this reads as Sun
        // below threshold and object above horizon.
        if (!(sunPos.y >= threshold)) {
            if (!(sPos.y <= horizonAltitude)) {
                // compare against the local horizon profile
                if (hb != null && !hb.getFlat()) {
                    // Profile lookups are in degrees, so the azimuth and altitude are converted
                    // from radians and narrowed to float.
                    float azimuth = (float) Math.toDegrees(sPos.x);
                    if ((float) Math.toDegrees(sPos.y) < hb.elevationAt(azimuth)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** Apparent size (radians); the angular diameter unless a subclass knows better. */
    public double getApparentSize() {
        return getAngularDiameter();
    }

    /** Short note the search list shows under the name; empty by default. */
    public String getNote() {
        return "";
    }

    /**
     * The altitude of coordinates (with refraction) comes from Ephemeris.setHorizontalFromCoords at
     * position. sunAltitude is compared in radians with getAltitudeThreshold, and both comparisons
     * are strict.
     */
    public boolean isNightVisibleAt(DatePosition position, Coordinates3D coordinates, double sunAltitude) {
        Coordinates3D horizontal = new Coordinates3D();
        Ephemeris.setHorizontalFromCoords(position, coordinates, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
        double altitude = horizontal.y;
        double threshold = getAltitudeThreshold();
        double horizonAltitude = Math.toRadians(getHorizonAltitude());
        return sunAltitude < threshold && altitude > horizonAltitude;
    }

    public abstract double getBrightness(double brightness);

    /**
     * JDPosition form of the night test in isNightVisibleAt, computing both positions itself.
     * Despite their names, sun receives this object's coordinates from fillCoordinates and
     * position_equinocial receives the Sun's. So sunPosHorizontal is the Sun and
     * position_horizontal is the object.
     */
    public final boolean isNightVisible(JDPosition position) {

        Coordinates3D sun = new Coordinates3D(), position_equinocial = new Coordinates3D();

        fillCoordinates(position, sun);
        SunSingleton.Companion.getSunPositionAt(position, position_equinocial);

        Coordinates3D sunPosHorizontal = new Coordinates3D(),
                position_horizontal = new Coordinates3D();

        AltitudeFromRADecRefraction rc = ObjectCoordinatesManager.altitudeRefractionCalculator;

        //transform from equinocial coord to horizontal coords
        Ephemeris.setHorizontalFromJD(position, position_equinocial, sunPosHorizontal, rc);

        Ephemeris.setHorizontalFromJD(position, sun, position_horizontal, rc);

        double threshold = getAltitudeThreshold();
        double horizonAltitude = Math.toRadians(getHorizonAltitude());

        // Both comparisons are strict: a Sun exactly at the threshold or an object exactly at the
        // horizon altitude fails.
        return ((sunPosHorizontal.y < threshold)
                && (position_horizontal.y > horizonAltitude));
    }

    public Coordinates3D getDefaultCoordinates() {
        return new Coordinates3D(0, 0, 0);
    }

    public abstract Coordinates3D getEquatorialPosition(DatePosition d);

    public abstract Coordinates3D computePosition(JDPosition position);

    public Coordinates3D getOrigin() {
        return new Coordinates3D(0, 0, 0);
    }

    public abstract int getKind();

    /**
     * Taken from the basis icon id; getLevel and getLevelAt ignore their position and return this
     * value.
     */
    public int getBrightnessLevel(Context ctx) {
        return getBasis().getIconId(ctx);
    }

    public int getLevel(Context ctx, DatePosition position) {
        return getBrightnessLevel(ctx);
    }

    public int getLevelAt(Context ctx, JDPosition position) {
        return getBrightnessLevel(ctx);
    }

    public double getOptionalValue() {
        return -1.0;
    }
}
