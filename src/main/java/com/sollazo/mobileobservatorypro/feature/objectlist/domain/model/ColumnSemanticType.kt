/*
 * Maps a column position in an object-list table to the kind of value that column shows, so that
 * code such as sorting can tell what a column holds without knowing its layout. The extension
 * function gives position 0 to the name column in every case, then subtracts one and looks the
 * rest up in a fixed per-configuration table inside a single when on the concrete
 * ColumnConfiguration subtype. Any position past a table's end, any negative position and any
 * configuration subtype not listed yields null, so callers must handle null. The enum is the
 * shared vocabulary that every table returns, and several configurations reuse the same constants
 * in different positions.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

/**
 * Returns the semantic category of the column at [index] for this configuration.
 * Index 0 is always the name column; the remaining indices follow the configuration's column list.
 */
fun ColumnConfiguration.semanticTypeOf(index: Int): ColumnSemanticType? {
    // This check runs before the type dispatch, so position 0 yields NAME even for configurations
    // that reach the final else branch and would otherwise give null.
    if (index == 0) return ColumnSemanticType.NAME

    // Converts the table position to a data-column offset, because the tables below start at the
    // first column after the name. A negative index gives a negative offset, which matches no
    // branch and returns null.
    val i = index - 1
    // The final else branch catches every configuration type without its own branch, so adding a
    // new subtype silently returns null for all its non-name columns until a branch is added here.
    return when (this) {
        is ColumnConfiguration.RiseSet -> when (i) {
            // For example, index 3 gives an offset of 2 and so SET_TIME, while index 5 gives an
            // offset of 4, which is past this four-column table and returns null.
            0 -> ColumnSemanticType.RISE_TIME
            1 -> ColumnSemanticType.TRANSIT_TIME
            2 -> ColumnSemanticType.SET_TIME
            3 -> ColumnSemanticType.MAGNITUDE
            else -> null
        }
        is ColumnConfiguration.AzAltMag -> when (i) { 0 -> ColumnSemanticType.AZIMUTH; 1 -> ColumnSemanticType.ALTITUDE; 2 -> ColumnSemanticType.MAGNITUDE; 3 -> ColumnSemanticType.HOUR_ANGLE; else -> null }
        is ColumnConfiguration.RADecMagConstellation -> when (i) { 0 -> ColumnSemanticType.RIGHT_ASCENSION; 1 -> ColumnSemanticType.DECLINATION; 2 -> ColumnSemanticType.MAGNITUDE; 3 -> ColumnSemanticType.CONSTELLATION; else -> null }
        is ColumnConfiguration.ElonPhaseDiameterDistance -> when (i) { 0 -> ColumnSemanticType.ELONGATION; 1 -> ColumnSemanticType.ILLUMINATED_FRACTION; 2 -> ColumnSemanticType.ANGULAR_DIAMETER; 3 -> ColumnSemanticType.DISTANCE; 4 -> ColumnSemanticType.LIGHT_TIME; else -> null }
        is ColumnConfiguration.ObjectType -> when (i) { 0 -> ColumnSemanticType.OBJECT_TYPE; else -> null }
        is ColumnConfiguration.MeteorShower -> when (i) { 0 -> ColumnSemanticType.METEOR_FROM; 1 -> ColumnSemanticType.METEOR_MAX; 2 -> ColumnSemanticType.METEOR_TO; 3 -> ColumnSemanticType.METEOR_ZHR; else -> null }
        is ColumnConfiguration.Binary -> when (i) { 0 -> ColumnSemanticType.BINARY_MAG1; 1 -> ColumnSemanticType.BINARY_MAG2; 2 -> ColumnSemanticType.BINARY_DMAG; 3 -> ColumnSemanticType.BINARY_SEPARATION; else -> null }
        is ColumnConfiguration.Variable -> when (i) { 0 -> ColumnSemanticType.VARIABLE_TYPE; 1 -> ColumnSemanticType.VARIABLE_MAG_RANGE; 2 -> ColumnSemanticType.VARIABLE_AMPLITUDE; 3 -> ColumnSemanticType.VARIABLE_PERIOD; else -> null }
        is ColumnConfiguration.AzAltRADec -> when (i) { 0 -> ColumnSemanticType.AZIMUTH; 1 -> ColumnSemanticType.ALTITUDE; 2 -> ColumnSemanticType.RIGHT_ASCENSION; 3 -> ColumnSemanticType.DECLINATION; else -> null }
        is ColumnConfiguration.RADecConstellation -> when (i) { 0 -> ColumnSemanticType.RIGHT_ASCENSION; 1 -> ColumnSemanticType.DECLINATION; 2 -> ColumnSemanticType.CONSTELLATION; else -> null }
        is ColumnConfiguration.ElonDistance -> when (i) { 0 -> ColumnSemanticType.ELONGATION; 1 -> ColumnSemanticType.DISTANCE; 2 -> ColumnSemanticType.LIGHT_TIME; 3 -> ColumnSemanticType.DISTANCE_SUN; else -> null }
        is ColumnConfiguration.AltitudeVelocity -> when (i) { 0 -> ColumnSemanticType.ORBITAL_ALTITUDE; 1 -> ColumnSemanticType.ORBITAL_VELOCITY; else -> null }
        is ColumnConfiguration.StandardEphemeris -> when (i) {
            // This table is RiseSet's four columns followed by AzAltMag's azimuth, altitude and
            // hour angle, with MAGNITUDE appearing once, then right ascension, declination and
            // constellation. That gives ten data columns, table positions 1 to 10.
            0 -> ColumnSemanticType.RISE_TIME
            1 -> ColumnSemanticType.TRANSIT_TIME
            2 -> ColumnSemanticType.SET_TIME
            3 -> ColumnSemanticType.MAGNITUDE
            4 -> ColumnSemanticType.AZIMUTH
            5 -> ColumnSemanticType.ALTITUDE
            6 -> ColumnSemanticType.HOUR_ANGLE
            7 -> ColumnSemanticType.RIGHT_ASCENSION
            8 -> ColumnSemanticType.DECLINATION
            9 -> ColumnSemanticType.CONSTELLATION
            else -> null
        }
        is ColumnConfiguration.StandardEphemerisWithType -> when (i) {
            // Mirrors StandardEphemeris 0..9 then appends
            // OBJECT_TYPE, DISTANCE_LY, LIGHT_TIME, PARALLAX.
            0 -> ColumnSemanticType.RISE_TIME
            // For example, index 11 gives an offset of 10 and so OBJECT_TYPE, the first of the
            // four appended columns.
            1 -> ColumnSemanticType.TRANSIT_TIME
            2 -> ColumnSemanticType.SET_TIME
            3 -> ColumnSemanticType.MAGNITUDE
            4 -> ColumnSemanticType.AZIMUTH
            5 -> ColumnSemanticType.ALTITUDE
            6 -> ColumnSemanticType.HOUR_ANGLE
            7 -> ColumnSemanticType.RIGHT_ASCENSION
            8 -> ColumnSemanticType.DECLINATION
            9 -> ColumnSemanticType.CONSTELLATION
            10 -> ColumnSemanticType.OBJECT_TYPE
            11 -> ColumnSemanticType.DISTANCE_LY
            12 -> ColumnSemanticType.LIGHT_TIME
            13 -> ColumnSemanticType.PARALLAX
            else -> null
        }
        is ColumnConfiguration.SolarSystemEphemeris -> when (i) {
            // This table is StandardEphemeris offsets 0 to 9 followed by the five
            // ElonPhaseDiameterDistance columns at offsets 10 to 14. For example, index 12 gives
            // an offset of 11 and so ILLUMINATED_FRACTION.
            0 -> ColumnSemanticType.RISE_TIME
            1 -> ColumnSemanticType.TRANSIT_TIME
            2 -> ColumnSemanticType.SET_TIME
            3 -> ColumnSemanticType.MAGNITUDE
            4 -> ColumnSemanticType.AZIMUTH
            5 -> ColumnSemanticType.ALTITUDE
            6 -> ColumnSemanticType.HOUR_ANGLE
            7 -> ColumnSemanticType.RIGHT_ASCENSION
            8 -> ColumnSemanticType.DECLINATION
            9 -> ColumnSemanticType.CONSTELLATION
            10 -> ColumnSemanticType.ELONGATION
            11 -> ColumnSemanticType.ILLUMINATED_FRACTION
            12 -> ColumnSemanticType.ANGULAR_DIAMETER
            13 -> ColumnSemanticType.DISTANCE
            14 -> ColumnSemanticType.LIGHT_TIME
            else -> null
        }
        is ColumnConfiguration.GeneralEphemeris -> when (i) {
            // This is identical to SolarSystemEphemeris with OBJECT_TYPE appended at offset 15, so
            // index 16 is the last position that maps to a value.
            0 -> ColumnSemanticType.RISE_TIME
            1 -> ColumnSemanticType.TRANSIT_TIME
            2 -> ColumnSemanticType.SET_TIME
            3 -> ColumnSemanticType.MAGNITUDE
            4 -> ColumnSemanticType.AZIMUTH
            5 -> ColumnSemanticType.ALTITUDE
            6 -> ColumnSemanticType.HOUR_ANGLE
            7 -> ColumnSemanticType.RIGHT_ASCENSION
            8 -> ColumnSemanticType.DECLINATION
            9 -> ColumnSemanticType.CONSTELLATION
            10 -> ColumnSemanticType.ELONGATION
            11 -> ColumnSemanticType.ILLUMINATED_FRACTION
            12 -> ColumnSemanticType.ANGULAR_DIAMETER
            13 -> ColumnSemanticType.DISTANCE
            14 -> ColumnSemanticType.LIGHT_TIME
            15 -> ColumnSemanticType.OBJECT_TYPE
            else -> null
        }
        is ColumnConfiguration.BinaryEphemeris -> when (i) {
            // The four Binary columns come first, and after them each offset is 4 more than the
            // same column's offset in StandardEphemerisWithType. For example, index 5 gives an
            // offset of 4 and so RISE_TIME, which is offset 0 in that table.
            0 -> ColumnSemanticType.BINARY_MAG1
            1 -> ColumnSemanticType.BINARY_MAG2
            2 -> ColumnSemanticType.BINARY_DMAG
            3 -> ColumnSemanticType.BINARY_SEPARATION
            4 -> ColumnSemanticType.RISE_TIME
            5 -> ColumnSemanticType.TRANSIT_TIME
            6 -> ColumnSemanticType.SET_TIME
            7 -> ColumnSemanticType.MAGNITUDE
            8 -> ColumnSemanticType.AZIMUTH
            9 -> ColumnSemanticType.ALTITUDE
            10 -> ColumnSemanticType.HOUR_ANGLE
            11 -> ColumnSemanticType.RIGHT_ASCENSION
            12 -> ColumnSemanticType.DECLINATION
            13 -> ColumnSemanticType.CONSTELLATION
            14 -> ColumnSemanticType.OBJECT_TYPE
            15 -> ColumnSemanticType.DISTANCE_LY
            16 -> ColumnSemanticType.LIGHT_TIME
            17 -> ColumnSemanticType.PARALLAX
            else -> null
        }
        is ColumnConfiguration.VariableEphemeris -> when (i) {
            // This uses the same layout as BinaryEphemeris, with the four Variable columns in
            // place of the binary ones, so offsets 4 to 17 match BinaryEphemeris exactly.
            0 -> ColumnSemanticType.VARIABLE_TYPE
            1 -> ColumnSemanticType.VARIABLE_MAG_RANGE
            2 -> ColumnSemanticType.VARIABLE_AMPLITUDE
            3 -> ColumnSemanticType.VARIABLE_PERIOD
            4 -> ColumnSemanticType.RISE_TIME
            5 -> ColumnSemanticType.TRANSIT_TIME
            6 -> ColumnSemanticType.SET_TIME
            7 -> ColumnSemanticType.MAGNITUDE
            8 -> ColumnSemanticType.AZIMUTH
            9 -> ColumnSemanticType.ALTITUDE
            10 -> ColumnSemanticType.HOUR_ANGLE
            11 -> ColumnSemanticType.RIGHT_ASCENSION
            12 -> ColumnSemanticType.DECLINATION
            13 -> ColumnSemanticType.CONSTELLATION
            14 -> ColumnSemanticType.OBJECT_TYPE
            15 -> ColumnSemanticType.DISTANCE_LY
            16 -> ColumnSemanticType.LIGHT_TIME
            17 -> ColumnSemanticType.PARALLAX
            else -> null
        }
        is ColumnConfiguration.ConstellationEphemeris -> when (i) {
            // Columns: RISE, TRANSIT, SET, AZ, ALT, RA, DEC
            0 -> ColumnSemanticType.RISE_TIME
            // Magnitude, hour angle and constellation are absent here, so AZIMUTH sits at offset
            // 3, where StandardEphemeris has MAGNITUDE. The same index therefore means different
            // columns in different configurations, and it must always be resolved through the
            // configuration it came from.
            1 -> ColumnSemanticType.TRANSIT_TIME
            2 -> ColumnSemanticType.SET_TIME
            3 -> ColumnSemanticType.AZIMUTH
            4 -> ColumnSemanticType.ALTITUDE
            5 -> ColumnSemanticType.RIGHT_ASCENSION
            6 -> ColumnSemanticType.DECLINATION
            else -> null
        }
        is ColumnConfiguration.SmallBodyEphemeris -> when (i) {
            // Columns: RISE, TRANSIT, SET, MAG, AZ, ALT, HA, RA, DEC, CONST, ELONG, DIST, LT, DIST_SUN
            0 -> ColumnSemanticType.RISE_TIME
            // Offsets 0 to 9 match StandardEphemeris. After them come the four ElonDistance
            // columns, without the phase and diameter columns that SolarSystemEphemeris has at
            // offsets 11 and 12.
            1 -> ColumnSemanticType.TRANSIT_TIME
            2 -> ColumnSemanticType.SET_TIME
            3 -> ColumnSemanticType.MAGNITUDE
            4 -> ColumnSemanticType.AZIMUTH
            5 -> ColumnSemanticType.ALTITUDE
            6 -> ColumnSemanticType.HOUR_ANGLE
            7 -> ColumnSemanticType.RIGHT_ASCENSION
            8 -> ColumnSemanticType.DECLINATION
            9 -> ColumnSemanticType.CONSTELLATION
            10 -> ColumnSemanticType.ELONGATION
            11 -> ColumnSemanticType.DISTANCE
            12 -> ColumnSemanticType.LIGHT_TIME
            13 -> ColumnSemanticType.DISTANCE_SUN
            else -> null
        }
        is ColumnConfiguration.SatelliteEphemeris -> when (i) {
            // Columns: AZ, ALT, MAG, HA, RA, DEC, CONST, ALTITUDE, VELOCITY
            0 -> ColumnSemanticType.AZIMUTH
            // There are no rise, transit or set columns. The first four offsets repeat the
            // AzAltMag order, and the last two are the AltitudeVelocity pair, so ORBITAL_ALTITUDE
            // is offset 7, reached at index 8.
            1 -> ColumnSemanticType.ALTITUDE
            2 -> ColumnSemanticType.MAGNITUDE
            3 -> ColumnSemanticType.HOUR_ANGLE
            4 -> ColumnSemanticType.RIGHT_ASCENSION
            5 -> ColumnSemanticType.DECLINATION
            6 -> ColumnSemanticType.CONSTELLATION
            7 -> ColumnSemanticType.ORBITAL_ALTITUDE
            8 -> ColumnSemanticType.ORBITAL_VELOCITY
            else -> null
        }
        is ColumnConfiguration.MeteorShowerEphemeris -> when (i) {
            // Columns: FROM, MAX, TO, ZHR, RISE, TRANSIT, SET, AZ, ALT, RA, DEC
            0 -> ColumnSemanticType.METEOR_FROM
            // The four MeteorShower columns lead, followed by rise, transit and set times and then
            // position columns. There is no MAGNITUDE or HOUR_ANGLE, so AZIMUTH falls at offset 7.
            1 -> ColumnSemanticType.METEOR_MAX
            2 -> ColumnSemanticType.METEOR_TO
            3 -> ColumnSemanticType.METEOR_ZHR
            4 -> ColumnSemanticType.RISE_TIME
            5 -> ColumnSemanticType.TRANSIT_TIME
            6 -> ColumnSemanticType.SET_TIME
            7 -> ColumnSemanticType.AZIMUTH
            8 -> ColumnSemanticType.ALTITUDE
            9 -> ColumnSemanticType.RIGHT_ASCENSION
            10 -> ColumnSemanticType.DECLINATION
            else -> null
        }
        else -> null
    }
}

