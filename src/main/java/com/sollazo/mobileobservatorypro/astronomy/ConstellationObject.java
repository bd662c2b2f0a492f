/*
 * Wraps one Constellation catalog entry as a CelestialObject whose position never changes with
 * time. Every coordinate method builds or fills a Coordinates3D from the constellation's ra and
 * dec and ignores the date it is given. The user-facing names come from fullName, while
 * getCatalogName builds a title with underscores that depends on the language. fillInformation
 * assembles the info panel line by line, and getEvents adds one computed event to the superclass's
 * list. createEphemerisObject hands out a new object built by the copy constructor.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator;
import com.sollazo.mobileobservatorypro.events.EventManager;
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import timber.log.Timber;

public class ConstellationObject extends CelestialObject {

    /**
     * Every name, coordinate and icon method dereferences this field, so the object is only usable
     * while it is non-null.
     */
    public final Constellation constellation;
    /**
     * Minus three degrees in radians, about -0.05236. getRiseSetAltitude returns it as the
     * altitude at which the object counts as rising or setting.
     */
    public final double horizonLimit = Math.toRadians(-3);

    /**
     * The id is "ID70Constellation" followed by the argument's getLabel(). The cast throws
     * ClassCastException if the argument is not a Constellation.
     */
    public ConstellationObject(BasisCelestialObject constellation) {
        super("ID70Constellation" + constellation.getLabel());
        this.constellation = (Constellation) constellation;
    }

    /**
     * super copies the base state first; the constellation is then replaced by a new Constellation
     * built from the source's one.
     */
    public ConstellationObject(ConstellationObject constellationObject) {
        super(constellationObject);

        Constellation copy = null;
        try {
            copy = new Constellation(constellationObject.constellation);
        } catch (Exception e) {
            // a failed copy leaves the constellation unset
        }
        constellation = copy;
    }

    @Override
    public final String getDisplayName(Context context) {
        return constellation.fullName;
    }

    /**
     * The title depends on the language. For a fullName of "Ursa Major", German gives
     * "Ursa_Major", English gives "Ursa_Major_(constellation)", and any other language gives "Ursa
     * Major_(constellation)".
     */
    @Override
    public final String getCatalogName(Context context) {
        boolean bGerman = LanguageSetting.isGerman();
        if (bGerman) {
            // Deutscher Text
            // Sonderfälle...
            if (constellation.getEnumNameOrDefault().equals("Ori"))
                return "Orion_(Sternbild)";

            String[] zeile;
            zeile = constellation.fullName.split(" ");
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : zeile) {
                stringBuilder.append(s);
                stringBuilder.append("_");
            }
            // Each word gets a trailing underscore, so the last one is cut off: "Ursa Major"
            // becomes "Ursa_Major_" and then "Ursa_Major".
            int length = stringBuilder.length();
            return stringBuilder.substring(0, length - 1);

        } else if (LanguageSetting.isEnglish()) {
            // Englischer Text!
            String[] zeile;
            zeile = constellation.fullName.split(" ");
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : zeile) {
                stringBuilder.append(s);
                stringBuilder.append("_");
            }
            // Here the trailing underscore is kept as the separator before the suffix.
            return stringBuilder.append("(constellation)").toString();
        } else {
            // kein deutscher, kein englischer Text...
            return constellation.fullName + "_(constellation)";
        }
    }

    @Override
    public final String getLabel(Context context) {
        return constellation.fullName;
    }

    /**
     * Each call returns a new instance, so a caller may change it without affecting other callers.
     */
    @Override
    public final Coordinates3D getEquatorialPosition(DatePosition datePosition) {
        return new Coordinates3D(constellation.ra, constellation.dec);
    }

    @Override
    public final Coordinates3D getHorizontalPosition(JDPosition jdPosition) {
        return new Coordinates3D(constellation.ra, constellation.dec);
    }

    /**
     * Clears the panel, then appends lines at increasing indexes: the note if present, the
     * abbreviation, RA/Dec, and finally azimuth/altitude together with rise and set times. The
     * local counter `line` supplies each next index.
     */
    @Override
    public final void fillInformation(Context context,
                                QuickInformationTextInterface quickInformationTextInterface,
                                JDPosition jdPosition) {

        quickInformationTextInterface.clearInfo();
        int line = 0;
        // No per-object user note is reachable from here.
        String userNote = null;
        if (userNote != null && !userNote.trim().isEmpty()) {
            quickInformationTextInterface.appendSpannedInfo(line++, Html
                    .fromHtml(userNote));
        }
        quickInformationTextInterface.appendSpannedInfo(line++,
                Html.fromHtml(constellation.abbreviation));

        // toDegrees converts x and y from radians before formatting.
        final Spanned RADec = NiceLayout
                .formatRaDec(getHorizontalPosition(jdPosition).toDegrees());

        quickInformationTextInterface
                .appendSpannedInfo(line++, RADec);

        // The horizontal position is written into this fresh object from computePosition at the
        // given time, using the shared refraction calculator.
        Coordinates3D coordinates3D = new Coordinates3D();
        Ephemeris.setHorizontalFromJD(jdPosition, computePosition(jdPosition), coordinates3D,
                ObjectCoordinatesManager.altitudeRefractionCalculator);
        CharSequence azAlt = NiceLayout.formatAzAlt(coordinates3D.toDegrees());

        // Azimuth/altitude and rise/set text are joined into one HTML string, so they fill a
        // single info line. The 24-hour setting defaults to true when it is unset.
        Spanned riseSet = Html.fromHtml(azAlt
                + NiceLayout.formatRiseSet(context, getRiseEvent(context, jdPosition),
                getSetEvent(context, jdPosition), PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                        "preference24Hour", true)));
        quickInformationTextInterface
                .appendSpannedInfo(line++, riseSet);

    }

    @Override
    public final CelestialObject createEphemerisObject(Context context) {
        return new ConstellationObject(this);
    }

    @Override
    public final Coordinates3D computePosition(JDPosition jdPosition) {
        return new Coordinates3D(constellation.ra, constellation.dec);
    }

    @Override
    public final Coordinates3D getCoordinatesAt(DatePosition datePosition) {
        return new Coordinates3D(constellation.ra, constellation.dec);
    }

    @Override
    public final Coordinates3D getEquatorialCoordinates() {
        return new Coordinates3D(constellation.ra, constellation.dec);
    }

    /**
     * Passes null as the date. This works because fillCoordinatesAt never reads its date argument.
     */
    @Override
    public final void fillCoordinates(JDPosition JDPosition,
                                   Coordinates3D coordinates3D) {
        fillCoordinatesAt(null, coordinates3D);
    }

    /**
     * Only x and y are written; z keeps whatever value the caller's object already held.
     */
    @Override
    public final void fillCoordinatesAt(DatePosition DatePosition,
                                     Coordinates3D coordinates3D) {

        coordinates3D.x = constellation.ra;
        coordinates3D.y = constellation.dec;

    }

    @Override
    public final String getSubtitle(Context context) {
        return constellation.fullName;
    }

    @Override
    public final CelestialObjectFactory.Type getType() {
        return CelestialObjectFactory.Type.Constellation;
    }

    @Override
    public final int getSortOrder() {
        return 15;
    }


    @Override
    public final int getIconResId(Context context) {
        return constellation.getLargeIconId();
    }

    @Override
    public final int getCategory() {
        return constellation.getLargeIconId();
    }

    /**
     * Looks the abbreviation up through the DataBaseStarsHelper singleton by enum name, not from
     * the held constellation's own field.
     */
    @Override
    public final String getExtraInfo(Context context) {
        return DataBaseStarsHelper.Companion.getInstance(context).getConstellation(constellation.getEnumNameOrDefault()).abbreviation;
    }

    @Override
    public final float getMagnitude() {
        return -99.0f;
    }

    @Override
    public final int getKind() {
        return 700;
    }

    @Override
    public final BasisCelestialObject getBasis() {
        return constellation;
    }

    @Override
    public final double getSemiDiameter() {
        return 0;
    }

    @Override
    public final double getRiseSetAltitude() {
        return horizonLimit;
    }

    @Override
    public final double getDistance() {
        return -99.999f;
    }

    @Override
    public final String getNote() {
        // Formatted as "<enum name>, <abbreviation>".
        return constellation.getEnumNameOrDefault() + ", " + constellation.abbreviation;
    }

    @Override
    public final byte getTypeByte() {
        return 0;
    }

    /**
     * Sets the progress maximum to 4, lets the superclass fill the base events, then appends one
     * event computed for this object at the given date. It returns that same list. progress must
     * be non-null because setMax is called on it directly.
     */
    @Override
    public final EventManager getEvents(Context context, DatePosition date,
                                  boolean calcOnly, TextProgressBar progress) {

        Timber.Forest.tag("ConstellationObject");

        final int workSteps = 4;

        Timber.Forest.d("getEvents");
        progress.setMax(workSteps);

        Timber.Forest.tag("ConstellationObject");
        Timber.Forest.d("0");
        final EventManager list = super.getEvents(context, date, calcOnly, progress);

        Timber.Forest.tag("ConstellationObject");
        Timber.Forest.d("1");

        Timber.Forest.tag("ConstellationObject");
        Timber.Forest.d("2");

        list.addEvent(CelestialObjectEventsCalculator
                .calculateEvent(8, 2,
                        context, this, null, date, 74 * 10));

        Timber.Forest.tag("ConstellationObject");
        Timber.Forest.d("3");

        return list;
    }

    
    public final double getPhaseFraction() {
        return 0d;
    }

    /**
     * Returns the same enum-name string that getExtraInfo uses as its database key.
     */
    public final String getCode() {
        return constellation.getEnumNameOrDefault();
    }

    @Override
    public final double getBrightness(double twilightBrightness) {
        return 0d;
    }

    @Override
    public final String toString() {
        return "Constellation";
    }
}
