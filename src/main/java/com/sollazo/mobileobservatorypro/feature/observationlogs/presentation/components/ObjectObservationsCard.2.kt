/*
 * Renders a card listing the observation logs for one celestial object. ObjectObservationsCard
 * chooses between an empty state and a list of at most three items, and adds "view all" controls
 * only when there are more than three logs. ObservationListItem draws each log: a thumbnail picked
 * from photos, object data or a placeholder glyph, then the date, location, sky-condition badges
 * coloured by qualityColor and bortleColor, and the rating with an edit icon. No state is held
 * here; every tap is forwarded to the caller's callbacks. The previews cover zero, two and five
 * logs.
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
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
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
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.util.DateFormatUtils
import java.io.File
import java.util.Date

/**
 * Carte affichant les observations d'un objet céleste
 *
 * @param observations Liste des observations liées à l'objet
 * @param onViewAllClick Callback au clic sur le bouton "Voir tout"
 * @param onAddObservation Callback au clic sur le bouton d'ajout d'une observation
 * @param onObservationClick Callback au clic sur une observation
 * @param onEditObservation Callback au clic sur le bouton d'édition d'une observation
 */
@Composable
fun ObjectObservationsCard(
    observations: List<ObservationLog>,
    onViewAllClick: () -> Unit,
    onAddObservation: () -> Unit,
    onObservationClick: (ObservationLog) -> Unit,
    onEditObservation: (ObservationLog) -> Unit,
    modifier: Modifier = Modifier
) {
    // True only above three logs, so 4 logs gives true and 3 gives false. This one flag gates both
    // the header text and the secondary button, so the two always show or hide together.
    val hasMore = observations.size > 3

    MOCard(
        modifier = modifier,
        title = stringResource(R.string.object_observations_title),
        subtitle = stringResource(R.string.object_observations_subtitle),
        action = {
            if (hasMore) {
                // Plain clickable text rather than a button; when hasMore is false the action
                // lambda emits nothing and the header has no action.
                Text(
                    text = stringResource(R.string.object_observations_view_all),
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.clickable { onViewAllClick() }
                )
            }
        }
    ) {
        // An empty list shows only the empty state, which has its own add button, so the add
        // button in the list branch never appears alongside it.
        if (observations.isEmpty()) {
            EmptyObservationsState(onAddClick = onAddObservation)
        } else {
            Column {
                // Only the first three logs are drawn. The spacer check puts gaps between items
                // but not after the last: with 5 logs the limit is 3, so spacers follow indices 0
                // and 1; with 2 logs only index 0 gets one.
                observations.take(3).forEachIndexed { index, observation ->
                    ObservationListItem(observation, { onObservationClick(observation) }, { onEditObservation(observation) })
                    if (index < minOf(observations.size, 3) - 1) {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // Separates the item list from the button column below it.
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    MOButton(text = stringResource(R.string.object_observations_add), onClick = onAddObservation, variant = MOButtonVariant.Primary, icon = Icons.Filled.Add, fullWidth = true)
                    if (hasMore) {
                        // The count is the full list size, not the three shown; with 5 logs the
                        // string resource is formatted with 5.
                        MOButton(text = stringResource(R.string.object_observations_view_all_count, observations.size), onClick = onViewAllClick, variant = MOButtonVariant.Secondary, fullWidth = true)
                    }
                }
            }
        }
    }
}

/**
 * État vide quand aucune observation n'existe
 */
@Composable
private fun EmptyObservationsState(
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The emoji stands in for an illustration and is centred by the column's horizontal
        // alignment.
        Text(
            text = "🔭",
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.object_observations_empty),
            style = MaterialTheme.typography.bodyMedium,
            color = Color.White.copy(alpha = 0.7f)
        )
        Spacer(modifier = Modifier.height(12.dp))
        MOButton(
            text = stringResource(R.string.object_observations_add),
            onClick = onAddClick,
            variant = MOButtonVariant.Primary,
            icon = Icons.Filled.Add
        )
    }
}

/**
 * Item d'observation individuel
 */
