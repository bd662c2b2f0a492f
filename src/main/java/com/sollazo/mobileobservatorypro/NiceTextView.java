/*
 * Turns astronomical quantities into display text: angles, durations, distances, masses,
 * coordinates and sky positions, with the unit and scale chosen from the size of the value. Most
 * setters build a string with NiceLayout's formatting helpers and end in setTextValueWithUnit or
 * Html.fromHtml, so units and suffixes may carry HTML markup. Many setters compare the input
 * against a fixed marker constant and show a single dash instead of a number when it matches. The
 * imperial-units preference is read once per view and decides between kilometres and miles. Header
 * and field setters also install or clear a click listener that opens the shared description
 * popup.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Constellation;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.table.TableField;
import com.sollazo.mobileobservatorypro.tools.DescriptionPopupWindow;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import java.text.DecimalFormat;

import unnamed.FloatBufferFiller;
import unnamed.GraphicsHelpers;
import unnamed.MiscUtils;

/**
 * Text view with helpers that format astronomical values and units.
 */
public class NiceTextView extends AppCompatTextView {

    /**
     * Read once in the constructor from the default shared preferences under
     * "preferenceImperialUnits", and false when unset. Because it is final, a later change to the
     * preference only reaches views created afterwards.
     */
    public final boolean imperialUnits;

