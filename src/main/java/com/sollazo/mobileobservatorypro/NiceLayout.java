/*
 * Formats astronomical values into display strings: clock times, right ascension and declination,
 * angular sizes and separations, distances, rates and light-year distances. Many results carry
 * HTML superscript markup meant for Html.fromHtml. Numbers go through formatByPrecision, which
 * picks one of eight shared DecimalFormat instances built in the static initializer, and twoDigits
 * pads minute and second fields. Signs are handled by taking the absolute value, splitting off
 * whole units by truncation and prefixing "-" once. Several methods return "-" for fixed sentinel
 * inputs. Unit and direction labels come from Android string resources, Ephemeris and the
 * imperial-units preference.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;

import java.text.DecimalFormat;
import java.util.Locale;

public class NiceLayout {
    /**
     * These eight formatters are indexed by formatByPrecision and created in the static block at
     * the end of the class. Each pattern keeps at least one integer digit and a fixed number of
     * decimals, so 0.5 in format2Digits gives "0.50".
     */
    public static final DecimalFormat format7Digits;
    public static final DecimalFormat format6Digits;
    public static final DecimalFormat format5Digits;
    public static final DecimalFormat format4Digits;
    public static final DecimalFormat format3Digits;
    public static final DecimalFormat format2Digits;
    public static final DecimalFormat format1Digit;
    public static final DecimalFormat format0Digits;


    /**
     * Truncates to the whole hour and drops the minutes. In 12-hour mode, 0 becomes 12 AM, 12
     * stays 12 PM and 13 to 23 lose 12, so 15.7 gives "3 PM". The exact value -9.999999E6 returns
     * "-".
     */
    public static String formatHour(double value, boolean is24h) {
        String minus = value < 0.0?"-":"";
        if(value == -9.999999E6) {
            return "-";
        } else {
            int hours = (int)Math.abs(value);
            return is24h?minus + hours + "<sup><small>h</small></sup>":((hours >= 12?minus + (hours > 12?hours - 12:hours) + " PM":(minus + (hours == 0?hours + 12:hours) + " AM")));
        }
    }
    /**
     * Hours and minutes are both truncated, never rounded. In 12-hour mode 13.5 gives "1:30 PM"
     * and 0.25 gives "12:15 AM"; 24-hour mode gives "13:30". A negative value keeps its sign in
     * front, so -1.5 gives "-1:30 AM".
     */
    public static String formatTime(double value, boolean is24h) {
        String minus = value < 0.0 ?"-":"";
        if(value == -9.999999E6) {
            return "-";
        } else {
            double PM = Math.abs(value);
            int hours = (int)PM;
            int minutes = (int)Math.floor((PM - hours)*60.0);
            return is24h?minus + hours + ":" + twoDigits(minutes):(hours >= 12 ? minus + (hours > 12 ? hours - 12 : hours) + ":" + twoDigits(minutes) + " PM" : minus + (hours == 0 ? hours + 12 : hours) + ":" + twoDigits(minutes) + " AM");
        }
    }

    /**
     * Pads the same way as twoDigits but writes straight into sb without building a String. Values
     * below 10 get a leading "0", so 7 becomes "07".
     */
    public static void appendTwoDigits(int number, StringBuilder sb) {
        if(number >= 10) {
            sb.append(String.valueOf(number));
        } else {
            sb.append("0");
            sb.append(String.valueOf(number));

        }
    }

    /**
     * Used for minute, second and hour fields: 5 gives "05", while 10 and above, such as 123, pass
     * through unchanged.
     */
    public static String twoDigits(int number) {

        return number >= 10?String.valueOf(number):("0" + String.valueOf(number));

    }



    /** Appends the value at the given precision (formatByPrecision), then the suffix. */
    public static void appendFormattedCoordinate(double value, int precision, StringBuilder builder, String suffix) {
        builder.append(formatByPrecision(value, precision));
        builder.append(suffix);
    }

    /**
     * Precisions 0 to 7 use the matching shared DecimalFormat, which rounds half-even and uses the
     * default locale's decimal separator. Any other precision truncates to a whole number, so 3.9
     * at precision 8 or -1 gives "3".
     */
    public static String formatByPrecision(double number, int precision) {
        switch(precision) {
            case 0:
                return format0Digits.format(number);
            case 1:
                return format1Digit.format(number);
            case 2:
                return format2Digits.format(number);
            case 3:
                return format3Digits.format(number);
            case 4:
                return format4Digits.format(number);
            case 5:
                return format5Digits.format(number);
            case 6:
                return format6Digits.format(number);
            case 7:
                return format7Digits.format(number);
            default:
                return String.format(Locale.getDefault(), "%d", (long) number);

        }
    }

    public static void appendDecimal1(StringBuilder sb, double number) {
        sb.append(format1Digit.format(number));
    }

    /**
     * Reads x in degrees and divides it by 15 to get hours; y is also read in degrees. The HTML
     * superscripts from both helpers become spans in the returned text.
     */
    public static Spanned formatRaDec(Coordinates3D position) {
        return Html.fromHtml(("\u03b1=" + formatRightAscension(position.x / 15.0)) + " \u03b4=" + formatDegreesMinutes(position.y));
    }

    /**
     * Unlike formatRaDec, x and y are read as radians and converted with 57.29577951308232 degrees
     * per radian, and RA is then divided by 15 into hours. For example, x = 1.5708 gives 6h00m and
     * y = -0.1 gives -5° 43'.
     */
    public static void appendRaDec(StringBuilder sb, Coordinates3D position) {
        double raRad = position.x;
        double decRad = position.y;
        sb.append("\u03b1=");
        double rah = raRad * 57.29577951308232 / 15.0;
        // The sign is written once and the absolute value is split, because truncating a negative
        // value would put a minus on each part.
        if(rah < 0.0) {
            sb.append("-");
        }

        rah = Math.abs(rah);
        int rai = (int)rah;
        sb.append(rai);
        sb.append("h");
        // Minutes are truncated, not rounded, so 5.999h shows as 5h59m.
        int ram = (int)((rah - rai) * 60.0);
        NiceLayout.appendTwoDigits(ram, sb);
        sb.append("m");
        sb.append(" \u03b4=");
        double dec = decRad * 57.29577951308232;
        if(dec < 0.0) {
            sb.append("-");
        }

        dec = Math.abs(dec);
        int deci = (int)dec;
        sb.append(deci);
        sb.append("\u00b0 ");
        int decm = (int)((dec - deci) * 60.0);
        NiceLayout.appendTwoDigits(decm, sb);
        sb.append("\' ");
    }

    /**
     * Splits hours into whole hours and truncated minutes with superscript unit tags; 5.5 renders
     * as 5h 30m.
     */
    public static String formatRightAscension(double raInHours) {
        String raInHoursMinutes = raInHours < 0.0 ? "-" : "";

        raInHours = Math.abs(raInHours);
        int h = (int) raInHours;
        int m = (int) ((raInHours - h) * 60.0);

        return raInHoursMinutes + h + "<sup><small>h</small></sup> " + twoDigits(m) + "<sup><small>m</small></sup> ";
    }

    /**
     * Seconds come from the remainder after the whole minutes, and every part is truncated; 2.75
     * gives 2h 45m 00s.
     */
    public static String formatHms(double raInHoursMinutesSeconds) {
        String signChar = raInHoursMinutesSeconds < 0.0 ? "-" : "";

        raInHoursMinutesSeconds = Math.abs(raInHoursMinutesSeconds);
        int h = (int) raInHoursMinutesSeconds;
        int m = (int) ((raInHoursMinutesSeconds - h) * 60.0);
        int s = (int) (((raInHoursMinutesSeconds - h) * 60.0 - m) * 60.0);

        return signChar + h + "<sup><small>h</small></sup> " + twoDigits(m) + "<sup><small>m</small></sup> " + twoDigits(s) + "<sup><small>s</small></sup>";
    }

    /**
     * Plain-text variant with no markup: -1.25 gives "-1h 15m ".
     */
    public static String formatHourMinute(double hours) {
        String sign = hours < 0.0 ? "-" : "";

        hours = Math.abs(hours);
        int h = (int) hours;
        int m = (int) ((hours - h) * 60.0);

        return sign + h + "h " + twoDigits(m) + "m ";
    }

    /**
     * The input is in days and is multiplied by 24 to get hours: 0.1 gives 2h 24m. Below one hour
     * only minutes are shown, so 0.01 gives 14m.
     */
    public static String formatHoursMinutes(double days) {
        String sign = days < 0.0 ? "-" : "";

        days = Math.abs(days);
        int d0 = (int) (days * 24);//int hours
        int h = (int) ((days * 24.0 - d0) * 60.0);//int min

        // d0 is an int widened for this comparison, so the test is true only for spans under one
        // hour.
        if (d0 == 0.0) {
            return sign + Math.abs(h) + "<sup><small>m</small></sup> ";
        } else {
            return sign + Math.abs(d0) + "<sup><small>h</small></sup> " + twoDigits(Math.abs(h)) + "<sup><small>m</small></sup> ";
        }
    }

    /**
     * Splits the value into a whole part and base-60 fractions but prints only the minutes and
     * seconds taken from the fraction, so 0.5 gives 30m 00s. Truncation keeps each part's sign,
     * and any negative part sets the leading "-" before the absolute values are printed.
     */
    public static String formatHoursMinutesSeconds(double hoursMinutesSecondsInDays) {
        String signChar = "";
        int ds = (int) hoursMinutesSecondsInDays;
        int ms = (int) ((hoursMinutesSecondsInDays - ds) * 60.0);
        int ss = (int) ((((hoursMinutesSecondsInDays - ds) * 60.0) - ms) * 60.0);
        if (ds < 0 || ms < 0 || ss < 0)
            signChar = "-";

        return signChar + Math.abs(ms) + "<sup><small>m</small></sup> " + twoDigits(Math.abs(ss)) + "<sup><small>s</small></sup>";
    }


    /**
     * Hours are floored from the fractional day, so 2.25 gives 2d 06h. The exact value -9.999999E6
     * returns "-".
     */
    public static String formatDaysHours(double days) {
        String signChar = "";

        if (days == -9.999999E6) {
            return "-";
        } else {
            if (days < 0.0) {
                signChar = "-";
            }

            days = Math.abs(days);
            int dayInt = (int) days;
            int dayFrac = (int) Math.floor((days - dayInt) * 24.0);

            return signChar + dayInt + "<sup><small>d</small></sup> " + twoDigits(dayFrac) + "<sup><small>h</small></sup>";
        }
    }

    /**
     * Uses 365.25-day years. An input of 400 gives 1 year and 400 - 365.25 = 34.75 days, truncated
     * to 1a 34d. The leftover days can reach three digits, which twoDigits leaves unpadded.
     */
    public static String formatYearsDays(double days) {
        String signChar = "";

        if (days == -9.999999E6) {
            return "-";
        } else {
            if (days < 0.0) {
                signChar = "-";
            }

            days = Math.abs(days);
            int years = (int) (days / 365.25);

            return signChar + years + "<sup><small>a</small></sup> " + twoDigits((int) (days - years * 365.25)) + "<sup><small>d</small></sup>";
        }
    }

    /**
     * Shows whole degrees only, truncated, with a trailing space: -12.9 gives "-12° ".
     */
    public static String formatDegrees(double value) {
        String sign = value < 0.0 ? "-" : "";
        value = Math.abs(value);
        int hours = (int) value;

        return sign + hours + "\u00b0 ";
    }

    /**
     * The sign is prefixed once and the minutes are truncated: -12.5 gives "-12° 30' ".
     */
    public static String formatDegreesMinutes(double degrees) {
        String sign = "";
        if (degrees < 0.0) {
            sign = "-";
        }

        degrees = Math.abs(degrees);
        int d = (int) degrees;
        int m = (int) ((degrees - d) * 60.0);


        return sign + d + "\u00b0 " + twoDigits(m) + "\' ";
    }

    /**
     * Uses the same base-60 split as formatHms, applied to degrees: 10.75 gives 10° 45' 00".
     */
    public static String formatDegreesMinutesSeconds(double degreesMinutesSeconds) {
        String sign = degreesMinutesSeconds < 0.0 ? "-" : "";
        degreesMinutesSeconds = Math.abs(degreesMinutesSeconds);
        int d = (int) degreesMinutesSeconds;
        int m = (int) ((degreesMinutesSeconds - d) * 60.0);
        int s = (int) (((degreesMinutesSeconds - d) * 60.0 - m) * 60.0);

        return sign + d + "\u00b0 " + twoDigits(m) + "\' " + twoDigits(s) + "\"";
    }

    /**
     * Reads x as right ascension and y as declination, both in radians. The atan2 term is the
     * position angle of to as seen from from. It is moved into the range 0 to 2π before Ephemeris
     * turns it into a direction name.
     */
    public static String formatBearingSeparation(Context context, Coordinates3D from, Coordinates3D to, int precision) {
        double Alpha1 = from.x;
        double Delta1 = from.y;
        double Alpha2 = to.x;
        double Delta2 = to.y;

        double Y = Math.cos(Delta2) * Math.sin(Alpha2 - Alpha1);
        double X = Math.cos(Delta1) * Math.sin(Delta2) - Math.sin(Delta1) * Math.cos(Delta2) * Math.cos(Alpha2 - Alpha1);
        double A = Math.atan2(Y, X);
        if(A < 0.0) {
            A += 6.283185307179586;
        }

        // The separation is converted to degrees. Under 0.1° it is shown in arcminutes and
        // arcseconds through formatMinutesSeconds, so 0.025° gives 1' 30" followed by the
        // direction. Larger separations are shown in degrees at the given precision.
        double dist = Math.toDegrees(SphericalMath.angularSeparationOf(from, to));
        dist = Math.abs(dist);
        String direction = Ephemeris.getDirectionName(context, A);
        return dist < 0.1 ? (formatMinutesSeconds(dist) + " " + direction) : (new StringBuilder())
                .append(formatByPrecision(dist, precision)).append("\u00b0 ").append(direction).toString();
    }

    /**
     * Returns the truncated arcminutes of the fractional part and ignores the sign, so 12.75 and
     * -12.75 both give 45.
     */
    public static int arcMinutesPart(double value) {
        var decimalPart = (int) Math.abs(value);
        return (int) ((Math.abs(value) - decimalPart) * 60.0);
    }

    /**
     * event.time is formatted as an hour value by formatTime, and azimuth is in radians, rounded
     * to whole degrees. Html.fromHtml(...).toString() turns the superscript markup from 24-hour
     * formatTime into plain text. The exact time -9999999.0 returns "-".
     */
    public static String formatRiseSetAzimuth(Context context, RiseSetEvent event, boolean is24HourFormat) {
        double timeInDays = event.time;
        double azimuthRad = event.azimuth;
        if (timeInDays == -9999999.0) {
            return "-";
        } else {
            return Html.fromHtml(
                    formatTime(timeInDays, is24HourFormat) +
                            " (" + formatByPrecision(Math.toDegrees(azimuthRad), 0) + "\u00b0 " +
                            Ephemeris.getDirectionName(context, azimuthRad) + ")"
                    ).toString();
        }
    }

    /**
     * Works like formatRiseSetAzimuth, but shows altitude in radians rounded to whole degrees, so
     * 0.5 rad gives "h=29°".
     */
    public static String formatTransitAltitude(RiseSetEvent event, boolean is24HourFormat) {
        double timeInDays = event.time;
        if (timeInDays == -9999999.0) {
            return "-";
        } else {
            double altitudeRad = event.altitude;
            return Html.fromHtml(
                    formatTime(timeInDays, is24HourFormat) +
                            " (h=" + formatByPrecision(Math.toDegrees(altitudeRad), 0) + "\u00b0)"
            ).toString();
        }
    }

    public static String formatRiseSet(Context context, RiseSetEvent rise, RiseSetEvent set, boolean is24HourFormat) {
        // Neither rise nor set happens: the object stays above or below the horizon
        if (rise.isNone() && set.isNone()) {
            // horizonType 1 maps to the Circumpolar string and 2 to DoesNotRise. Any other type,
            // or a case where only one event is missing, falls through to the arrow form.
            if (rise.horizonType == 1) {
                return context.getString(R.string.Circumpolar);
            }
            if (rise.horizonType == 2) {
                return context.getString(R.string.DoesNotRise);
            }
        }
        return "\u2191" + formatTime(rise.time, is24HourFormat) + " \u2193" + formatTime(set.time, is24HourFormat);
    }

    /**
     * Picks the unit by size, always with one decimal. Above 1° it uses degrees, above 1/30° (2')
     * arcminutes, and anything else is shown in arcseconds. For example, 0.5 gives 30.0' and 0.02
     * gives 72.0".
     */
    public static String formatAngle(double degrees) {
        if (degrees > 1.0) {
            return formatByPrecision(degrees, 1) + "\u00b0";
        } else if (degrees <= 1.0 && degrees > 0.03333333333333333) {
            return formatByPrecision(degrees * 60.0, 1) + "\'";
        } else {
            return formatByPrecision(degrees * 3600.0, 1) + "\"";
        }
    }

    /**
     * The exact value -99.9990005493164 returns "-". At 1° or more the signed value is shown;
     * below that the magnitude is used, so -0.5 with precision 1 gives 30.0'.
     */
    public static String formatAngleWithDigits(double degrees, int precision) {
        if (degrees == -99.9990005493164) {
            return "-";
        } else {
            if (Math.abs(degrees) >= 1.0) {
                return formatByPrecision(degrees, precision) + "\u00b0";
            } else {
                degrees = Math.abs(degrees) * 60.0;
                if (degrees >= 1.0) {
                    return formatByPrecision(degrees, precision) + "\'";
                } else {
                    return formatByPrecision(degrees * 60.0, precision) + "\"";
                }
            }
        }
    }

    /**
     * Uses the same unit choice as formatAngleWithDigits with one decimal and writes into sb
     * through appendDecimal1.
     */
    public static void appendAngle(StringBuilder sb, double degrees) {
        if (Math.abs(degrees) >= 1.0) {
            NiceLayout.appendDecimal1(sb, degrees);
            sb.append("\u00b0");
        } else {
            degrees = Math.abs(degrees) * 60.0;
            if (degrees >= 1.0) {
                NiceLayout.appendDecimal1(sb, degrees);
                sb.append("\'");
            } else {
                degrees = degrees * 60.0;
                NiceLayout.appendDecimal1(sb, degrees);
                sb.append("\"");
            }
        }
    }

    /**
     * The whole part is dropped and the fraction is printed as base-60 minutes and seconds, so
     * 0.025 gives 1' 30". formatBearingSeparation calls this only for separations under 0.1°,
     * where the whole part is zero.
     */
    public static String formatMinutesSeconds(double minutesDecimal) {
        String signChar = "";

        if (minutesDecimal < 0.0) {
            signChar = "-";
        }

        minutesDecimal = Math.abs(minutesDecimal);
        int minutesInt = (int) minutesDecimal;
        int secondsInt = (int) ((minutesDecimal - minutesInt) * 60.0);

        double a = (minutesDecimal - minutesInt) * 60.0;
        int b = (int) ((a - secondsInt) * 60.0);

        return signChar + Math.abs(secondsInt) + "\' " + twoDigits(Math.abs(b)) + "\"";
    }

    /**
     * Shows plain degrees at the given precision, with -99.9990005493164 mapped to "-".
     */
    public static String formatAngle(double degrees, int precision) {
        if (degrees == -99.9990005493164) {
            return "-";
        } else {
            return formatByPrecision(degrees, precision) + "\u00b0";
        }
    }

    /**
     * The hemisphere label replaces the sign: -33.9 gives 33.9° followed by the DirectionS string.
     */
    public static String formatLatitude(Context context, double latitude) {
        String direction = latitude < 0.0 ? context.getString(R.string.DirectionS)
                : context.getString(R.string.DirectionN);
        return formatAngle(Math.abs(latitude), 1) + " " + direction;
    }

    /**
     * Negative longitudes get the DirectionW label; all others, including 0, get DirectionE.
     */
    public static String formatLongitude(Context context, double longitude) {
        String direction = longitude < 0.0 ? context.getString(R.string.DirectionW)
                : context.getString(R.string.DirectionE);
        return formatAngle(Math.abs(longitude), 1) + " " + direction;
    }

    /**
     * dist is scaled by 9.295580727297556E7 miles or 1.495978707E8 km, the astronomical unit.
     * Results under a million are whole numbers with the mi or km label. Larger results are shown
     * in millions to two decimals, so 1.0 gives 149.60 with the miokm label. The
     * "preferenceImperialUnits" preference is read as false when unset.
     */
    public static String formatDistance(Context context, double dist) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preferenceImperialUnits", false)) {
            dist *= 9.295580727297556E7;
            return dist < 1.0E6 ?
                    (new StringBuilder()).append(formatByPrecision(dist, 0)).append(" ").append(context.getString(R.string.mi)).toString() :
                    ((new StringBuilder()).append(formatByPrecision(dist * 1E-6, 2)).append(" ").append(context.getString(R.string.miomi)).toString());
        } else {
            dist *= 1.495978707E8;
            return dist < 1.0E6 ?
                    (new StringBuilder()).append(formatByPrecision(dist, 0)).append(" ").append(context.getString(R.string.km)).toString() :
                    ((new StringBuilder()).append(formatByPrecision(dist * 1E-6, 2)).append(" ").append(context.getString(R.string.miokm)).toString());
        }
    }

    /**
     * Uses the same scaling and thresholds as formatDistance but returns Spanned, so markup in the
     * resource strings is rendered.
     */
    public static Spanned formatDistanceHtml(Context context, double dist) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preferenceImperialUnits", false)) {
            dist *= 9.295580727297556E7;
            return Html.fromHtml(dist < 1.0E6 ? ((new StringBuilder()).append(formatByPrecision(dist, 0)).append(" ").append(context.getString(R.string.mi)).toString()) : ((new StringBuilder()).append(formatByPrecision(dist * 1.0E-6, 2)).append(" ").append(context.getString(R.string.miomi)).toString()));
        } else {
            dist *= 1.495978707E8;
            return Html.fromHtml(dist < 1.0E6 ? ((new StringBuilder()).append(formatByPrecision(dist, 0)).append(" ").append(context.getString(R.string.km)).toString()) : ((new StringBuilder()).append(formatByPrecision(dist * 1.0E-6, 2)).append(" ").append(context.getString(R.string.miokm)).toString()));
        }
    }

    /**
     * Reads horizontal.x and y as azimuth and altitude in degrees. x is converted to radians for
     * the direction name, which follows the trailing space from formatDegrees.
     */
    public static Spanned formatAzimuthAltitude(Context context, Coordinates3D horizontal) {
        return Html.fromHtml(
                new StringBuilder().append(context.getString(R.string.Azimuth))
                        .append(" = ").append(formatDegrees(horizontal.x))
                        .append(Ephemeris.getDirectionName(context, Math.toRadians(horizontal.x))).append(", ")
                        .append(context.getString(R.string.Altitude))
                        .append(" = ").append(formatDegrees(horizontal.y))
                        .toString()
        );
    }

    public static Spanned formatAzAlt(Coordinates3D horizontal) {
        return Html.fromHtml("Az=" + formatDegrees(horizontal.x) + " Alt=" + formatDegrees(horizontal.y)
        );
    }

    /**
     * A negative rate shows the var resource instead of a number. Otherwise the rate is rounded to
     * a whole number and joined to the per-hour label by a non-breaking space.
     */
    public static String formatRatePerHour(float rate, Context context) {
        if (rate >= 0.0F) {
            return formatNumberWithUnit((double) rate, 0, "&nbsp;" + context.getString(R.string.perh));
        }
        return context.getString(R.string.var);
    }

    public static String formatNumberWithUnit(double number, int precision, String unit) {
        // Concatenating the Spanned keeps only its text, so an entity such as "&nbsp;" arrives as
        // a plain non-breaking space.
        return formatByPrecision(number, precision) + Html.fromHtml(unit);
    }

    /**
     * Returns "-" for 0 and for -99.9990005493164. Distances up to 100 keep two decimals, larger
     * ones below a million keep none, and from a million up they are shown in millions, so 2.5E6
     * gives 2.50 with the Mly label.
     */
    public static String formatLightYears(Context context, double dist) {
        return dist != -99.9990005493164 && dist != 0.0 ?
                (
                        dist < 1.0E6 ?
                                formatNumberWithUnit(dist, dist > 100.0 ? 0 : 2, " " + context.getResources().getString(R.string.ly)) :
                                formatNumberWithUnit(dist / 1.0E6, 2, " " + context.getResources().getString(R.string.Mly))
                )
                : "-";
    }

    static {
        // Each pattern needs one integer digit and exactly the stated decimals, with no grouping
        // separators. For example, 1234.5 in format0Digits gives "1234" after half-even rounding.
        format7Digits = new DecimalFormat("0.0000000");
        format6Digits = new DecimalFormat("0.000000");
        format5Digits = new DecimalFormat("0.00000");
        format4Digits = new DecimalFormat("0.0000");
        format3Digits = new DecimalFormat("0.000");
        format2Digits = new DecimalFormat("0.00");
        format1Digit = new DecimalFormat("0.0");
        format0Digits = new DecimalFormat("0");
    }




}
