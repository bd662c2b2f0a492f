/*
 * Defines, for each kind of object table view, which column headers to show, how wide each column
 * is and which string titles the table. Each case is a singleton data object that fixes three
 * values: headers holds string resource IDs in column order, widths holds one width per header at
 * the same index, and titleRes names the table. The larger ephemeris layouts repeat the columns of
 * smaller layouts one after another, so the same header/width pairs recur across cases. No case
 * holds mutable state; callers read the lists and can match on the sealed type.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

import com.sollazo.mobileobservatory.R

/**
 * Sealed class representing different table column configurations.
 */
sealed class ColumnConfiguration {
    /**
     * Read index by index together with widths. In every case with a non-empty widths list, the
     * two lists have equal length; for example, StandardEphemeris has ten of each. Adding or
     * removing a header without the matching width shifts every later column.
     */
    abstract val headers: List<Int>  // Resource IDs for headers
    /**
     * Widths are set per configuration, not per header. Constellation gets 64 in the ephemeris
     * cases but 88 in RADecConstellation. An empty list appears only in the single-header report,
     * bar and Description cases.
     */
    abstract val widths: List<Int>   // Column widths
    /**
     * Titles are not unique: every ephemeris layout uses R.string.Ephemeris, so the title alone
     * cannot tell those cases apart.
     */
    abstract val titleRes: Int       // Resource ID for the table title

    /**
     * From here down to YearVisibilityBar, each case uses its title resource as its only header
     * and leaves widths empty.
     */
    data object VisibilityReport : ColumnConfiguration() {
        override val titleRes = R.string.VisibilityReport
        override val headers = listOf(R.string.VisibilityReport)
        override val widths = emptyList<Int>()
    }

    data object ShortReport : ColumnConfiguration() {
        override val titleRes = R.string.CompleteReport
        override val headers = listOf(R.string.CompleteReport)
        override val widths = emptyList<Int>()
    }

    data object CompleteReport : ColumnConfiguration() {
        override val titleRes = R.string.CompleteReport
        override val headers = listOf(R.string.CompleteReport)
        override val widths = emptyList<Int>()
    }

    data object CompactReport : ColumnConfiguration() {
        override val titleRes = R.string.CompactReport
        override val headers = listOf(R.string.CompactReport)
        override val widths = emptyList<Int>()
    }

    data object DayVisibilityBar : ColumnConfiguration() {
        override val titleRes = R.string.DayVisibility
        override val headers = listOf(R.string.DayVisibility)
        override val widths = emptyList<Int>()
    }

    data object YearVisibilityBar : ColumnConfiguration() {
        override val titleRes = R.string.YearVisibility
        override val headers = listOf(R.string.YearVisibility)
        override val widths = emptyList<Int>()
    }