@Composable
private fun ObservationListItem(
    observation: ObservationLog,
    onClick: () -> Unit,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The pattern comes from DateFormatUtils; it is used only to format observationDate further
    // down.
    val dateFormat = DateFormatUtils.createDateFormat()
    val primaryText = Color.White
    val secondaryText = Color.White.copy(alpha = 0.5f)

    // clip comes before background and clickable, so the rounded corners bound both the fill and
    // the click ripple. Tapping anywhere on the item calls onClick, except on the edit icon.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(itemBackgroundColor)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A fixed 64dp slot with a faint backdrop, so rows stay aligned whatever fills the
            // thumbnail.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                // Order of precedence: first photo, then an object thumbnail, then a memo glyph.
                // Coil loads the photo from a File built from its filePath and crops it to fill
                // the slot.
                if (observation.photos.isNotEmpty()) {
                    AsyncImage(model = observation.photos.firstOrNull()?.let { File(it.filePath) }, contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
                } else if (observation.objectId != null && observation.objectType != null) {
                    // Used only when both objectId and objectType are non-null; if either is
                    // missing the glyph is shown instead.
                    CelestialObjectThumbnail(objectId = observation.objectId, objectType = observation.objectType, size = 64.dp, observationDate = observation.observationDate)
                } else {
                    Text(text = "📝", style = MaterialTheme.typography.headlineSmall)
                }
                // The count badge appears only with two or more photos and overlays the bottom-end
                // corner of the photo, so 3 photos shows "3".
                if (observation.photos.size > 1) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(4.dp)
                            .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    ) { Text(observation.photos.size.toString(), color = primaryText, style = MaterialTheme.typography.labelSmall) }
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column the width left between the thumbnail and the right
            // column, which is what lets the single-line texts ellipsize.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(dateFormat.format(Date(observation.observationDate)), color = primaryText, style = MaterialTheme.typography.titleSmall)
                // The location row is skipped entirely when locationName is null.
                observation.locationName?.let { location -> Spacer(modifier = Modifier.height(4.dp)); Row(verticalAlignment = Alignment.CenterVertically) { Icon(Icons.Filled.LocationOn, null, Modifier.size(14.dp), tint = secondaryText); Spacer(modifier = Modifier.width(4.dp)); Text(location, color = Color.White.copy(alpha = 0.6f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall) } }
                // Inside the row, each badge is dropped on its own when its value is null.
                if (observation.hasCelestialData()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Seeing and transparency are shown out of 5 and coloured by qualityColor;
                        // seeing 4 renders as the short label followed by "4/5" in green.
                        observation.skyConditions.seeing?.let { s -> ConditionBadge(stringResource(R.string.observation_log_seeing_short), "$s/5", qualityColor(s)) }
                        observation.skyConditions.transparency?.let { t -> ConditionBadge(stringResource(R.string.observation_log_transparency_short), "$t/5", qualityColor(t)) }
                        // The Bortle badge uses a fixed "B" label and bortleColor, so a value of 6
                        // renders "B: 6" in yellow.
                        observation.skyConditions.bortleScale?.let { b -> ConditionBadge("B", "$b", bortleColor(b)) }
                    }
                }
                // The description is a fallback only when there is no celestial data, so an item
                // shows either badges or a one-line description, never both.
                if (!observation.hasCelestialData() && observation.description != null) { Spacer(modifier = Modifier.height(4.dp)); Text(observation.description, color = secondaryText, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall) }
            }
            // Right-hand column: the rating sits at the top, and the weighted spacer pushes the
            // edit row toward the bottom.
            Column(verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.End) {
                // Stars are drawn only when a rating exists; otherwise the top of the column is
                // empty.
                observation.rating?.let { RatingStars(it, starSize = 14) }
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has its own clickable, so taps on it call onEditClick rather than
                    // the item's onClick.
                    Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.edit), modifier = Modifier.size(20.dp).clickable { onEditClick() }, tint = secondaryText)
                    // The chevron is decorative only, with a null contentDescription and no click
                    // handler.
                    Icon(Icons.Filled.ChevronRight, null, Modifier.size(20.dp), tint = Color.White.copy(alpha = 0.4f))
                }
            }
        }
    }
}

/**
 * The text and a 20%-alpha background share one colour, giving a tinted pill that reads "label:
 * value".
 */
@Composable
private fun ConditionBadge(label: String, value: String, color: Color, modifier: Modifier = Modifier) {
    Row(modifier = modifier.background(color.copy(alpha = 0.2f), RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) { Text(text = "$label: $value", color = color, style = MaterialTheme.typography.labelSmall) }
}

/**
 * A fixed dark fill for items, independent of the MaterialTheme colours.
 */
private val itemBackgroundColor = Color(0xFF1E2A3A)
/**
 * Maps a 1–5 rating: 1–2 red, 3 yellow, 4–5 green. Any out-of-range value, such as 0 or 6, falls
 * back to gray.
 */
private fun qualityColor(v: Int) = when(v) { 1,2 -> Color(0xFFE53935); 3 -> Color(0xFFFFEB3B); 4,5 -> Color(0xFF4CAF50); else -> Color.Gray }
/**
 * The scale runs the other way from qualityColor, since a low Bortle value is better: 1–2 green,
 * 3–4 light green, 5–6 yellow, 7–9 red. Anything else, such as 0, is gray.
 */
private fun bortleColor(v: Int) = when(v) { 1,2 -> Color(0xFF4CAF50); 3,4 -> Color(0xFF8BC34A); 5,6 -> Color(0xFFFFEB3B); 7,8,9 -> Color(0xFFE53935); else -> Color.Gray }

/**
 * Exercises the empty-state branch only.
 */
@Preview @Composable private fun ObjectObservationsCardEmptyPreview() { MOTheme(darkTheme = true) { ObjectObservationsCard(observations = emptyList(), onViewAllClick = {}, onAddObservation = {}, onObservationClick = {}, onEditObservation = {}) } }
/**
 * Two logs dated now and one day earlier (86,400,000 ms). Fewer than four logs, so no view-all
 * controls appear.
 */
@Preview @Composable private fun ObjectObservationsCardWithDataPreview() { MOTheme(darkTheme = true) { ObjectObservationsCard(observations = List(2) { index -> ObservationLog(observationDate = System.currentTimeMillis() - index * 86_400_000L) }, onViewAllClick = {}, onAddObservation = {}, onObservationClick = {}, onEditObservation = {}) } }
/**
 * Five logs: three items are drawn, plus the header text and a secondary button formatted with 5.
 */
@Preview @Composable private fun ObjectObservationsCardManyObservationsPreview() { MOTheme(darkTheme = true) { ObjectObservationsCard(observations = List(5) { index -> ObservationLog(observationDate = System.currentTimeMillis() - index * 86_400_000L) }, onViewAllClick = {}, onAddObservation = {}, onObservationClick = {}, onEditObservation = {}) } }
