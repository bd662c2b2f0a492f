/*
 * Renders one search-result row for a celestial object: a thumbnail, the display name with an
 * optional magnitude badge, an optional matched-term line, a type and note subtitle, and
 * equatorial coordinates, closed by a divider. The composable gathers all its data before building
 * the layout. Lookups that can throw are caught, so a failure only drops that one piece of the
 * row. resolveCoordinates supplies right ascension in hours and declination in degrees, and
 * formatCoordinates turns that pair into a sexagesimal string with superscript unit letters.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.defaultImageResource
import com.sollazo.mobileobservatorypro.astronomy.findGeometry
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismCompactVisual
import java.util.Locale

/**
 * Base color of the magnitude badge, passed through nightAwareNeutral(true) before use.
 */
internal val neutralColor = Color(0xFF4DD0E1)
/**
 * Applied only to the h, m and s unit letters of right ascension, raising them and shrinking them
 * to 9sp.
 */
private val superscriptStyle = SpanStyle(fontSize = 9.sp, baselineShift = BaselineShift.Superscript)

/**
 * Theme-aware list item for a [CelestialObject].
 *
 * Layout: [thumbnail] | [name + mag badge / matched term / type·note subtitle / coordinates]
 */
@Composable
fun CelestialObjectListItem(
    celestialObject: CelestialObject,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    matchedTerm: String? = null
) {
    val context = LocalContext.current

    // A failed lookup maps to 0, which the thumbnail branch treats as having no image, so the row
    // falls back to the gray circle icon.
    val imgRes = try {
        defaultImageResource(context, celestialObject)
    } catch (_: Exception) {
        0
    }
    // A non-null geometry takes precedence over the image resource when the thumbnail is chosen.
    val asterismGeometry = findGeometry(celestialObject)

    val name = celestialObject.getDisplayName(context)

    // This stays null when the object has no basis or the lookup throws, and then the subtitle
    // starts with the note.
    val typeName = try {
        celestialObject.basis?.getTypeName(context)
    } catch (_: Exception) {
        null
    }

    // The note is parsed as HTML in legacy mode, and only its plain text is kept, trimmed. A blank
    // note, or any parse failure, yields null.
    val noteText = try {
        celestialObject.note?.takeIf { it.isNotBlank() }?.let {
            Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().trim()
        }
    } catch (_: Exception) {
        null
    }

    // The type and note are joined with a middle dot only when both are present. For example,
    // "Galaxy" plus "in Virgo" gives "Galaxy · in Virgo", and a note alone gives "in Virgo". When
    // both are missing the result is empty and the subtitle line is hidden.
    val subtitle = buildString {
        if (!typeName.isNullOrBlank()) append(typeName)
        if (!noteText.isNullOrBlank()) {
            if (isNotEmpty()) append(" · ")
            append(noteText)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this row handles clicks, so the divider below it sits outside the clickable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Thumbnail
            val iconModifier = Modifier
                .size(40.dp)
                .padding(top = 2.dp, end = 10.dp)
            // Thumbnail priority is the asterism drawing first, then the image resource, then a
            // gray circle.
            if (asterismGeometry != null) {
                Box(
                    modifier = iconModifier,
                    contentAlignment = Alignment.Center
                ) {
                    MOAsterismCompactVisual(
                        modifier = Modifier.fillMaxSize(),
                        name = name,
                        geometry = asterismGeometry
                    )
                }
            } else if (imgRes != 0) {
                Icon(
                    painter = painterResource(id = imgRes),
                    contentDescription = name,
                    tint = Color.Unspecified,
                    modifier = iconModifier
                )
            } else {
                Icon(
                    Icons.Default.Circle,
                    contentDescription = name,
                    tint = Color.Gray,
                    modifier = iconModifier
                )
            }

            // Main column: name + matched term + subtitle + coordinates
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Name
                    Text(
                        text = name,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f, fill = false)
                    )
                    // Magnitude badge
                    val magVal = celestialObject.magnitude
                    // The badge is hidden when the magnitude equals -99.999 or lies outside the
                    // open range from -30 to 30. Otherwise the value is formatted through
                    // NiceLayout.formatByPrecision with precision 1.
                    if (magVal != -99.999f && magVal > -30f && magVal < 30f && !magVal.isNaN() && !magVal.isInfinite()) {
                        Text(
                            text = "mag ${NiceLayout.formatByPrecision(magVal.toDouble(), 1)}",
                            style = MaterialTheme.typography.bodySmall,
                            color = neutralColor.nightAwareNeutral(true),
                            maxLines = 1,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }

                // This line appears only when the caller passes a non-blank term.
                if (!matchedTerm.isNullOrBlank()) {
                    Text(
                        text = stringResource(R.string.search_matched_term, matchedTerm),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 1.dp)
                    )
                }

                // Subtitle line (type · note)
                if (subtitle.isNotBlank()) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(top = 1.dp)
                    )
                }

                // Coordinates
                val coords = resolveCoordinates(celestialObject)
                // A null result hides the coordinate line entirely.
                if (coords != null) {
                    val formattedCoords = formatCoordinates(coords.first, coords.second)
                    Text(
                        text = formattedCoords,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                        maxLines = 1,
                        modifier = Modifier.padding(top = 1.dp)
                    )
                }
            }
        }
        // The divider closes every item, so consecutive list entries are separated without any
        // extra spacing.
        HorizontalDivider()
    }
}

