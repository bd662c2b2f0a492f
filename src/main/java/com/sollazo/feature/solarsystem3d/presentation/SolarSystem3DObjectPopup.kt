/*
 * Shows a card of details for the selected solar system object, animating it in when the selection
 * becomes non-null and out when it becomes null, and letting the user swipe it right to dismiss
 * it. SolarSystem3DObjectPopup holds the horizontal drag offset, which drives both the card's
 * shift and its fade. PopupHeader shows the name and a close button, while ObjectInfo turns the
 * object's angles, read as radians, into degree, sexagesimal and magnitude rows built with
 * InfoRow. Rise, transit and set rows appear only for the times that are present.
 */
package com.sollazo.feature.solarsystem3d.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Hides the card when selected is null; onDismiss is called both by the header's close button and
 * by a rightward swipe past one third of the window width.
 */
@Composable
fun SolarSystem3DObjectPopup(
    selected: SelectedSolarSystemObject?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Horizontal drag distance in pixels, which the drag handler keeps between 0 and the window
    // width, so the card can only move right of its resting place.
    val offsetX = remember { mutableFloatStateOf(0f) }
    // The popup fades out relative to the window width while it is swiped away
    val screenWidth = LocalWindowInfo.current.containerSize.width.toFloat().coerceAtLeast(1f)
    // Passed down so that every formatted number uses the current locale's decimal separator.
    val locale = LocalLocale.current.platformLocale
    // Because screenWidth is at least 1, the division cannot fail. For a width of 1080 and an
    // offset of 540, the target alpha is 0.5, and the animation smooths each step toward it.
    val popupAlpha by animateFloatAsState(
        targetValue = 1f - (offsetX.floatValue / screenWidth).coerceIn(0f, 1f),
        label = "popup_alpha",
    )
    // The lambda returns the full height, so the card enters from one full height below its place
    // and leaves the same way.
    AnimatedVisibility(
        visible = selected != null,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        // Gives the content a non-null selected to read from.
        if (selected != null) {
            // The offset is applied before the alpha layer, so the card moves and fades together.
            // pointerInput is keyed on Unit, so the gesture detector is not restarted on
            // recomposition.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .offset { IntOffset(offsetX.floatValue.roundToInt(), 0) }
                    .graphicsLayer { alpha = popupAlpha }
                    .pointerInput(Unit) {
                        // With a width of 900, a release past 300 pixels dismisses the card. The
                        // offset is reset to 0 in both cases, so a short swipe snaps back.
                        detectHorizontalDragGestures(
                            onDragEnd = {
                                if (offsetX.floatValue > screenWidth / 3f) {
                                    onDismiss()
                                }
                                offsetX.floatValue = 0f
                            },
                        ) { change, dragAmount ->
                            change.consume()
                            // The clamp means a leftward drag stops at 0 and a rightward drag
                            // stops at the window's edge.
                            offsetX.floatValue = (offsetX.floatValue + dragAmount).coerceIn(0f, screenWidth)
                        }
                    },
            ) {
                // Only the top corners are rounded, so the card's flat bottom edge can sit against
                // whatever lies below it.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        PopupHeader(selected.name, onDismiss)
                        ObjectInfo(selected, locale, Modifier.padding(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Shows the object's name on a blue gradient. The title stays on one line with an ellipsis, and
 * its 48 dp end padding keeps it clear of the close button on the right.
 */
@Composable
private fun PopupHeader(
    title: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(Color(0xFF003366), Color(0xFF336699), Color(0xFF003366)),
                ),
            )
            .padding(12.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(end = 48.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.CenterEnd),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}

/**
 * Treats altitude, azimuth, ra and dec as radians. Each value is converted and formatted with the
 * given locale before it is shown as a label and value row.
 */
@Composable
private fun ObjectInfo(
    selected: SelectedSolarSystemObject,
    locale: Locale,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.equatorial_coordinates),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium,
        )
        // These are copied to locals so the null checks further down can smart-cast them to
        // non-null strings.
        val riseTime = selected.riseTime
        val setTime = selected.setTime
        val transitTime = selected.transitTime
        // For example, an altitude of 0.5 radians is shown as 28.6°.
        InfoRow(
            stringResource(R.string.altitude_label),
            String.format(locale, "%.1f\u00b0", Math.toDegrees(selected.altitude.toDouble())),
        )
        InfoRow(
            stringResource(R.string.azimuth_label),
            String.format(locale, "%.1f\u00b0", Math.toDegrees(selected.azimuth.toDouble())),
        )

        // Right ascension as hours, minutes and seconds
        val hours = Math.toDegrees(selected.ra.toDouble()) / 15.0
        // Each part is truncated, not rounded, so no field can show 60. For example, 1.2 radians
        // is 68.755°, or 4.5837 hours, which gives 4 h; the remainder is 35.02 minutes, which
        // gives 35 m, and the last remainder gives 1 s, so the row reads "04h 35m 01s".
        val raHours = hours.toInt()
        val raMinutesExact = (hours - raHours) * 60.0
        val raMinutes = raMinutesExact.toInt()
        val raSeconds = ((raMinutesExact - raMinutes) * 60.0).toInt()
        InfoRow(
            stringResource(R.string.right_ascension_abbrev),
            String.format(locale, "%02dh %02dm %02ds", raHours, raMinutes, raSeconds),
        )

        // Declination as signed degrees, arc minutes and arc seconds
        val declinationDegrees = Math.toDegrees(selected.dec.toDouble())
        // The sign is kept apart and the parts are taken from the absolute value. This way a value
        // such as -0.5° shows as "-00° 30' 00"" instead of losing its sign when the degrees
        // truncate to zero.
        val sign = if (declinationDegrees >= 0.0) "+" else "-"
        val absDegrees = abs(declinationDegrees)
        // For example, 0.3 radians is 17.189°, which gives 17°, then 11.32' which gives 11', then
        // 19.4" which gives 19", so the row reads "+17° 11' 19"".
        val decDegrees = absDegrees.toInt()
        val decMinutesExact = (absDegrees - decDegrees) * 60.0
        val decMinutes = decMinutesExact.toInt()
        val decSeconds = ((decMinutesExact - decMinutes) * 60.0).toInt()
        InfoRow(
            stringResource(R.string.declination_abbrev),
            String.format(locale, "%s%02d\u00b0 %02d' %02d\"", sign, decDegrees, decMinutes, decSeconds),
        )
        // Magnitude is shown as it is, with one decimal, so -1.2 appears as "-1.2".
        InfoRow(
            stringResource(R.string.magnitude_label),
            String.format(locale, "%.1f", selected.magnitude),
        )

        // The section heading is shown only if at least one time exists. Each row below then
        // appears independently, in rise, transit, set order.
        if (riseTime != null || setTime != null || transitTime != null) {
            Text(
                text = stringResource(R.string.rise_transit_set_card_title),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (riseTime != null) {
                InfoRow(stringResource(R.string.RiseShort), riseTime)
            }
            if (transitTime != null) {
                InfoRow(stringResource(R.string.Transit), transitTime)
            }
            if (setTime != null) {
                InfoRow(stringResource(R.string.SetShort), setTime)
            }
        }
    }
}

/**
 * Puts the label at the left edge and the value at the right edge of a full-width row.
 */
@Composable
private fun InfoRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Renders the card with all three times, so the rise, transit and set section is visible.
 */
@Preview
@Composable
private fun SolarSystem3DObjectPopupPreview() {
    MOTheme {
        SolarSystem3DObjectPopup(
            selected = SelectedSolarSystemObject(
                objectId = "ID10SolarSystem4",
                numericId = 4,
                name = "Mars",
                ra = 1.2f,
                dec = 0.3f,
                azimuth = 2.1f,
                altitude = 0.5f,
                magnitude = -1.2f,
                riseTime = "06:12",
                setTime = "18:40",
                transitTime = "12:26",
            ),
            onDismiss = {},
        )
    }
}

/**
 * Renders the card with every time set to null, so the rise, transit and set heading and rows are
 * all left out.
 */
@Preview
@Composable
private fun SolarSystem3DObjectPopupNoTimesPreview() {
    MOTheme {
        SolarSystem3DObjectPopup(
            selected = SelectedSolarSystemObject(
                objectId = "ID10SolarSystem4",
                numericId = 4,
                name = "Mars",
                ra = 1.2f,
                dec = 0.3f,
                azimuth = 2.1f,
                altitude = 0.5f,
                magnitude = -1.2f,
                riseTime = null,
                setTime = null,
                transitTime = null,
            ),
            onDismiss = {},
        )
    }
}