    public NiceTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        imperialUnits = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("preferenceImperialUnits", false);
    }

    /**
     * Appends rather than replaces, always at precision 3 and without the dash marker check, so it
     * is meant to follow an earlier setText call, as in setText1024kgEarthUnits. The value goes to
     * NiceLayout with a trailing space, then the unit is added and the whole string is parsed as
     * HTML.
     */
    public final void appendWithUnit(final double value, final String unit) {

        final StringBuilder builder = new StringBuilder();
        NiceLayout.appendFormattedCoordinate(value,
                3, builder, " ");

        append(Html.fromHtml(builder.append(unit).toString()));
    }

    /**
     * Takes the angle in degrees and picks the unit from its size: above 1 it stays in degrees,
     * above 1/30 it becomes arcminutes, otherwise arcseconds. For example 0.5 is shown as 30 with
     * a ' suffix and 0.01 as 36 with a " suffix. A value equal to the marker constant shows a
     * dash.
     */
    public final void setTextAngle(double value, int precision) {
        if (value == -99.9990005493164) {
            setText("-");
        } else {
            if (value > 1.0) {
                final StringBuilder builder = new StringBuilder();
                NiceLayout.appendFormattedCoordinate(value,
                        precision, builder, "\u00B0");
                setText(builder);
            } else if (value <= 1.0 && value > 1.0 / 30.0) {
                final StringBuilder builder = new StringBuilder();
                NiceLayout.appendFormattedCoordinate(value * 60.0,
                        precision, builder, "'");
                setText(builder);
            } else {
                value = value * 3600.0;
                final StringBuilder builder = new StringBuilder();
                NiceLayout.appendFormattedCoordinate(value,
                        precision, builder, "\"");
                setText(builder);
            }
        }
    }

    /**
     * Only the first angle picks the unit, so both sides of the "AxB" pair share it even when the
     * second angle is much smaller. Unlike setTextAngle, arcminutes are used down to 1/60 degree.
     * For example 0.25 and 0.1 become 15 and 6 arcminutes. The x separator travels in the first
     * angle's suffix.
     */
    public final void setTextAnglePair(
            final String prefix, double firstAngle, double secondAngle) {
        if (firstAngle > 1.0) {
            final StringBuilder builder = FloatBufferFiller.newBuilder(prefix);
            NiceLayout.appendFormattedCoordinate(firstAngle,
                    1, builder, "\u00B0x");
            NiceLayout.appendFormattedCoordinate(secondAngle,
                    1, builder, "\u00B0");
            setText(builder);
        } else if (firstAngle <= 1.0 && firstAngle > (1.0 / 60.0)) {
            final StringBuilder builder = FloatBufferFiller.newBuilder(prefix);
            NiceLayout.appendFormattedCoordinate(firstAngle * 60.0,
                    1, builder, "'x");
            NiceLayout.appendFormattedCoordinate(secondAngle * 60.0,
                    1, builder, "'");
            setText(builder);
        } else {
            final double firstArcsec = firstAngle * 3600.0;
            final double secondArcsec = secondAngle * 3600.0;
            final StringBuilder builder = FloatBufferFiller.newBuilder(prefix);
            NiceLayout.appendFormattedCoordinate(firstArcsec,
                    1, builder, "\"x");
            NiceLayout.appendFormattedCoordinate(secondArcsec,
                    1, builder, "\"");
            setText(builder);
        }
    }

    /**
     * A sortOrder of 1 puts the down-arrow string in front of the title, 2 the up-arrow string,
     * and any other value no indicator. The short title resource follows, and the result is parsed
     * as HTML. The click behaviour is set on every call, either the popup or null, so a listener
     * from an earlier field never stays on this header.
     */
    public void setHeaderText(final PhysicalDataTableField tableField) {
        final Context context = getContext();
        String sortIndicatorString = "";
        final int sortOrder = tableField.sortOrder;
        switch (sortOrder) {
            case 1:
                sortIndicatorString = context.getString(R.string.ArrowDown);
                break;
            case 2:
                sortIndicatorString = context.getString(R.string.ArrowUp);
                break;
        }

        String title = FloatBufferFiller.newBuilder(sortIndicatorString)
                .append(context.getString(tableField.shortResId)).toString();

        super.setText(Html.fromHtml(title));

        if (tableField.keywordResId > 0) {
            // We are using directly a popup window
            setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    final Context clickContext = getContext();
                    final PopupWindow popupWindow = DescriptionPopupWindow.popupWindow;
                    // Locking on DescriptionPopupWindow.class serialises this show call with any
                    // other code that synchronises on the same class.
                    synchronized (DescriptionPopupWindow.class) {
                        final String description = clickContext.getString(tableField.keywordResId);
                        // The description is resolved at click time. Sortable fields get a second,
                        // small line with the long-press-to-sort hint.
                        DescriptionPopupWindow.show(clickContext, NiceTextView.this,
                                tableField.sortable
                                        ? description + "<br><small>("
                                        + clickContext.getString(R.string.LongPressToSort) + ")</small>"
                                        : description);
                    }
                }
            });
        } else
            setOnClickListener(null);
    }

    /**
     * Wraps the field in a DescriptiveSpannableString so the overload below also sets up its
     * popup.
     */
    public void setText(final TableField field) {
        setText(new DescriptiveSpannableString(getContext(), field));
    }


    /**
     * Shows the spannable as is. A positive fieldId is used as a string resource id whose text the
     * click listener shows in the popup; zero or less clears any earlier listener.
     */
    public void setText(final DescriptiveSpannableString text) {
        super.setText(text);
        final int fieldId = text.fieldId;
        if (fieldId > 0) {
            setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    final Context clickContext = getContext();
                    final PopupWindow popupWindow = DescriptionPopupWindow.popupWindow;
                    synchronized (DescriptionPopupWindow.class) {
                        DescriptionPopupWindow.show(clickContext, NiceTextView.this,
                                clickContext.getString(text.fieldId));
                    }
                }
            });
        } else
            setOnClickListener(null);
    }

    /**
     * Masses above 1 are shown as given with the Unit1024kg string. Smaller ones are multiplied by
     * 1000 and shown with Unit1021kg, so 0.5 becomes 500. Both cases use two decimals.
     */
    public void setText1024kg(final float mass) {
        if (mass > 1) {
            setTextValueWithUnit(mass, 2, getContext().getString(R.string.Unit1024kg));
        } else {
            setTextValueWithUnit(mass * 1000, 2,
                    getContext().getString(R.string.Unit1021kg));
        }
    }

    /**
     * Uses the same scale choice as setText1024kg, then adds a line break and a second line: the
     * mass divided by 5.9722 with the UnitEarthMasses string. The appends must follow the setText
     * call so they extend the text rather than replace it. For example 11.9444 gives about 2 on
     * the second line.
     */
    public void setText1024kgEarthUnits(final float mass) {
        if (mass > 1) {
            setTextValueWithUnit(mass, 2, getContext().getString(R.string.Unit1024kg));
            append(Html.fromHtml("<br>"));
            appendWithUnit(mass / 5.9722F,
                    getContext().getString(R.string.UnitEarthMasses));
        } else {
            setTextValueWithUnit(mass * 1000, 2,
                    getContext().getString(R.string.Unit1021kg));
            append(Html.fromHtml("<br>"));
            appendWithUnit(mass / 5.9722F,
                    getContext().getString(R.string.UnitEarthMasses));
        }
    }

    public void setTextAU(double valueAU) {
        // Six decimals, with no scale switch, whatever the size.
        setTextValueWithUnit(valueAU, 6, getContext().getString(R.string.AU));
    }

    public void setTextAltitudeLong(final double value) {
        setText(NiceLayout.formatDegreesMinutesSeconds(value));
    }

    public void setTextAngularVelocity(final double value) {
        // The per-day string is added after a space to the degrees-minutes-seconds text.
        final String suffix = getResources().getString(R.string.perday);
        setText(NiceLayout.formatDegreesMinutesSeconds(value) + " " + suffix);
    }

    public void setTextConstellation(final Constellation constellation) {
        // Full name on the first line, abbreviation in parentheses on the second.
        setText(constellation.fullName + "\n(" + constellation.abbreviation + ")"
        );
    }

    public void setTextDH(final double time) {
        // This setter and the other time and right-ascension setters check -9.999999E06, not the
        // angle marker, before showing a dash.
        if (time == -9.999999E06) {
            setText("-");
        } else {
            setText(Html.fromHtml(NiceLayout.formatDaysHours(time)));
        }
    }

    public void setTextDegreesDM(final double value) {
        setText("" + NiceLayout.formatDegreesMinutes(value));
    }

    public void setTextDegreesDMS(final double value) {
        setText("" + NiceLayout.formatDegreesMinutesSeconds(value));
    }

    public void setTextDegreesMS(final double value) {
        setText("" + NiceLayout.formatMinutesSeconds(value));
    }

    public void setTextDensitykgm3(final float value) {
        setTextValueWithUnit(value, 0, getContext().getString(R.string.Unitkgm3));
    }

    /**
     * Years of zero or less show a dash. Other years are whole numbers with an empty unit, so only
     * the number and a trailing space appear.
     */
    public void setTextDiscoveryYear(final float discoveryYear) {
        if (discoveryYear <= 0)
            setText("-");
        else
            setTextValueWithUnit(discoveryYear, 0, "");
    }

    /**
     * Durations of one hour or more are split by truncation. For example 2.5125 gives hours 2,
     * minutesFraction 30.75, minutes 30 and seconds 45. Shorter durations go to
     * NiceLayout.formatHoursMinutesSeconds. The marker shows a dash.
     */
    public void setTextHMSDuration(final double duration_hours) {
        String text = "-";
        if (duration_hours == -9.999999E06) {
            setText("-");
        } else {
            if (duration_hours >= 1.0) {
                final DecimalFormat format = NiceLayout.format2Digits;
                if (duration_hours != -9.999999E06) {
                    final int hours = (int) duration_hours;
                    final double minutesFraction = (duration_hours - hours) * 60.0;
                    final int minutes = (int) minutesFraction;
                    final int seconds = (int) ((minutesFraction - minutes) * 60.0);
                    // the sign prefix is dropped when no part is negative
                    if (hours >= 0 && minutes >= 0 && seconds >= 0) {
                        text = "";
                    }
                    // The text, either the leading dash or empty, goes to MiscUtils.buildIntPair
                    // with the superscript h and m markers and the absolute hours and minutes. The
                    // seconds from NiceLayout.twoDigits and the s marker are appended after it.
                    text = MiscUtils.buildIntPair(text, "<sup><small>h</small></sup> ",
                                    "<sup><small>m</small></sup> ", Math.abs(hours), Math.abs(minutes))
                            .append(NiceLayout.twoDigits(Math.abs(seconds)))
                            .append("<sup><small>s</small></sup>").toString();
                }
                setText(Html.fromHtml(text));
            } else {
                setText(Html.fromHtml(NiceLayout.formatHoursMinutesSeconds(duration_hours)));
            }
        }
    }

    public void setTextHtml(final String text){
        setText(Html.fromHtml(text));
    }


    /**
     * Input is in kilometres; in imperial mode it is multiplied by 0.621371192237 to give miles.
     * Below one million the value is shown directly, miles at two decimals and kilometres as whole
     * numbers. From one million up it is scaled by 1e-6 and shown with the miomi or miokm string,
     * so 2,500,000 km shows as 2.5 at two decimals with miokm.
     */
    public void setTextKmMi(final double value_km) {
        if (imperialUnits) {
            final double value_mi = value_km * 0.621371192237;
            if (value_mi < 1000000) {
                setTextValueWithUnit(value_mi, 2, getContext().getString(R.string.mi));
            } else {
                setTextValueWithUnit(value_mi * 1e-6, 2,
                        getContext().getResources().getString(R.string.miomi));
            }
        } else {
            if (value_km < 1000000) {
                setTextValueWithUnit(value_km, 0, getContext().getString(R.string.km));
            } else {
                setTextValueWithUnit(value_km * 1e-6, 2,
                        getContext().getResources().getString(R.string.miokm));
            }
        }
    }

    // Returns the distance in [km] or [miles]
    public void setTextKmMiFromAU(final double valueAU) {
        // Converts AU straight to miles or kilometres with the two factors, then applies the same
        // million threshold as setTextKmMi. For example 0.01 AU is 1,495,978.7 km, above the
        // threshold, so it shows about 1.50 with miokm.
        if (imperialUnits) {
            final double value_mi = valueAU * 9.295580727297556E07;
            if (value_mi < 1000000) {
                setTextValueWithUnit(value_mi, 2, getContext().getString(R.string.mi));
            } else {
                setTextValueWithUnit(value_mi * 1e-6, 2,
                        getContext().getResources().getString(R.string.miomi));
            }
        } else {
            final double value_km = valueAU * 1.495978707E08;
            if (value_km < 1000000) {
                setTextValueWithUnit(value_km, 0, getContext().getString(R.string.km));
            } else {
                setTextValueWithUnit(value_km * 1e-6, 2,
                        getContext().getResources().getString(R.string.miokm));
            }
        }
    }

    public void setTextLightyears(double valueLightYears) {
        // Zero shows a dash just as the marker does.
        if (valueLightYears == -99.9990005493164 || valueLightYears == 0) {
            setText("-");
        } else {
            // Up to 100 light years two decimals are kept; above 100, whole numbers. From one
            // million the value is divided by 1e6 with the Mly string, so 2,500,000 shows as 2.5
            // at two decimals.
            final int digits = valueLightYears > 100 ? 0 : 2;
            if (valueLightYears < 1e6) {
                setTextValueWithUnit(valueLightYears, digits,
                        getContext().getResources().getString(R.string.ly));
            } else {
                setTextValueWithUnit(valueLightYears / 1e6, 2,
                        getContext().getResources().getString(R.string.Mly));
            }
        }
    }

    public void setTextMS(final double value) {
        if (value == -9.999999E06) {
            setText("-");
        } else {
            setText(Html.fromHtml(NiceLayout.formatHoursMinutesSeconds(value)));
        }
    }

    public void setTextRADec(final CoordinatesFloat3D coords) {
        // Divides X by 15 to turn degrees into hours at 15 degrees per hour, so 90 becomes 6. The
        // δ label rides in the suffix, and Y follows as degrees and minutes.
        final StringBuilder builder = FloatBufferFiller.newBuilder("\u03B1=");
        NiceLayout.appendFormattedCoordinate(
                coords.getX() / 15.0, 2, builder, ", \u03B4=");
        setText(builder.append(
                NiceLayout.formatDegreesMinutes(coords.getY())));
    }

    public void setTextRAHM(final double value) {
        if (value == -9.999999E06) {
            setText("-");
        } else {
            // Goes through formatRightAscension, while setTextRAHMS uses formatHms for the seconds
            // form.
            setText(Html.fromHtml(NiceLayout.formatRightAscension(value)));
        }
    }

    public void setTextRAHMS(final double value) {
        if (value == -9.999999E06) {
            setText("-");
        } else {
            setText(Html.fromHtml(NiceLayout.formatHms(value)));
        }
    }

    public void setTextRAHMSPositive(final double value) {
        if (value == -9.999999E06) {
            setText("-");
        } else {
            final DecimalFormat format = NiceLayout.format2Digits;
            // Negative hours are wrapped by adding 24 once, so -1.5 becomes 22.5 before
            // formatting. Values below -24 stay negative.
            setText(
                    Html.fromHtml(
                            NiceLayout.formatHms(value < 0 ? value + 24.0 : value)));
        }
    }

    public void setTextUnitBar(final float value) {
        // Negative pressures show a dash; zero is still shown as a number.
        if (value >= 0) {
            setTextValueWithUnit(value, 2, getContext().getString(R.string.UnitBar));
        } else {
            setText("-");
        }
    }

    public void setTextUnitCelsius(final float value) {
        setTextValueWithUnit(value, 0, getContext().getString(R.string.UnitCelsius));
    }

    public void setTextUnitkms(final float value) {
        setTextValueWithUnit(value, 1, getContext().getString(R.string.Unitkms));
    }

    public void setTextUnitms2(final float value) {
        setTextValueWithUnit(value, 2, getContext().getString(R.string.Unitms2));
    }

    /**
     * Picks the layout from the size of the value in days: more than 365 gives years and days,
     * more than 2 gives days and hours, and anything else hours and minutes. For example 400 goes
     * to years and days, and 1.5 to hours and minutes. The marker shows a dash.
     */
    public void setTextYDHMAuto(final double time_days) {
        if (time_days == -9.999999E06) {
            setText("-");
        } else if (Math.abs(time_days) > 365) {
            setText(Html.fromHtml(NiceLayout.formatYearsDays(time_days)));
        } else if (Math.abs(time_days) > 2) {
            setText(Html.fromHtml(NiceLayout.formatDaysHours(time_days)));
        } else {
            setText(Html.fromHtml(NiceLayout.formatHoursMinutes(time_days)));
        }
    }

    /**
     * Rates of zero or less show the var string instead of a number. setTextZHRUnit below follows
     * the same rule and adds the per-hour unit.
     */
    public void setTextZHR(final float zhr) {
        if (zhr > 0) {
            setTextNumber(zhr, 0);
        } else {
            setText(getContext().getString(com.sollazo.mobileobservatory.R.string.var));
        }
    }

    public void setTextZHRUnit(final double zhrUnit) {
        if (zhrUnit > 0) {
            setTextValueWithUnit(zhrUnit, 0,
                    getContext().getString(com.sollazo.mobileobservatory.R.string.perh));
        } else {
            setText(getContext().getString(com.sollazo.mobileobservatory.R.string.var));
        }
    }

    public final void setTextNumber(final double value, final int precision) {
        setText("" + NiceLayout.formatByPrecision(value, precision));
    }

    public final void setTextDegrees(final double value, final int precision) {
        final StringBuilder builder = new StringBuilder();
        NiceLayout.appendFormattedCoordinate(value, precision, builder, "\u00B0");
        setText(builder);
    }

    /**
     * A matching marker shows a dash. Angles of zero and above get the DirectionE string and
     * negative ones the DirectionW string. The absolute value is shown at one decimal, so -12.34
     * is formatted from 12.34 and followed by the W string.
     */
    public final void setTextDirection(final double angle) {

        if (angle == -99.9990005493164) {
            setText("-");
            return;
        }

        String sOrientation = getResources().getString(R.string.DirectionE);
        if (angle < 0.0) {
            sOrientation = getResources().getString(R.string.DirectionW);
        }

        setText(NiceLayout.formatByPrecision(Math.abs(angle), 1) + "\u00B0 " + sOrientation);
    }

    public final void setTextLatitude(final double value, final int precision) {
        // A value equal to the marker, or outside -30 to 30, shows a dash; both bounds are still
        // shown as numbers.
        if ((value == -99.9990005493164) ||
                (value < -30) || (value > 30)) {
            setText("-");
        } else {
            setText("" + NiceLayout.formatByPrecision(
                    value, precision));
        }
    }

    public final void setTextMoonPosition(final MoonObject moonObject,
                                          final DatePosition datePosition) {

        // Moon Position
        moonObject.update(datePosition);
        final Coordinates3D horCoords = new Coordinates3D();
        Ephemeris.setHorizontalFromCoords(
                datePosition, moonObject.getEquatorialCoordinates(), horCoords,
                ObjectCoordinatesManager.altitudeRefractionCalculator);
        MyDateFormats dateFormats = MyDateFormats.getInstance(getContext());
        String dateTimeString = dateFormats.dateFormats.formatDateTime(datePosition.getDateTime());

        dateTimeString += "<br><small><font color=\"#AAAAAA\">" +
                Ephemeris.getDirectionName(getContext(), horCoords.x) +
                ", " +
                NiceLayout.formatByPrecision(Math.toDegrees(horCoords.y), 0) + "\u00B0";

        setText(Html.fromHtml(dateTimeString));
    }

    public final void setTextObjectPosition(final DatePosition datePosition,
                                            final CelestialObject sky) {
        // Uses the same layout as setTextMoonPosition, but the coordinates come from
        // getCoordinatesAt and the date is in the short form.
        final Coordinates3D sphCoords = sky.getCoordinatesAt(datePosition);
        final Coordinates3D horCoords = new Coordinates3D();
        Ephemeris.setHorizontalFromCoords(
                datePosition, sphCoords, horCoords,
                ObjectCoordinatesManager.altitudeRefractionCalculator);
        MyDateFormats dateFormats = MyDateFormats.getInstance(getContext());
        String dateTimeString = dateFormats.dateFormats.
                formatDateShort(datePosition.getDateTime());
        dateTimeString += "<br><small><font color=\"#AAAAAA\">" +
                Ephemeris.getDirectionName(getContext(), horCoords.x) +
                ", " +
                NiceLayout.formatByPrecision(Math.toDegrees(horCoords.y), 0) + "\u00B0";

        setText(Html.fromHtml(dateTimeString));
    }

    /**
     * The common endpoint for most setters: a value matching the marker shows a dash. Otherwise it
     * builds the number, a space and the unit, and parses them as HTML, so unit strings may
     * contain markup.
     */
    public final void setTextValueWithUnit(final double value, final int precision,
                                           final String unit) {
        if (value == -99.9990005493164) {
            setText("-");
        } else {
            final StringBuilder builder = new StringBuilder();
            NiceLayout.appendFormattedCoordinate(value,
                    precision, builder, " ");
            setText(Html.fromHtml(builder.append(unit).toString()));
        }
    }

}