/**
 * The basis ra and dec are read as radians and used when either one is non-zero. An exact 0,0
 * counts as absent and falls through to a SolarSystemObject's equatorial coordinates. Any
 * exception, or no usable source, gives null. For example, ra of π radians is 180°, which gives 12
 * hours.
 */
internal fun resolveCoordinates(celestialObject: CelestialObject): Pair<Double, Double>? {
    return try {
        celestialObject.basis?.let { basis ->
            if (basis.ra != 0f || basis.dec != 0f) {
                // This return sits inside the inline let lambda, so it exits resolveCoordinates
                // itself and skips the solar-system branch.
                return Pair(Math.toDegrees(basis.ra.toDouble()) / 15.0, Math.toDegrees(basis.dec.toDouble()))
            }
        }
        if (celestialObject is SolarSystemObject) {
            // These coordinates are in radians, like the basis values. Dividing the degree value
            // by 15 turns it into hours (for example, 90° becomes 6h).
            val x = Math.toDegrees(celestialObject.equatorialCoordinates.x)
            val y = Math.toDegrees(celestialObject.equatorialCoordinates.y)
            // When both converted values are exactly zero, the coordinates are treated as missing
            // and the function returns null.
            if (x != 0.0 || y != 0.0) {
                return Pair(x / 15.0, y)
            }
        }
        null
    } catch (_: Exception) {
        null
    }
}

internal fun formatCoordinates(raHours: Double, dec: Double): AnnotatedString {
    return buildAnnotatedString {
        append("α ")
        // Hours are converted to whole seconds and truncated, not rounded. For example, 5.5
        // becomes 19800 seconds, which splits into h=5, m=30, s=0 and displays as 5h30m00s. Hours
        // are not zero-padded.
        val totalSecs = (raHours * 3600).toInt()
        val h = totalSecs / 3600
        val m = (totalSecs % 3600) / 60
        val s = totalSecs % 60
        append(h.toString())
        withStyle(superscriptStyle) { append("h") }
        // Locale.US keeps the digits ASCII whatever the device locale is.
        append(String.format(Locale.US, "%02d", m))
        withStyle(superscriptStyle) { append("m") }
        append(String.format(Locale.US, "%02d", s))
        withStyle(superscriptStyle) { append("s") }

        append("  δ ")
        // The sign is taken before the absolute value, so a declination of -0.5 still shows
        // "-0°30'00\"" even though the whole-degree part is 0.
        val sign = if (dec < 0) "-" else "+"
        val absDec = Math.abs(dec)
        val dDeg = absDec.toInt()
        // The fractional degree is scaled to minutes, and the leftover minute fraction is scaled
        // to seconds, each truncated. For example, 12.5 gives 12°30'00".
        val dMinExact = (absDec - dDeg) * 60
        val dMin = dMinExact.toInt()
        val dSec = ((dMinExact - dMin) * 60).toInt()
        append("$sign$dDeg" + "°")
        append(String.format(Locale.US, "%02d", dMin))
        append("'")
        append(String.format(Locale.US, "%02d", dSec))
        append("\"")
    }
}
