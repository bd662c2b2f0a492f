package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// --- compact info line parsed from object.info free text -------------------
//
// Shown at a reduced text size. Parsed with regex from the HTML free text:
// horizon position (Az/Alt), rise/set (or circumpolar ☆ / does not rise ✗),
// constellation, RA/Dec, magnitude and, optionally, distances. While the given
// lines are empty, the last non-empty lines stay on screen; without any,
// "Loading…" is shown.
@Composable
private fun CompactInfoLine(
    info: List<String>,
    modifier: Modifier = Modifier,
    showAzimuth: Boolean = true,
    showDistances: Boolean = false
) {
    // Holds the last info that had any non-empty line, so the popup keeps its previous values
    // while a refresh delivers only empty strings.
    var rememberedLastLines by remember { mutableStateOf(emptyList<String>()) }
    val hasLines = info.any { it.isNotEmpty() }
    if (hasLines) {
        rememberedLastLines = info
    }
    val lines = if (hasLines) info else rememberedLastLines
    // True only when both the current and the remembered lines are empty. That case shows
    // "Loading…".
    if (lines.any { it.isNotEmpty() }) {
        var az: String? = null
        var alt: String? = null
        var raVM: CompactRightAscension? = null
        var decVM: CompactDeclination? = null
        var distGeo: CompactDistance? = null
        var distSun: CompactDistance? = null
        var vmag: String? = null
        var ri: String? = null
        var se: String? = null
        var tr: String? = null
        var constellation: String? = null
        // Each field is taken from the first line that matches it. The null checks stop later
        // lines from overwriting a value already found.
        for (line in lines) {
            // Decode the entities used by the info text and strip HTML tags
            val text = line
                .replace("&#945;", "α", false)
                .replace("&alpha;", "α", false)
                .replace("&#948;", "δ", false)
                .replace("&delta;", "δ", false)
                .replace("&deg;", "°", false)
                .replace("&#176;", "°", false)
                .replace("&#39;", "'", false)
                .replace("&prime;", "′", false)
                .replace(Regex("<[^>]+>"), "")
                .replace("&nbsp;", " ", false)
                .replace("&amp;", "&", false)
                .replace("&#8593;", "↑", false)
                .replace("&#8595;", "↓", false)
            // The fallback takes a bare "A" only at the start or after whitespace. It is
            // case-sensitive, so the A in "RA" or "Alt" is not read as azimuth.
            if (az == null) {
                var maM = Regex("""\bAz\b\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""", RegexOption.IGNORE_CASE).find(text)
                if (maM == null) {
                    maM = Regex("""(?:^|\s)A\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""").find(text)
                }
                if (maM != null) {
                    // A decimal comma becomes a point, e.g. "12,5" gives "12.5".
                    az = maM.groupValues[1].replace(',', '.')
                }
            }
            if (alt == null) {
                var maM = Regex("""\bAlt\b\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""", RegexOption.IGNORE_CASE).find(text)
                if (maM == null) {
                    // A lowercase "h" is accepted only when "=" or ":" follows it. An RA such as
                    // "5h 07m" therefore does not count as altitude.
                    maM = Regex("""\bh\b\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""").find(text)
                }
                if (maM != null) {
                    alt = maM.groupValues[1].replace(',', '.')
                }
            }
            if (raVM == null) {
                val maM = Regex(
                    """(?:\bRA\b|α)\s*[=:]?\s*(\d{1,2})(?:\s*h)?\s*(\d{1,2})?\s*(?:m)?""",
                    RegexOption.IGNORE_CASE
                ).find(text)
                if (maM != null) {
                    // Leading zeros are dropped and an all-zero hour becomes "0": "05" gives "5",
                    // "00" gives "0".
                    val rH = maM.groupValues[1].trimStart('0')
                    val rM = maM.groupValues[2].ifBlank { null }
                    // Minutes are padded to two digits, e.g. "RA 5h 7m" gives hours "5" and
                    // minutes "07". Missing minutes stay null.
                    raVM = CompactRightAscension(if (rH.isEmpty()) "0" else rH, rM?.padStart(2, '0'))
                }
            }
            if (decVM == null) {
                val maM = Regex(
                    """(?:\bDec\b|δ)\s*[=:]?\s*([+-]?)(\d{1,3})(?:°|\s*deg)?\s*(\d{1,2})?\s*(?:['′m])?""",
                    RegexOption.IGNORE_CASE
                ).find(text)
                if (maM != null) {
                    // Any sign other than "-" is shown as "+", including no sign at all.
                    val decH = if (maM.groupValues[1] == "-") "-" else "+"
                    val decDeg = maM.groupValues[2].trimStart('0')
                    val decArc = maM.groupValues[3].ifBlank { null }
                    // For example, "δ = -05° 3′" gives sign "-", degrees "5" and arcminutes "03".
                    decVM = CompactDeclination(decH, if (decDeg.isEmpty()) "0" else decDeg, decArc?.padStart(2, '0'))
                }
            }
            // Each line yields at most one Dist match, the first one. A line that holds both ⊕ and
            // ☉ supplies only the earlier of the two.
            if (distGeo == null || distSun == null) {
                val dM = Regex(
                    """\bDist\s*([⊕☉])\s*:\s*([+-]?\d+(?:[.,]\d+)?)\s*([A-Za-z]+)""",
                    RegexOption.IGNORE_CASE
                ).find(text)
                if (dM != null) {
                    val cd = CompactDistance(
                        dM.groupValues[1],
                        dM.groupValues[2].replace(',', '.'),
                        dM.groupValues[3]
                    )
                    // A matched symbol is stored under the field named by that symbol, and an
                    // existing value for it is replaced.
                    if (cd.symbol == "⊕") {
                        distGeo = cd
                    } else if (cd.symbol == "☉") {
                        distSun = cd
                    }
                }
            }
            if (vmag == null) {
                // Any characters other than "=" and ":" may come between "m" and "v". This also
                // catches the "mv" left after the subscript tags are stripped.
                var maM = Regex("""\bm[^=:]*v[^=:]*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""", RegexOption.IGNORE_CASE).find(text)
                if (maM == null) {
                    maM = Regex(
                        """(?:\bmv\b|\bmag\b|\bmagnitude\b)\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""",
                        RegexOption.IGNORE_CASE
                    ).find(text)
                }
                if (maM != null) {
                    vmag = maM.groupValues[1].replace(',', '.')
                }
            }
            if (ri == null) {
                val maM = Regex("""(?:↑|&#8593;|\bRise\b)\s*[=:]?\s*(\d{1,2}:\d{2})""", RegexOption.IGNORE_CASE).find(text)
                if (maM != null) {
                    ri = maM.groupValues[1]
                }
            }
            if (se == null) {
                val maM = Regex("""(?:↓|&#8595;|\bSet\b)\s*[=:]?\s*(\d{1,2}:\d{2})""", RegexOption.IGNORE_CASE).find(text)
                if (maM != null) {
                    se = maM.groupValues[1]
                }
            }
            if (tr == null) {
                val maM = Regex("""\bTransit\b\s*[=:]?\s*(\d{1,2}:\d{2})""", RegexOption.IGNORE_CASE).find(text)
                if (maM != null) {
                    tr = maM.groupValues[1]
                }
            }
            if (constellation == null) {
                val maM = Regex(
                    """(?:\bConstellation\b|\bSternbild\b|\bConstelaci[oó]n\b|\bCostellazione\b)\s*[=:]\s*([^•;|]+)""",
                    RegexOption.IGNORE_CASE
                ).find(text)
                if (maM != null) {
                    // Trailing dots and commas are removed. If nothing is left, the field stays
                    // null, so a later line can still supply the constellation.
                    val mc = maM.groupValues[1].trim()
                    var trimmed: String? = mc.trimEnd('.', ',')
                    if (trimmed.isNullOrBlank()) {
                        trimmed = null
                    }
                    constellation = trimmed
                }
            }
        }
        // Without rise/set times, fall back to the circumpolar / does-not-rise phrases
        val visibility = if (ri == null && se == null) {
            // The raw lines are searched here, ignoring case. The first line that holds either
            // phrase decides the marker.
            lines.firstNotNullOfOrNull { line ->
                when {
                    line.contains("circumpolar", true) -> "☆"
                    line.contains("does not rise", true) || line.contains("geht nicht auf", true) -> "✗"
                    else -> null
                }
            }
        } else {
            null
        }
        val lineData = CompactInfoData(az, alt, raVM, decVM, distGeo, distSun, vmag, ri, se, tr, constellation, visibility)

        val positionText = buildAnnotatedString {
            if (showAzimuth) {
                val azimuth = lineData.azimuth
                if (azimuth != null) {
                    val altitude = lineData.altitude
                    // The horizon position is shown only when both azimuth and altitude were
                    // found.
                    if (altitude != null) {
                        append("Az $azimuth° h $altitude°")
                    }
                }
            }
            val set = lineData.set
            val rise = lineData.rise
            if (rise == null && set == null) {
                val visibilityMarker = lineData.visibility
                if (visibilityMarker != null) {
                    // A " • " separator goes in only when earlier text is present, so no line
                    // starts with one.
                    if (length > 0) {
                        append(" • ")
                    }
                    append(visibilityMarker)
                }
            } else {
                if (length > 0) {
                    append(" • ")
                }
                if (rise != null) {
                    append("↑" + rise)
                }
                // The space between the two times is added only when both rise and set are
                // present.
                if (rise != null && set != null) {
                    append(" ")
                }
                if (set != null) {
                    append("↓" + set)
                }
            }
            val constellationName = lineData.constellation
            if (constellationName != null) {
                if (length > 0) {
                    append(" • ")
                }
                append(constellationName)
            }
        }

        val coordinatesText = buildAnnotatedString {
            val ra = lineData.rightAscension
            if (ra != null) {
                val dec = lineData.declination
                // RA is shown only together with Dec. A single coordinate on its own is dropped.
                if (dec != null) {
                    append("RA ")
                    append(ra.hours)
                    appendUnit("h")
                    val minutes = ra.minutes
                    if (minutes != null) {
                        append(minutes)
                        appendUnit("m")
                    }
                    append(" δ ")
                    append(dec.sign)
                    append(dec.degrees)
                    append("°")
                    val arcminutes = dec.arcminutes
                    if (arcminutes != null) {
                        append(arcminutes)
                        append("′")
                    }
                }
            }
            val magnitude = lineData.magnitude
            if (magnitude != null) {
                if (length > 0) {
                    append(" • ")
                }
                append("m")
                // The "v" is drawn smaller and lowered, so it reads as a subscript on m.
                withStyle(SpanStyle(fontSize = 7.sp, baselineShift = BaselineShift.Subscript)) {
                    append("v")
                }
                append(" " + magnitude)
            }
        }

        val distanceText = if (showDistances) {
            buildAnnotatedString {
                val earth = lineData.distanceEarth
                if (earth != null) {
                    append(earth.symbol)
                    append(" ")
                    append(earth.value)
                    append(" ")
                    append(earth.unit)
                }
                val sun = lineData.distanceSun
                if (sun != null) {
                    if (length > 0) {
                        append(" • ")
                    }
                    append(sun.symbol)
                    append(" ")
                    append(sun.value)
                    append(" ")
                    append(sun.unit)
                }
            }
        } else {
            // The empty text makes the distance row skip rendering below.
            AnnotatedString("")
        }

        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(0.dp)) {
            // Rows with no parsed content are left out entirely rather than shown as blank lines.
            if (positionText.isNotEmpty()) {
                Text(
                    text = positionText,
                    color = popupNeutral(0.8f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
                )
            }
            if (coordinatesText.isNotEmpty()) {
                Text(
                    text = coordinatesText,
                    color = popupNeutral(0.8f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
                )
            }
            if (distanceText.isNotEmpty()) {
                Text(
                    text = distanceText,
                    color = popupNeutral(0.72f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
                )
            }
        }
    } else {
        Text(
            text = "Loading…",
            modifier = modifier,
            color = popupNeutral(0.4f),
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
        )
    }
}
