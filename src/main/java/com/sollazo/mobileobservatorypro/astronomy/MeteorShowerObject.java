/*
 * Presents a MeteorShower as a CelestialObject. Every position method returns the shower's stored
 * ra and dec and ignores the date. fillInformation turns the shower into numbered info lines: name
 * with constellation, ZHR, activity dates, coordinates, and horizontal position with rise and set.
 * The shower field is the only state of its own. The basis constructor sets it, while the copy
 * constructor leaves it null until createEphemerisObject assigns a copy, and most methods
 * dereference it.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface;

import unnamed.GraphicsHelpers;

public class MeteorShowerObject extends CelestialObject {
    public MeteorShower shower;

    public MeteorShowerObject(CelestialObject clone) {
        super(clone);
    }

    public MeteorShowerObject(BasisCelestialObject basisCelestialObject) {
        super(basisCelestialObject.designation);
        // The cast throws ClassCastException unless the basis is a MeteorShower. The object keeps
        // that instance itself, not a copy.
        shower = (MeteorShower) basisCelestialObject;
    }

    @Override
    public Coordinates3D computePosition(JDPosition jdPosition) {
        return new Coordinates3D(shower.ra, shower.dec);
    }

    @Override
    public CelestialObject createEphemerisObject(Context context) {
        MeteorShowerObject ephemerisObject = new MeteorShowerObject(this);
        // A separate MeteorShower copy keeps isActiveOn, which rewrites the years of startDate and
        // endDate, from changing the original. If the copy throws, the exception is dropped and
        // shower stays null.
        try { ephemerisObject.shower = new MeteorShower(shower); } catch (Exception ignored) {}
        return ephemerisObject;
    }

    @Override
    public Coordinates3D getCoordinatesAt(DatePosition date) {
        return new Coordinates3D(shower.ra, shower.dec);
    }

    @Override
    public void fillCoordinates(JDPosition jdPosition, Coordinates3D coords) {
        coords.x = shower.ra;
        coords.y = shower.dec;
    }

    @Override
    public void fillCoordinatesAt(DatePosition date, Coordinates3D coords) {
        coords.x = shower.ra;
        coords.y = shower.dec;
    }

    /** Kind code of meteor showers in the lists (stars 100, deep sky 200 ... constellations 700). */
    @Override
    public int getKind() {
        return 600;
    }

    @Override
    public BasisCelestialObject getBasis() {
        return shower;
    }

    @Override
    public float getMagnitude() {
        return -99;
    }

    @Override
    public String getDisplayName(Context context) {
        return shower.name;
    }

    @Override
    public byte getTypeByte() {
        return 0;
    }

    @Override
    public String getCatalogName(Context context) {
        return shower.name;
    }

    @Override
    public CelestialObjectFactory.Type getType() {
        return CelestialObjectFactory.Type.MeteorShower;
    }

    @Override
    public double getSemiDiameter() {
        return 0.;
    }

    @Override
    public double getRiseSetAltitude() {
        return 0.;
    }

    @Override
    public double getDistance() {
        return -999.;
    }

    
    public double getPhaseFraction() {
        return 0.;
    }

    @Override
    public double getBrightness(double julianDate) {
        return 0.;
    }

    @Override
    public Coordinates3D getEquatorialCoordinates() {
        return new Coordinates3D(
                shower.ra,
                shower.dec);
    }

    @Override
    public Coordinates3D getEquatorialPosition(DatePosition date) {
        return new Coordinates3D(
                shower.ra,
                shower.dec);
    }

    @Override
    public Coordinates3D getHorizontalPosition(JDPosition jdPosition) {
        return new Coordinates3D(
                shower.ra,
                shower.dec);
    }

    @Override
    public String getSubtitle(Context context) {
        return this.shower.name;
    }

    @Override
    public int getIconResId(Context context) {
        return com.sollazo.mobileobservatorypro.R.drawable.icon_meteorshowers;
    }

    @Override
    public void fillInformation(Context context, QuickInformationTextInterface information, JDPosition jdPosition) {
        MeteorShower shower = this.shower;

        information.clearInfo();
        // Each append takes the next index. The description line is added only when it is
        // non-blank, so without it every later line moves up by one.
        int lineIndex = 0;

        String description = this.getShortDescription(context);
        if (
                description != null && !description.trim().isEmpty()
        ) {
            information.appendSpannedInfo(lineIndex, Html.fromHtml(description)); lineIndex++;
        }

        // The constellation comes from the stars database lookup for this object and is shown in
        // parentheses after the shower name.
        Constellation constellation = DataBaseStarsHelper.Companion.getConstellationFor(context, this);
        information.appendSpannedInfo(lineIndex++, Html.fromHtml(shower.name + " (" + constellation.fullName + ")"));

        StringBuilder builder = new StringBuilder();
        // The ZHR label from resources starts the builder, and the hourly rate formatted by
        // NiceLayout is appended after it.
        GraphicsHelpers.appendResourceAndString(context, R.string.ZHR, builder, " ");
        information.appendSpannedInfo(lineIndex++, Html.fromHtml(
                builder
                        .append(NiceLayout.formatRatePerHour(shower.zenithHourlyRate, context))
                        .toString())
        );

        // The returned instance is not kept; the call runs only for whatever getInstance sets up
        // before DateFormats is used.
        MyDateFormats.getInstance(context);
        // These dates are the shower's fields as they stand. Because isActiveOn resets the year of
        // startDate and endDate, the years shown follow the last date it checked.
        String startDate = DateFormats.formatDateTime(shower.startDate.getDateTime());
        String endDate = DateFormats.formatDateTime(shower.endDate.getDateTime());
        String maxDate = DateFormats.formatDateTime(shower.peakDate.getDateTime());

        information.appendSpannedInfo(lineIndex++, Html.fromHtml(new StringBuilder().append(startDate).append(" - ").append(endDate).toString()));
        information.appendSpannedInfo(lineIndex++, Html.fromHtml(context.getString(R.string.Max) + " " + maxDate));

        information.appendSpannedInfo(lineIndex++, NiceLayout.formatRaDec(this.getHorizontalPosition(jdPosition).toDegrees()));

        Coordinates3D horizontalCoordinates = new Coordinates3D();
        // Azimuth and altitude are derived from the radiant's ra and dec at jdPosition, passing
        // the shared altitudeRefractionCalculator.
        Ephemeris.setHorizontalFromJD(jdPosition, this.computePosition(jdPosition), horizontalCoordinates, ObjectCoordinatesManager.altitudeRefractionCalculator);
        Spanned horizontalPositionSpannable = NiceLayout.formatAzAlt(horizontalCoordinates.toDegrees());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When the preference is unset, times are shown in 24-hour form.
        boolean is24HrMode = preferences.getBoolean("preference24Hour", true);

        // The horizontal position and the rise/set text are joined into one line. append turns the
        // Spanned into plain text before fromHtml parses the whole line.
        information.appendSpannedInfo(lineIndex++, Html.fromHtml(new StringBuilder().append(horizontalPositionSpannable)
                .append(NiceLayout.formatRiseSet(context, this.getRiseEvent(context, jdPosition), this.getSetEvent(context, jdPosition), is24HrMode))
                .toString()));
    }

    
    public int getKey() {
        return 300;
    }

    @Override
    public String getLabel(Context context) {
        return this.shower.name;
    }
}
