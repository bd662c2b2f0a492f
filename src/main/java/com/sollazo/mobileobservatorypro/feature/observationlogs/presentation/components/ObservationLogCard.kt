/*
 * Renders one observation log as a tappable dark card for a list, with a thumbnail on the left,
 * text details in the middle, and the rating plus optional edit and delete buttons on the right.
 * ObservationLogCard reads everything from the ObservationLog it is given and keeps no state of
 * its own; taps reach the caller only through the supplied callbacks. The private ConditionBadge
 * and the two Int color mappers build the sky-condition chips, and the public RatingStars draws
 * the star row. Two previews feed sample logs, one bare and one with a photo, location, conditions
 * and actions.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationType
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.SkyConditions
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.util.DateFormatUtils
import java.io.File
import java.util.Date

/**
 * Fixed card fill, applied whatever the theme; the text and icon colors below are white at various
 * alphas, chosen to sit on this dark fill.
 */
private val CardBackgroundColor = Color(0xFF1E2A3A)

/**
 * onClick fires for a tap anywhere on the card that the edit or delete buttons do not take. When
 * both action callbacks are left null, the action row is not composed at all.
 */
@Composable
fun ObservationLogCard(
    log: ObservationLog,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onEditClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null
) {
    // A new formatter is built on every recomposition. It is used only to format observationDate,
    // which goes into Date(Long) and so is read as epoch milliseconds.
    val dateFormat = DateFormatUtils.createDateFormat()

    val objectId = log.objectId
    val objectType = log.objectType
    val photos = log.photos
    val skyConditions = log.skyConditions
    val observationDate = log.observationDate
    val logType = log.observationType

    // clip comes before background and clickable, so both the fill and the press ripple follow the
    // 12dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(CardBackgroundColor)
            .clickable(onClick = onClick)
    ) {
        // There are three regions: a fixed 72dp thumbnail, a center column that takes the
        // remaining width through weight(1f), and a right column sized to its content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // IZQUIERDA: Miniatura
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                // The thumbnail has three fallbacks in priority order. The first photo wins. Next
                // comes the object thumbnail, which needs both objectId and objectType. Otherwise
                // an emoji or custom icon is shown.
                val firstPhoto = photos.firstOrNull()
                // The first photo is loaded from a local file path, cropped to fill the 72dp
                // square. No placeholder or error image is given.
                if (firstPhoto != null) {
                    AsyncImage(
                        model = File(firstPhoto.filePath),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                } else if (objectId != null && objectType != null) {
                    // objectId goes in as objectName, and observationDate is passed along as the
                    // timestamp.
                    CelestialObjectThumbnail(
                        objectName = objectId,
                        objectType = objectType,
                        size = 72.dp,
                        timestamp = observationDate
                    )
                } else {
                    // The type match is lowercased, so "Planet" and "planet" map alike. A null or
                    // unknown objectType gets the telescope.
                    val emoji = when {
                        // A CUSTOM log with an icon yields an empty string, which the check below
                        // treats as the signal to draw that icon instead of text.
                        logType == ObservationType.CUSTOM && log.customIcon != null -> "" // Special marker for custom
                        logType == ObservationType.CUSTOM -> "📓"
                        // The type checks run before the objectType mapping. An EVENT log whose
                        // objectType is "planet" therefore still shows the calendar, not the
                        // planet.
                        logType == ObservationType.EVENT -> "📅"
                        else -> when (objectType?.lowercase()) {
                            "planet" -> "🪐"
                            "moon" -> "🌙"
                            "sun" -> "☀️"
                            "star" -> "⭐"
                            "galaxy" -> "🌌"
                            "nebula" -> "💫"
                            "cluster" -> "✨"
                            "comet" -> "☄️"
                            "asteroid" -> "🪨"
                            "satellite" -> "🛰️"
                            else -> "🔭"
                        }
                    }
                    // Both conditions are needed. An empty emoji alone never comes from the type
                    // mapping, but the non-null check keeps the icon display below from being reached
                    // without an icon.
                    if (emoji.isEmpty() && log.customIcon != null) {
                        // The icon is drawn at size 40 and centered in the 72dp box by the box's
                        // contentAlignment.
                        CustomObservationIconDisplay(
                            icon = log.customIcon,
                            size = 40
                        )
                    } else {
                        // An emoji at headlineMedium size, also centered by the box.
                        Text(text = emoji, style = MaterialTheme.typography.headlineMedium)
                    }
                }

                // Badge con el número de fotos
                if (photos.size > 0) {
                    // Declared after the image, so it stacks on top of it in the bottom-end
                    // corner. The first padding acts as an outer margin; the padding after
                    // background gives the inner spacing. A non-empty photo list always takes the
                    // AsyncImage branch, so this badge only ever sits over a photo. For example,
                    // three photos show "3".
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(4.dp)
                            .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    ) {
                        Text(
                            text = "${photos.size}",
                            style = MaterialTheme.typography.labelSmall,
                            color = Color.White
                        )
                    }
                }
            }

            // Fixed gap between the thumbnail and the text column.
            Spacer(modifier = Modifier.width(12.dp))

            // CENTRO: Info
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // First line of the center column, cut to one line with an ellipsis when it is too
                // long.
                Text(
                    text = log.getSubtitle(),
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // El primer tipo de observación muestra el tipo de objeto localizado
                // The object's type for an object log, the event or "Custom Observation" otherwise.
                val detailText = log.getTitle()
                // A blank detail text skips both the spacer and the text, so no empty 2dp gap is
                // left behind.
                if (detailText.isNotBlank()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = detailText,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.White.copy(alpha = 0.6f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
                // The date line is always shown, unlike the optional lines around it.
                Text(
                    text = dateFormat.format(Date(observationDate)),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.White.copy(alpha = 0.7f)
                )

                // The location row appears only for a non-null locationName. An empty string still
                // shows the pin icon next to empty text.
                log.locationName?.let { location ->
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.LocationOn,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Color.White.copy(alpha = 0.5f)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = location,
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.White.copy(alpha = 0.6f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                // hasSkyConditions gates the whole row. Each of the three fields is still
                // null-checked below, so only the ones that are set get a badge.
                if (log.hasSkyConditions()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        skyConditions.seeing?.let {
                            // For example, seeing 4 gives the value "4/5" and goes through
                            // badgeColor to green.
                            ConditionBadge(
                                label = stringResource(R.string.observation_log_seeing_short),
                                value = "$it/5",
                                color = it.badgeColor()
                            )
                        }
                        // Same 1–5 scale and color mapping as seeing.
                        skyConditions.transparency?.let {
                            ConditionBadge(
                                label = stringResource(R.string.observation_log_transparency_short),
                                value = "$it/5",
                                color = it.badgeColor()
                            )
                        }
                        // Bortle gets a literal "B" label and no "/5" suffix, and uses its own
                        // color scale. For example, 3 shows "B: 3" in light green.
                        skyConditions.bortleScale?.let {
                            ConditionBadge(
                                label = "B",
                                value = "$it",
                                color = it.bortleColor()
                            )
                        }
                    }
                }
            }

            // DERECHA: Rating + Actions
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                // A null rating hides the stars entirely. The value is not clamped here;
                // RatingStars decides how many stars fill.
                log.rating?.let { rating ->
                    RatingStars(rating = rating)
                }

                // Flexible space between the stars and the action row, placing the buttons below
                // the rating.
                Spacer(modifier = Modifier.weight(1f))

                // The row appears when either callback is present, and each button appears only
                // for its own callback.
                if (onEditClick != null || onDeleteClick != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        onEditClick?.let {
                            // A 32dp button around an 18dp icon keeps the action row compact
                            // inside the card.
                            IconButton(onClick = it, modifier = Modifier.size(32.dp)) {
                                Icon(
                                    Icons.Outlined.Edit,
                                    contentDescription = stringResource(R.string.menu_edit),
                                    modifier = Modifier.size(18.dp),
                                    tint = Color.White.copy(alpha = 0.6f)
                                )
                            }
                        }
                        onDeleteClick?.let {
                            IconButton(onClick = it, modifier = Modifier.size(32.dp)) {
                                Icon(
                                    Icons.Outlined.Delete,
                                    contentDescription = stringResource(R.string.menu_delete),
                                    modifier = Modifier.size(18.dp),
                                    tint = Color.White.copy(alpha = 0.6f)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A small chip whose text and faint background share one color. The background is the same color
 * at 20% alpha.
 */
@Composable
private fun ConditionBadge(
    label: String,
    value: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(color.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$label: $value",
            style = MaterialTheme.typography.labelSmall,
            color = color
        )
    }
}

/**
 * Maps a 1–5 quality score: 5 and 4 are green, 3 is yellow, 2 and 1 are red. Any other value, such
 * as 0 or 6, gives Color.Unspecified. Text then falls back to its style or the ambient content
 * color.
 */
private fun Int.badgeColor(): Color {
    return when (this) {
        5, 4 -> Color(0xFF4CAF50)
        3 -> Color(0xFFFFEB3B)
        2, 1 -> Color(0xFFE53935)
        else -> Color.Unspecified
    }
}

/**
 * On the Bortle scale, lower numbers mean darker skies, so the colors run from green at 1–2
 * through light green at 3–4 and yellow at 5–6 to red at 7–9. Values outside 1–9 give
 * Color.Unspecified.
 */
private fun Int.bortleColor(): Color {
    return when (this) {
        1, 2 -> Color(0xFF4CAF50)
        3, 4 -> Color(0xFF8BC34A)
        5, 6 -> Color(0xFFFFEB3B)
        7, 8, 9 -> Color(0xFFE53935)
        else -> Color.Unspecified
    }
}

// Previews
@Preview(showBackground = true, widthDp = 340)
@Composable
private fun ObservationLogCardMinimalPreview() {
    // Minimal case with no photos and both objectId and objectType set, so the thumbnail comes
    // from CelestialObjectThumbnail. Rating 4 fills four stars, and no action buttons show because
    // neither callback is passed.
    MOTheme(darkTheme = true) {
        val log = ObservationLog(
            objectId = "499",
            objectType = "planet",
            objectName = "Júpiter",
            observationDate = System.currentTimeMillis(),
            rating = 4
        )
        ObservationLogCard(
            log = log,
            onClick = {}
        )
    }
}

@Preview(showBackground = true, widthDp = 340)
@Composable
private fun ObservationLogCardPreview() {
    MOTheme(darkTheme = true) {
        // The date is 86400000 ms × 3 = 259,200,000 ms before now, three days back. The Int
        // product fits in range before it is subtracted from the Long. Seeing 4 and transparency 5
        // both come out green, and Bortle 3 comes out light green.
        val log = ObservationLog(
            objectId = "M31",
            objectType = "star",
            objectName = "Nebulosa de Orión", // Nombre personalizado editado
            observationDate = System.currentTimeMillis() - 86400000 * 3,
            locationName = "Observatorio de Montaña",
            photos = listOf(
                ObservationLogPhoto(id = 1, logId = 1, filePath = "/path/to/photo.jpg")
            ),
            skyConditions = SkyConditions(
                seeing = 4,
                transparency = 5,
                bortleScale = 3
            ),
            rating = 5
        )
        // Passing both action callbacks makes the edit and delete buttons appear.
        ObservationLogCard(
            log = log,
            onClick = {},
            onEditClick = {},
            onDeleteClick = {}
        )
    }
}

/**
 * Draws exactly maxStars icons, using the loop index against rating. With rating 3 and five stars,
 * indices 0–2 are filled gold and 3–4 are outlined and faded. A rating at or above maxStars fills
 * them all, and zero or below fills none. starSize is an Int converted to dp.
 */
@Composable
fun RatingStars(
    rating: Int,
    modifier: Modifier = Modifier,
    maxStars: Int = 5,
    starSize: Int = 16
) {
    Row(
        modifier = modifier
    ) {
        repeat(maxStars) { index ->
            val starColor = if (index < rating) {
                // Gold for filled stars.
                Color(0xFFFFD700) // Oro
            } else {
                // Faded white for empty stars.
                Color.White.copy(alpha = 0.3f)
            }
            // The icon shape switches between filled and outlined by the same index test as the
            // tint, so the shape and the color always agree.
            Icon(
                imageVector = if (index < rating) Icons.Filled.Star else Icons.Outlined.Star,
                contentDescription = null,
                modifier = Modifier.size(starSize.dp),
                tint = starColor
            )
        }
    }
}
