/*
 * Static helpers that return HTML-parsed Spanned text without needing a view, using the same scale
 * thresholds and marker constants as NiceTextView's setters. Each method either returns a dash for
 * marker or out-of-range input, or formats through NiceLayout. Distance formatting takes the
 * imperial flag from the caller instead of a stored preference.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;

import java.text.DecimalFormat;

import unnamed.GraphicsHelpers;

public class PhysicalParameterText {


    /**
     * Any negative angle gives a dash. Above 1 degree stays in degrees, above 1/30 becomes
     * arcminutes (0.5 gives 30) and below that arcseconds (0.01 gives 36), all at one decimal.
     */
    public static Spanned formatAngle(double angle) {

        if (angle < 0) {
            return Html.fromHtml("-");
        }
        if (angle > 1.0) {
            return Html.fromHtml(

                    NiceLayout.formatByPrecision(angle, 1) + "\u00B0");
        }
        if (angle <= 1.0 && angle > 1.0 / 30.0) {

            return Html.fromHtml(

                    (NiceLayout.formatByPrecision(angle * 60.0, 1) + "'"));

        } else {

            return Html.fromHtml(
                    (NiceLayout.formatByPrecision(angle * 3600.0, 1) + "\""));
        }
    }

    /**
     * Takes kilometres and, when imperial, multiplies by 0.621371192237. Values from one million
     * up are scaled by 1e-6 with the mio strings, so 3,000,000 km gives 3 with miokm.
     */
    public static Spanned formatDistance(double value, Context context, boolean useImperialUnits) {

        if (useImperialUnits) {

            final double value_mi = value * 0.621371192237;

            if (value_mi < 1000000) {

                return formatValueWithUnit(value_mi, 2, context.getString(R.string.mi));

            } else {

                return formatValueWithUnit(value_mi * 1e-6, 2,

                        context.getResources().getString(R.string.miomi));
            }

        } else {

            if (value < 1000000) {

                return formatValueWithUnit(value, 0, context.getString(R.string.km));

            } else {

                return formatValueWithUnit(value * 1e-6, 2,

                        context.getResources().getString(R.string.miokm));
            }
        }
    }

    public static Spanned formatRangedDegrees(final double value, final int precision) {

        // Values equal to the marker or outside -30 to 30 give a dash; the bounds themselves pass.
        if (value == -99.9990005493164 ||
                (value < -30) || (value > 30)) {

            return Html.fromHtml("-");

        } else {

            return Html.fromHtml(NiceLayout.formatByPrecision(value, precision));

        }
    }

    public static Spanned formatRAHMSPositive(final double value) {

        if (value == -9.999999E06) {

            return Html.fromHtml("-");

        } else {

            final DecimalFormat format = NiceLayout.format2Digits;
            // A negative value is wrapped by adding 24 once, so -2 becomes 22 before the
            // right-ascension formatting.
            return Html.fromHtml(NiceLayout.formatRightAscension(value < 0 ? value + 24.0 : value));
        }
    }


    /**
     * A matching time marker gives a dash. Otherwise the time comes first, then a small grey line
     * with the azimuth converted from radians to whole degrees and its direction name.
     */
    public static Spanned formatRiseSetWithAzimuth(final Context context, final RiseSetEvent riseSet,
                                                   final boolean twelveHourEnabled) {

        final double time = riseSet.time;
        final double azimuth = riseSet.azimuth;

        if (time == -9.999999E06) {

            return Html.fromHtml("-");

        } else {

            return Html.fromHtml(NiceLayout.formatTime(time, twelveHourEnabled) + "<br><small><font color=\"#AAAAAA\">" +

                    NiceLayout.formatByPrecision(Math.toDegrees(azimuth), 0) + "\u00B0 " +

                    Ephemeris.getDirectionName(context, azimuth) + "");
        }
    }

    /**
     * Uses the same layout as formatRiseSetWithAzimuth, but the second line holds the event's
     * altitude in whole degrees.
     */
    public static Spanned formatRiseSetTime(final RiseSetEvent riseSet, final boolean twelveHourEnabled) {

        final double time = riseSet.time;

        if (time == -9.999999E06) {

            return Html.fromHtml("-");

        } else {

            return Html.fromHtml(NiceLayout.formatTime(time, twelveHourEnabled) + "<br><small><font color=\"#AAAAAA\">" +

                    NiceLayout.formatByPrecision(Math.toDegrees(riseSet.altitude), 0) + "\u00B0" + "");
        }
    }

    /**
     * Follows the same rule as NiceTextView.setTextValueWithUnit but returns the Spanned: a dash
     * for the marker, otherwise the number, a space and the unit parsed as HTML.
     */
    public static Spanned formatValueWithUnit(final double value, final int precision, final String unit) {

        if (value == -99.9990005493164) {

            return Html.fromHtml("-");

        } else {

            final StringBuilder builder = new StringBuilder();
            NiceLayout.appendFormattedCoordinate(value, precision, builder, " ");

            return Html.fromHtml(builder.append(unit).toString());
        }
    }

}
