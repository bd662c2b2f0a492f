/*
 * Builds the text shown in each cell of the object list from one ObjectListItem. columnValues
 * picks the layout from the ColumnConfiguration subtype and the cell from the column index, then
 * hands off to formatters on the item or to the four helpers below it. Every cell is a
 * List<String>, and most lists hold a single entry. The azimuth, rise and set helpers return two
 * or three entries that belong together in one cell. Missing item data becomes empty strings
 * rather than null, and an index past a layout's last column becomes "...".
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import android.content.Context

import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

import java.util.Locale

// -9.999999E6 marks an azimuth or event time that could not be computed
fun ObjectListItem.azimuthColumns(context: Context): List<String> {
    // The cell always has two entries: the azimuth rounded to whole degrees and a direction name.
    // Both read the same radian value, so Math.toDegrees turns 1.5708 into 90.0 and "%.0f°" prints
    // "90°". At the sentinel the first entry is "-" and the second is empty, and with no
    // ephemerisData both entries are empty. The sentinel check must come before the conversion,
    // because converting -9.999999E6 would print a huge negative angle.
    return listOf(
        ephemerisData?.let { if (it.azimuth == -9.999999E6) "-" else Math.toDegrees(it.azimuth).let { deg -> String.format(Locale.getDefault(), "%.0f°", deg) } } ?: "",
        ephemerisData?.let { if (it.azimuth == -9.999999E6) "" else Ephemeris.getDirectionName(context, it.azimuth) } ?: ""
    )
}

/**
 * Returns display values for a cell based on ColumnConfiguration and column index.
 * Each ColumnConfiguration type defines what data to show and how many columns it has.
 */
