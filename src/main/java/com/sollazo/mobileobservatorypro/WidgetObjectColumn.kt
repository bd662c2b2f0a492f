package com.sollazo.mobileobservatorypro

import com.sollazo.mobileobservatory.R

/**
 * A value column of the celestial object list widget: its header label ([oShort] where the
 * widget is narrow enough to need the short form, else [labelResId]). The list provider fills
 * each row's cell per column.
 */
enum class WidgetObjectColumn(val labelResId: Int, val oShort: Int?) {
    Rise(R.string.Rise, R.string.RiseShort),
    Transit(R.string.Transit, null),
    Set(R.string.Set, R.string.SetShort),
    Magnitude(R.string.Magnitude, R.string.mag),
    Azimuth(R.string.Azimuth, R.string.AzimuthHeader),
    Altitude(R.string.Altitude, R.string.AltitudeHeader),
    HourAngle(R.string.HourAngle, R.string.HourAngleShort),
    RA(R.string.RA, R.string.RAShort),
    Dec(R.string.Declination, R.string.DeclinationShort),
    Constellation(R.string.Constellation, null),
    Elongation(R.string.Elongation, null),
    IlluminatedFraction(R.string.IlluminatedFraction, null),
    AngularDiameter(R.string.Diameter, R.string.DiameterHeader),
    Size(R.string.Size, null),
    Distance(R.string.Distance, null),
    Basis(R.string.Type, null)
}

/** The two page sets of the widget's columns: narrow widgets page through fewer columns at once. */
enum class WidgetColumnLayout { COMPACT, REGULAR }