    /**
     * Seven columns: rise, transit, set, azimuth, altitude, RA and declination, with no magnitude,
     * hour angle or constellation. The same seven pairs form the tail of MeteorShowerEphemeris.
     */
    data object ConstellationEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.RiseShort, R.string.Transit, R.string.SetShort,
            R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.RAShort, R.string.DeclinationShort
        )
        override val widths = listOf(68, 68, 68, 56, 52, 64, 72)
    }

    /**
     * Base ten-column layout: the RiseSet columns, then azimuth, altitude and hour angle, then RA,
     * declination and constellation. StandardEphemerisWithType, SolarSystemEphemeris,
     * SmallBodyEphemeris and GeneralEphemeris all begin with exactly these ten header/width pairs.
     */
    data object StandardEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.RiseShort, R.string.Transit, R.string.SetShort, R.string.mag,
            R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.HourAngleShort, R.string.RAShort, R.string.DeclinationShort, R.string.Constellation
        )
        override val widths = listOf(68, 68, 68, 52, 56, 52, 76, 64, 72, 64)
    }

    /**
     * StandardEphemeris plus Type, Distance, light time and Parallax (100, 80, 88, 76), giving
     * fourteen columns. BinaryEphemeris and VariableEphemeris append this whole layout after their
     * own four-column prefix.
     */
    data object StandardEphemerisWithType : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.RiseShort, R.string.Transit, R.string.SetShort, R.string.mag,
            R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.HourAngleShort, R.string.RAShort, R.string.DeclinationShort, R.string.Constellation,
            R.string.Type, R.string.Distance, R.string.lighttime_label, R.string.Parallax
        )
        override val widths = listOf(68, 68, 68, 52, 56, 52, 76, 64, 72, 64, 100, 80, 88, 76)
    }

    /**
     * StandardEphemeris followed by the five ElonPhaseDiameterDistance columns with the same
     * widths (76, 84, 52, 76, 88), giving fifteen columns.
     */
    data object SolarSystemEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.RiseShort, R.string.Transit, R.string.SetShort, R.string.mag,
            R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.HourAngleShort, R.string.RAShort, R.string.DeclinationShort, R.string.Constellation,
            R.string.Elongation, R.string.IlluminatedFraction, R.string.DiameterHeader, R.string.Distance, R.string.lighttime_label
        )
        override val widths = listOf(68, 68, 68, 52, 56, 52, 76, 64, 72, 64, 76, 84, 52, 76, 88)
    }

    /**
     * StandardEphemeris followed by the four ElonDistance columns with the same widths (76, 76,
     * 88, 88), giving fourteen columns.
     */
    data object SmallBodyEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.RiseShort, R.string.Transit, R.string.SetShort, R.string.mag,
            R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.HourAngleShort, R.string.RAShort, R.string.DeclinationShort, R.string.Constellation,
            R.string.Elongation, R.string.Distance, R.string.lighttime_label, R.string.DistanceSun
        )
        override val widths = listOf(68, 68, 68, 52, 56, 52, 76, 64, 72, 64, 76, 76, 88, 88)
    }

    /**
     * SolarSystemEphemeris with a Type column of width 100 appended, giving sixteen columns.
     */
    data object GeneralEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.RiseShort, R.string.Transit, R.string.SetShort, R.string.mag,
            R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.HourAngleShort, R.string.RAShort, R.string.DeclinationShort, R.string.Constellation,
            R.string.Elongation, R.string.IlluminatedFraction, R.string.DiameterHeader, R.string.Distance, R.string.lighttime_label, R.string.Type
        )
        override val widths = listOf(68, 68, 68, 52, 56, 52, 76, 64, 72, 64, 76, 84, 52, 76, 88, 100)
    }

    /**
     * Has no rise, transit or set columns. It is the AzAltMag columns, then RA, declination and
     * constellation, then the AltitudeVelocity columns, nine in all. R.string.Altitude at index 7
     * is a different resource from R.string.AltitudeHeader at index 1.
     */
    data object SatelliteEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.mag,
            R.string.HourAngleShort, R.string.RAShort, R.string.DeclinationShort, R.string.Constellation,
            R.string.Altitude, R.string.OrbitalVelocity
        )
        override val widths = listOf(56, 52, 52, 76, 64, 72, 64, 80, 96)
    }

    /**
     * One column of width 72 under the FavoriteTogglers header.
     */
    data object FavoritesToggler : ColumnConfiguration() {
        override val titleRes = R.string.FavoriteTogglers
        override val headers = listOf(R.string.FavoriteTogglers)
        override val widths = listOf(72)
    }

    /**
     * Four columns; the Description column gets 200, far wider than the other three.
     */
    data object NaturalSatellite : ColumnConfiguration() {
        override val titleRes = R.string.NaturalSatellites
        override val headers = listOf(
            R.string.DiameterHeader, R.string.MajorAxisHeader, R.string.OrbitalPeriodHeader, R.string.Description
        )
        override val widths = listOf(68, 56, 64, 200)
    }

    /**
     * Same pattern as the report cases: one header equal to the title and no widths.
     */
    data object Description : ColumnConfiguration() {
        override val titleRes = R.string.Description
        override val headers = listOf(R.string.Description)
        override val widths = emptyList<Int>()
    }

    /**
     * Binary's four columns (60, 60, 52, 52) placed before the full StandardEphemerisWithType
     * layout, giving eighteen columns.
     */
    data object BinaryEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.Magnitude1, R.string.Magnitude2, R.string.MagnitudeDifference, R.string.Separation,
            R.string.RiseShort, R.string.Transit, R.string.SetShort,
            R.string.mag, R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.HourAngleShort,
            R.string.RAShort, R.string.DeclinationShort, R.string.Constellation,
            R.string.Type, R.string.Distance, R.string.lighttime_label, R.string.Parallax
        )
        override val widths = listOf(60, 60, 52, 52, 68, 68, 68, 52, 56, 52, 76, 64, 72, 64, 100, 80, 88, 76)
    }

    /**
     * The same four header/width pairs open VariableEphemeris.
     */
    data object Variable : ColumnConfiguration() {
        override val titleRes = R.string.Variable
        override val headers = listOf(R.string.VariabilityType, R.string.mag, R.string.Amplitude, R.string.Period)
        override val widths = listOf(100, 76, 68, 68)
    }

    /**
     * Variable's four columns placed before StandardEphemerisWithType, giving eighteen columns.
     * R.string.mag therefore appears twice, at index 1 with width 76 and at index 7 with width 52.
     */
    data object VariableEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.VariabilityType, R.string.mag, R.string.Amplitude, R.string.Period,
            R.string.RiseShort, R.string.Transit, R.string.SetShort,
            R.string.mag, R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.HourAngleShort,
            R.string.RAShort, R.string.DeclinationShort, R.string.Constellation,
            R.string.Type, R.string.Distance, R.string.lighttime_label, R.string.Parallax
        )
        override val widths = listOf(100, 76, 68, 68, 68, 68, 68, 52, 56, 52, 76, 64, 72, 64, 100, 80, 88, 76)
    }

    /**
     * Forms the start of BinaryEphemeris with identical widths.
     */
    data object Binary : ColumnConfiguration() {
        override val titleRes = R.string.Binary
        override val headers = listOf(R.string.Magnitude1, R.string.Magnitude2, R.string.MagnitudeDifference, R.string.Separation)
        override val widths = listOf(60, 60, 52, 52)
    }

    /**
     * These four pairs open StandardEphemeris and every layout that begins with it.
     */
    data object RiseSet : ColumnConfiguration() {
        override val titleRes = R.string.RiseSet
        override val headers = listOf(R.string.RiseShort, R.string.Transit, R.string.SetShort, R.string.mag)
        override val widths = listOf(68, 68, 68, 52)
    }

    /**
     * Order here is azimuth, altitude, magnitude, hour angle, whereas StandardEphemeris puts
     * magnitude before azimuth. SatelliteEphemeris starts with these four in this order.
     */
    data object AzAltMag : ColumnConfiguration() {
        override val titleRes = R.string.AzimuthAltitudeMag
        override val headers = listOf(R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.mag, R.string.HourAngleShort)
        override val widths = listOf(56, 52, 52, 76)
    }

    data object AzAltRADec : ColumnConfiguration() {
        override val titleRes = R.string.AzAltRADec
        override val headers = listOf(R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.RAShort, R.string.DeclinationShort)
        override val widths = listOf(56, 52, 64, 72)
    }

    /**
     * Shares its title resource with RADecMagConstellation; the two differ by the magnitude column
     * at index 2.
     */
    data object RADecConstellation : ColumnConfiguration() {
        override val titleRes = R.string.RADecConstellation
        override val headers = listOf(R.string.RAShort, R.string.DeclinationShort, R.string.Constellation)
        override val widths = listOf(64, 72, 88)
    }

    data object RADecMagConstellation : ColumnConfiguration() {
        override val titleRes = R.string.RADecConstellation
        override val headers = listOf(R.string.RAShort, R.string.DeclinationShort, R.string.mag, R.string.Constellation)
        override val widths = listOf(64, 72, 52, 88)
    }

    /**
     * Reused with identical widths as the last five columns of SolarSystemEphemeris and columns 11
     * to 15 of GeneralEphemeris.
     */
    data object ElonPhaseDiameterDistance : ColumnConfiguration() {
        override val titleRes = R.string.ElonPhaseDiameterView
        override val headers = listOf(R.string.Elongation, R.string.IlluminatedFraction, R.string.DiameterHeader, R.string.Distance, R.string.lighttime_label)
        override val widths = listOf(76, 84, 52, 76, 88)
    }

    /**
     * Reused as the tail of SmallBodyEphemeris. Distance is 76 wide here, while the Type-bearing
     * ephemeris layouts give it 80.
     */
    data object ElonDistance : ColumnConfiguration() {
        override val titleRes = R.string.ElonDistanceMagView
        override val headers = listOf(R.string.Elongation, R.string.Distance, R.string.lighttime_label, R.string.DistanceSun)
        override val widths = listOf(76, 76, 88, 88)
    }

    /**
     * A lone Type column of width 160, wider than the 100 that Type gets inside ephemeris layouts.
     */
    data object ObjectType : ColumnConfiguration() {
        override val titleRes = R.string.Type
        override val headers = listOf(R.string.Type)
        override val widths = listOf(160)
    }

    /**
     * These two pairs are the last columns of SatelliteEphemeris.
     */
    data object AltitudeVelocity : ColumnConfiguration() {
        override val titleRes = R.string.Velocity
        override val headers = listOf(R.string.Altitude, R.string.OrbitalVelocity)
        override val widths = listOf(80, 96)
    }

    /**
     * These four pairs are the first columns of MeteorShowerEphemeris.
     */
    data object MeteorShower : ColumnConfiguration() {
        override val titleRes = R.string.MeteorShower
        override val headers = listOf(R.string.From, R.string.Max, R.string.To, R.string.ZHR)
        override val widths = listOf(72, 68, 68, 48)
    }

    /**
     * MeteorShower's four columns followed by the seven ConstellationEphemeris columns, giving
     * eleven columns with no magnitude column.
     */
    data object MeteorShowerEphemeris : ColumnConfiguration() {
        override val titleRes = R.string.Ephemeris
        override val headers = listOf(
            R.string.From, R.string.Max, R.string.To, R.string.ZHR,
            R.string.RiseShort, R.string.Transit, R.string.SetShort,
            R.string.AzimuthHeader, R.string.AltitudeHeader, R.string.RAShort, R.string.DeclinationShort
        )
        override val widths = listOf(72, 68, 68, 48, 68, 68, 68, 56, 52, 64, 72)
    }
}