fun ObjectListItem.columnValues(columnIndex: Int, config: ColumnConfiguration, context: Context): List<String> {
    val vs = variableStarData  // Cache for smart cast
    val bs = binaryStarData    // Cache for smart cast
    val ms = meteorShowerData  // Cache for smart cast
    // objectType is read once here and reused by the ObjectType layout and by the type column of
    // several ephemeris layouts. A null value shows as an empty cell.
    val str = objectType
    // This when is an expression with no else branch, so the compiler requires every
    // ColumnConfiguration subtype to appear below. Adding a subtype therefore fails to compile
    // until it gets a branch here. Within each branch the highest handled index sets how many real
    // columns that layout has.
    return when (config) {
        is ColumnConfiguration.RiseSet -> {
            // The rise and set cells may hold two or three entries, depending on
            // visibilityBarData, while the transit cell always holds two.
            when (columnIndex) {
                0 -> riseColumns(context)
                1 -> transitColumns()
                2 -> setColumns(context)
                3 -> listOf(formatElevation())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.AzAltMag -> {
            when (columnIndex) {
                // Column 0 is the only column in this layout that returns two entries. The other
                // three return one each.
                0 -> azimuthColumns(context)
                1 -> listOf(formatSignedAngle())
                2 -> listOf(formatElevation())
                3 -> listOf(formatHourAngle())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.RADecMagConstellation -> {
            when (columnIndex) {
                0 -> listOf(formatRightAscension())
                1 -> listOf(formatDeclinationDms())
                2 -> listOf(formatElevation())
                3 -> listOf(getEphemerisName())  // Constellation
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.ElonPhaseDiameterDistance -> {
            when (columnIndex) {
                // Five columns, 0 to 4, so index 4 is real here, whereas most short layouts stop
                // at 3.
                0 -> listOf(formatAltitude())
                1 -> listOf(formatIlluminationPercent())
                2 -> listOf(formatAngularSize())
                3 -> listOf(formatDistance(context))
                4 -> listOf(formatLightTravelTime(context))
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.ObjectType -> {
            when (columnIndex) {
                0 -> listOf(str ?: "")  // Object type
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.Description -> {
            when (columnIndex) {
                0 -> listOf(description ?: "")  // Description
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.VisibilityReport -> {
            when (columnIndex) {
                0 -> listOf(getPlainDescription(context))
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.DayVisibilityBar -> {
            when (columnIndex) {
                0 -> {
                    // The cell reports only whether visibilityBarData has been set. It shows two
                    // fixed entries once the data is present and one entry while it is null.
                    if (visibilityBarData != null) listOf("✓ Data Ready", "(Click for chart)")
                    else listOf("Computing...")
                }
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.YearVisibilityBar -> {
            when (columnIndex) {
                0 -> listOf("[Year Visibility - Not Yet Implemented]")
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.FavoritesToggler -> {
            when (columnIndex) {
                0 -> listOf("☆")  // Toggle favorite
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.MeteorShower -> {
            when (columnIndex) {
                // The three dates are shown as stored, with no formatting. A null meteorShowerData
                // empties all four columns.
                0 -> listOf(ms?.fromDate ?: "")
                1 -> listOf(ms?.maxDate ?: "")
                2 -> listOf(ms?.toDate ?: "")
                // zhr is rounded to a whole number, so 120.6 prints as "121".
                3 -> listOf(ms?.zhr?.let { String.format(Locale.getDefault(), "%.0f", it) } ?: "")
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.NaturalSatellite -> {
            when (columnIndex) {
                // Three columns, 0 to 2, so index 3 already gives "...".
                0 -> listOf(formatSatelliteDistanceKm())
                1 -> listOf(formatSatelliteDiameter())
                2 -> listOf(formatSatellitePeriod())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.Binary -> {
            when (columnIndex) {
                // Each magnitude is formatted only when present. A null binaryStarData or a null
                // field gives an empty cell, not "...".
                0 -> listOf(bs?.mag1?.let { ObjectListItem.formatDecimal2(it) } ?: "")
                1 -> listOf(bs?.mag2?.let { ObjectListItem.formatDecimal2(it) } ?: "")
                2 -> listOf(bs?.dMag?.let { ObjectListItem.formatDecimal2(it) } ?: "")
                3 -> listOf(formatBinarySeparation())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.Variable -> {
            when (columnIndex) {
                // The order of variable columns 0 to 3 is repeated at the same indexes in
                // VariableEphemeris.
                0 -> listOf(getVariabilityTypeName(context))
                1 -> listOf(formatVariableMagnitudeRange())
                2 -> listOf(vs?.magAmp?.let { ObjectListItem.formatDecimal2(it) } ?: "")
                3 -> listOf(formatVariablePeriod())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.AzAltRADec -> {
            when (columnIndex) {
                // Same first two columns as AzAltMag, followed by equatorial coordinates instead
                // of elevation and hour angle.
                0 -> azimuthColumns(context)
                1 -> listOf(formatSignedAngle())
                2 -> listOf(formatRightAscension())
                3 -> listOf(formatDeclinationDms())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.RADecConstellation -> {
            when (columnIndex) {
                0 -> listOf(formatRightAscension())
                1 -> listOf(formatDeclinationDms())
                2 -> listOf(getEphemerisName())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.ElonDistance -> {
            when (columnIndex) {
                0 -> listOf(formatAltitude())
                1 -> listOf(formatDistance(context))
                2 -> listOf(formatLightTravelTime(context))
                3 -> listOf(formatDistanceAu())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.AltitudeVelocity -> {
            when (columnIndex) {
                0 -> listOf("[Altitude km]")
                1 -> listOf("[Velocity km/h]")
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.CompleteReport -> {
            when (columnIndex) {
                0 -> listOf("[Complete visibility report - Not yet implemented]")
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.CompactReport -> {
            when (columnIndex) {
                0 -> listOf("[Compact visibility report - Not yet implemented]")
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.ShortReport -> {
            when (columnIndex) {
                0 -> listOf("[Short visibility report - Not yet implemented]")
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.StandardEphemeris -> {
            // Indexes 0 to 9 form the base ephemeris block: rise, transit, set, elevation,
            // azimuth, signed angle, hour angle, right ascension, declination and ephemeris name.
            // StandardEphemerisWithType, SolarSystemEphemeris, GeneralEphemeris and
            // SmallBodyEphemeris keep this block at the same indexes. Changing its order here
            // without changing theirs makes the layouts disagree.
            when (columnIndex) {
                0 -> riseColumns(context)
                1 -> transitColumns()
                2 -> setColumns(context)
                3 -> listOf(formatElevation())
                4 -> azimuthColumns(context)
                5 -> listOf(formatSignedAngle())
                6 -> listOf(formatHourAngle())
                7 -> listOf(formatRightAscension())
                8 -> listOf(formatDeclinationDms())
                9 -> listOf(getEphemerisName())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.StandardEphemerisWithType -> {
            // After the base block come type, star magnitude and angular size at 10 to 12. There
            // is no light-travel-time column, unlike BinaryEphemeris and VariableEphemeris.
            when (columnIndex) {
                0 -> riseColumns(context)
                1 -> transitColumns()
                2 -> setColumns(context)
                3 -> listOf(formatElevation())
                4 -> azimuthColumns(context)
                5 -> listOf(formatSignedAngle())
                6 -> listOf(formatHourAngle())
                7 -> listOf(formatRightAscension())
                8 -> listOf(formatDeclinationDms())
                9 -> listOf(getEphemerisName())
                10 -> listOf(str ?: "")
                11 -> listOf(formatStarMagnitude(context))
                12 -> listOf(formatStarAngularSize())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.SolarSystemEphemeris -> {
            // After the base block come the five ElonPhaseDiameterDistance columns, shifted by 10,
            // so altitude is at 10 and light-travel time at 14.
            when (columnIndex) {
                0 -> riseColumns(context)
                1 -> transitColumns()
                2 -> setColumns(context)
                3 -> listOf(formatElevation())
                4 -> azimuthColumns(context)
                5 -> listOf(formatSignedAngle())
                6 -> listOf(formatHourAngle())
                7 -> listOf(formatRightAscension())
                8 -> listOf(formatDeclinationDms())
                9 -> listOf(getEphemerisName())
                10 -> listOf(formatAltitude())
                11 -> listOf(formatIlluminationPercent())
                12 -> listOf(formatAngularSize())
                13 -> listOf(formatDistance(context))
                14 -> listOf(formatLightTravelTime(context))
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.GeneralEphemeris -> {
            // Same as SolarSystemEphemeris, with one extra object-type column at 15.
            when (columnIndex) {
                0 -> riseColumns(context)
                1 -> transitColumns()
                2 -> setColumns(context)
                3 -> listOf(formatElevation())
                4 -> azimuthColumns(context)
                5 -> listOf(formatSignedAngle())
                6 -> listOf(formatHourAngle())
                7 -> listOf(formatRightAscension())
                8 -> listOf(formatDeclinationDms())
                9 -> listOf(getEphemerisName())
                10 -> listOf(formatAltitude())
                11 -> listOf(formatIlluminationPercent())
                12 -> listOf(formatAngularSize())
                13 -> listOf(formatDistance(context))
                14 -> listOf(formatLightTravelTime(context))
                15 -> listOf(str ?: "")
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.BinaryEphemeris -> {
            // The four Binary columns come first at 0 to 3. The base ephemeris block follows,
            // shifted by 4, so rise is at 4 and ephemeris name at 13. Type, star magnitude,
            // light-travel time and angular size occupy 14 to 17.
            when (columnIndex) {
                0 -> listOf(bs?.mag1?.let { ObjectListItem.formatDecimal2(it) } ?: "")
                1 -> listOf(bs?.mag2?.let { ObjectListItem.formatDecimal2(it) } ?: "")
                2 -> listOf(bs?.dMag?.let { ObjectListItem.formatDecimal2(it) } ?: "")
                3 -> listOf(formatBinarySeparation())
                4 -> riseColumns(context)
                5 -> transitColumns()
                6 -> setColumns(context)
                7 -> listOf(formatElevation())
                8 -> azimuthColumns(context)
                9 -> listOf(formatSignedAngle())
                10 -> listOf(formatHourAngle())
                11 -> listOf(formatRightAscension())
                12 -> listOf(formatDeclinationDms())
                13 -> listOf(getEphemerisName())
                14 -> listOf(str ?: "")
                15 -> listOf(formatStarMagnitude(context))
                16 -> listOf(formatLightTravelTime(context))
                17 -> listOf(formatStarAngularSize())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.VariableEphemeris -> {
            // Same shape as BinaryEphemeris: the variable columns at 0 to 3, the base block at 4
            // to 13, then the same four trailing columns at 14 to 17.
            when (columnIndex) {
                0 -> listOf(getVariabilityTypeName(context))
                1 -> listOf(formatVariableMagnitudeRange())
                2 -> listOf(vs?.magAmp?.let { ObjectListItem.formatDecimal2(it) } ?: "")
                3 -> listOf(formatVariablePeriod())
                4 -> riseColumns(context)
                5 -> transitColumns()
                6 -> setColumns(context)
                7 -> listOf(formatElevation())
                8 -> azimuthColumns(context)
                9 -> listOf(formatSignedAngle())
                10 -> listOf(formatHourAngle())
                11 -> listOf(formatRightAscension())
                12 -> listOf(formatDeclinationDms())
                13 -> listOf(getEphemerisName())
                14 -> listOf(str ?: "")
                15 -> listOf(formatStarMagnitude(context))
                16 -> listOf(formatLightTravelTime(context))
                17 -> listOf(formatStarAngularSize())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.ConstellationEphemeris -> {
            // Seven columns with no elevation, hour angle or ephemeris name. Azimuth therefore
            // sits at 3, not at 4 as in the base block.
            when (columnIndex) {
                0 -> riseColumns(context)
                1 -> transitColumns()
                2 -> setColumns(context)
                3 -> azimuthColumns(context)
                4 -> listOf(formatSignedAngle())
                5 -> listOf(formatRightAscension())
                6 -> listOf(formatDeclinationDms())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.SmallBodyEphemeris -> {
            // The base block is followed by the same four columns as ElonDistance, shifted by 10,
            // so the AU distance is at 13.
            when (columnIndex) {
                0 -> riseColumns(context)
                1 -> transitColumns()
                2 -> setColumns(context)
                3 -> listOf(formatElevation())
                4 -> azimuthColumns(context)
                5 -> listOf(formatSignedAngle())
                6 -> listOf(formatHourAngle())
                7 -> listOf(formatRightAscension())
                8 -> listOf(formatDeclinationDms())
                9 -> listOf(getEphemerisName())
                10 -> listOf(formatAltitude())
                11 -> listOf(formatDistance(context))
                12 -> listOf(formatLightTravelTime(context))
                13 -> listOf(formatDistanceAu())
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.SatelliteEphemeris -> {
            // Starts with the AzAltMag order at 0 to 3, then right ascension, declination and
            // ephemeris name at 4 to 6.
            when (columnIndex) {
                0 -> azimuthColumns(context)
                1 -> listOf(formatSignedAngle())
                2 -> listOf(formatElevation())
                3 -> listOf(formatHourAngle())
                4 -> listOf(formatRightAscension())
                5 -> listOf(formatDeclinationDms())
                6 -> listOf(getEphemerisName())
                7 -> listOf("[Altitude km]")
                8 -> listOf("[Velocity km/h]")
                else -> listOf("...")
            }
        }
        is ColumnConfiguration.MeteorShowerEphemeris -> {
            // The meteor columns at 0 to 3 are followed by the ConstellationEphemeris columns,
            // shifted by 4, so rise is at 4 and declination at 10.
            when (columnIndex) {
                0 -> listOf(ms?.fromDate ?: "")
                1 -> listOf(ms?.maxDate ?: "")
                2 -> listOf(ms?.toDate ?: "")
                3 -> listOf(ms?.zhr?.let { String.format(Locale.getDefault(), "%.0f", it) } ?: "")
                4 -> riseColumns(context)
                5 -> transitColumns()
                6 -> setColumns(context)
                7 -> azimuthColumns(context)
                8 -> listOf(formatSignedAngle())
                9 -> listOf(formatRightAscension())
                10 -> listOf(formatDeclinationDms())
                else -> listOf("...")
            }
        }
    }
}

/**
 * The result starts with two entries, the formatted time and the event text, and both are empty
 * when there is no rise. A third entry, textLocalRiseObject, is added only when visibilityBarData
 * provides a non-empty one. The list is mutable only so that this optional entry can be appended
 * inside also, so callers must accept two or three entries.
 */
fun ObjectListItem.riseColumns(context: Context): List<String> {
    val rise = ephemerisData?.rise
    return mutableListOf(
        rise?.let { formatRiseSetTime(it) } ?: "",
        rise?.let { ObjectListItem.formatRiseSetEvent(it, context) } ?: "",
    ).also { cols ->
        visibilityBarData?.textLocalRiseObject?.let { if (it.isNotEmpty()) cols.add(it) }
    }
}

/**
 * Works like riseColumns but reads the set event and textLocalSetObject. With no set event the
 * cell is ["", ""], or three entries if the local text is present.
 */
fun ObjectListItem.setColumns(context: Context): List<String> {
    val set = ephemerisData?.set
    return mutableListOf(
        set?.let { formatRiseSetTime(it) } ?: "",
        set?.let { ObjectListItem.formatRiseSetEvent(it, context) } ?: "",
    ).also { cols ->
        visibilityBarData?.textLocalSetObject?.let { if (it.isNotEmpty()) cols.add(it) }
    }
}

/**
 * Always two entries, and unlike rise and set no third entry is added. The second entry is chosen
 * in order: "-" for the sentinel time, then "↑" if the event is a rise, then "↓" if it is a set,
 * and otherwise the altitude in whole degrees. The sentinel test comes first, so a sentinel event
 * that is also flagged as a rise still shows "-". For example, an altitude of 0.7854 converts to
 * 45.0 and prints "45°".
 */
fun ObjectListItem.transitColumns(): List<String> {
    val transit = ephemerisData?.transit
    return listOf(
        transit?.let { formatRiseSetTime(it) } ?: "",
        transit?.let { if (it.time == -9.999999E6) "-" else if (it.isRise) "↑" else if (it.isSet) "↓" else String.format(Locale.getDefault(), "%.0f°", Math.toDegrees(it.altitude)) } ?: "",
    )
}
