/*
 * Turns one comma-separated catalog line into a NasaSolarEclipseRecord by fixed field position. A
 * small state machine splits the line while honouring double quotes. The greatest-eclipse time is
 * converted to decimal hours. The remaining fields are then converted directly, and the first
 * malformed or missing value aborts with an exception.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

/**
 * Expects one data row: a header or a blank line fails to convert.
 */
internal fun parseNasaSolarEclipseRecord(line: String): NasaSolarEclipseRecord {
    val fields = mutableListOf<String>()
    val current = StringBuilder()
    var inQuotes = false
    // Each quote flips the quoted state and is itself dropped, so commas between quotes stay in
    // the field; a doubled quote flips twice and adds nothing.
    for (char in line) {
        when {
            char == '"' -> inQuotes = !inQuotes
            char == ',' && !inQuotes -> {
                fields.add(current.toString())
                // The builder is cleared and reused for the next field instead of being
                // reallocated.
                current.setLength(0)
            }
            else -> current.append(char)
        }
    }
    // The last field has no trailing comma, so it is added after the loop; an empty line yields
    // one empty field.
    fields.add(current.toString())

    // Time is either "h:m", "h:m:s" or decimal hours
    val timeParts = fields[3].split(":")
    val timeHours =
        when (timeParts.size) {
            // "12:30" gives 12 + 30/60 = 12.5 hours.
            2 -> timeParts[0].toDouble() + timeParts[1].toDouble() / 60.0
            // "12:30:36" gives 12 + 0.5 + 36/3600 = 12.51 hours.
            3 -> timeParts[0].toDouble() + timeParts[1].toDouble() / 60.0 + timeParts[2].toDouble() / 3600.0
            else -> fields[3].toDouble()
        }

    // Fields 19–20 and 47–50 are skipped. x and y take four values each; d, l1, l2 and mu take
    // three each. A line with fewer than 54 fields throws IndexOutOfBoundsException, and a
    // non-numeric value throws NumberFormatException.
    return NasaSolarEclipseRecord(
        year = fields[0].toInt(),
        month = fields[1].toInt(),
        day = fields[2].toInt(),
        greatestEclipseTdHours = timeHours,
        deltaTSeconds = fields[4].toDouble(),
        lunationOffset = fields[5].toInt(),
        sarosSeries = fields[6].toInt(),
        eclipseTypeCode = fields[7],
        gamma = fields[8].toDouble(),
        magnitude = fields[9].toDouble(),
        greatestEclipseLatitudeText = fields[10],
        greatestEclipseLongitudeText = fields[11],
        greatestEclipseLatitude = fields[12].toDouble(),
        greatestEclipseLongitude = fields[13].toDouble(),
        sunAltitudeAtGreatest = fields[14].toDouble(),
        sunAzimuthAtGreatest = fields[15].toDouble(),
        pathWidthKm = fields[16].toDouble(),
        centralDurationText = fields[17],
        durationSeconds = fields[18].toDouble(),
        t0Hours = fields[21].toDouble(),
        julianDateTd = fields[22].toDouble(),
        xCoefficients = fields.subList(23, 27).map { it.toDouble() },
        yCoefficients = fields.subList(27, 31).map { it.toDouble() },
        dCoefficients = fields.subList(31, 34).map { it.toDouble() },
        l1Coefficients = fields.subList(34, 37).map { it.toDouble() },
        l2Coefficients = fields.subList(37, 40).map { it.toDouble() },
        muCoefficients = fields.subList(40, 43).map { it.toDouble() },
        tanF1 = fields[43].toDouble(),
        tanF2 = fields[44].toDouble(),
        tMinHours = fields[45].toDouble(),
        tMaxHours = fields[46].toDouble(),
        sarosMembers = fields[51].toInt(),
        sarosMemberIndex = fields[52].toInt(),
        julianLunarEclipseNumber = fields[53].toInt(),
    )
}