/**
 * What a column of an object list shows, independent of its position in a [ColumnConfiguration];
 * sorting picks the value to compare from it.
 */
enum class ColumnSemanticType {
    /**
     * semanticTypeOf picks constants by name and not by ordinal, so the order in which they are
     * declared here has no effect on which column maps to which type.
     */
    NAME, RISE_TIME, TRANSIT_TIME, SET_TIME, MAGNITUDE, AZIMUTH, ALTITUDE, HOUR_ANGLE, RIGHT_ASCENSION,
    DECLINATION, CONSTELLATION, ELONGATION, ILLUMINATED_FRACTION, ANGULAR_DIAMETER, DISTANCE, LIGHT_TIME,
    OBJECT_TYPE, METEOR_FROM, METEOR_MAX, METEOR_TO, METEOR_ZHR, BINARY_MAG1, BINARY_MAG2, BINARY_DMAG,
    BINARY_SEPARATION, VARIABLE_TYPE, VARIABLE_MAG_RANGE, VARIABLE_AMPLITUDE, VARIABLE_PERIOD, DISTANCE_SUN,
    ORBITAL_ALTITUDE, ORBITAL_VELOCITY, DISTANCE_LY, PARALLAX, SIZE, CRESCENT_AGE, BEST_OBSERVATION_TIME,
    NEXT_TRANSIT
}
