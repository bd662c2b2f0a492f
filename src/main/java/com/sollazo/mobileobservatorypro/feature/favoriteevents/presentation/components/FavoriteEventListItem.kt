/*
 * Draws one saved sky event as a Compose list row: a square icon tile on the left, a text column
 * in the middle (title, generated description, formatted date and time, saved location) and a
 * notification toggle on the right. Every value shown is read from a FavoriteEventEntity. The row
 * keeps no state of its own, so a click or toggle is only reported through the two callbacks, and
 * the bell icon changes only when the caller recomposes with an updated entity. Icons are found at
 * runtime by drawable name, and a second icon name switches the tile to a two-icon layout.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.EventDescriptionData
import com.sollazo.designsystem.component.buildEventDescriptionText
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.core.resources.R
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity

import java.time.LocalDate
import java.time.LocalDateTime

@Composable
fun FavoriteEventListItem(
    entity: FavoriteEventEntity,
    onClick: () -> Unit,
    onToggleNotification: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is clickable, and padding is applied after clickable, so the padded area also
    // reacts to taps. The IconButton inside handles its own clicks for the bell.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This tile has a fixed 48dp size, so it never shrinks when the title or location is long.
        EventIconsBox(entity = entity)

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives this column all the width left after the tile, the spacer and the 40dp
        // button, so the long texts are the parts that ellipsize.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            // The title is capped to one line, so a long title is cut with an ellipsis rather than
            // pushing the row taller.
            Text(
                text = entity.title,
                style = MaterialTheme.typography.titleMedium,
                color = Color.LightGray,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // Descrizione
            val descriptionText = buildEventDescriptionText(
                EventDescriptionData(
                    subtitle = entity.description,
                    celestialObject1 = entity.celestialObject1,
                    celestialObject2 = entity.celestialObject2,
                    isConjunction = entity.iconRes2Name != null,
                    angularDistance = entity.angularDistance,
                    isOccultation = entity.isOccultation,
                    isVeryClose = entity.isVeryClose,
                ),
            )
            // The text comes from buildEventDescriptionText. isConjunction is true whenever
            // iconRes2Name is non-null, not judged from eventType, so any entity that stores a
            // second icon name is described as a conjunction. The text wraps to at most two lines.
            Text(
                text = descriptionText,
                style = MaterialTheme.typography.bodyMedium,
                color = Color(0xFFB0B0B0),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // Data/ora formattata
            Text(
                text = entity.dateTimeFormatted,
                style = MaterialTheme.typography.bodySmall,
                color = Color(0xFF90CAF9),
                maxLines = 1,
            )

            // Riga localita + icona luogo
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // contentDescription is null because the location text next to it already carries
                // the meaning for accessibility.
                Icon(
                    imageVector = Icons.Default.Place,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color(0xFF757575),
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The location is inserted into the SavedFrom string resource as its format
                // argument, from the app module's R rather than the core resources R imported
                // above.
                Text(
                    text = stringResource(com.sollazo.mobileobservatory.R.string.SavedFrom, entity.locationName),
                    style = MaterialTheme.typography.labelSmall,
                    color = Color(0xFF757575),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // Pulsante notifica
        IconButton(
            onClick = onToggleNotification,
            modifier = Modifier.size(40.dp),
        ) {
            // One flag, notificationEnabled, picks the icon, the label and the tint, so these
            // three always agree.
            Icon(
                imageVector = if (entity.notificationEnabled) {
                    Icons.Default.Notifications
                } else {
                    Icons.Default.NotificationsOff
                },
                contentDescription = if (entity.notificationEnabled) {
                    // The label names the action a tap will do, not the current state: when
                    // notifications are on, it says "disable".
                    stringResource(com.sollazo.mobileobservatory.R.string.DisableNotification)
                } else {
                    stringResource(com.sollazo.mobileobservatory.R.string.EnableNotification)
                },
                tint = if (entity.notificationEnabled) {
                    Color(0xFFFFD54F)
                } else {
                    Color(0xFF757575)
                },
            )
        }
    }
}

/**
 * Builds the icon tile from the entity's drawable names. With no second icon it shows one 32dp
 * image. When a second icon resolves, it shows two 20dp images side by side in the same 48dp box.
 */
@Composable
private fun EventIconsBox(
    entity: FavoriteEventEntity,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Drawable IDs are looked up by name from these resources, in the app's own package given by
    // context.packageName.
    val resources = LocalResources.current
    // Le icone sono risolte dal nome della risorsa drawable
    val iconDrawable = run {
        // getIdentifier returns 0 when no drawable has that name. In that case the code falls back
        // to the generic icon_events drawable, so the first image always has a valid ID.
        val resId = resources.getIdentifier(
            entity.iconResName,
            "drawable",
            context.packageName,
        )
        if (resId != 0) resId else R.drawable.icon_events
    }
    // The second icon gets no fallback. A null name, or a name that does not resolve, leaves this
    // null, and the tile then shows the single-icon layout.
    val icon2Drawable = entity.iconRes2Name?.let { name ->
        val resId = resources.getIdentifier(
            name,
            "drawable",
            context.packageName,
        )
        if (resId != 0) resId else null
    }

    Box(
        modifier = modifier
            .size(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF2A3A4A)),
        contentAlignment = Alignment.Center,
    ) {
        // Only this resolved ID picks the two-icon layout; the raw name is not checked here. So a
        // second name that is set but unknown gives one icon in the tile while the description
        // still calls the event a conjunction.
        if (icon2Drawable != null) {
            // Congiunzione: mostra le due icone
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = iconDrawable),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
                // A 20dp icon, a 2dp gap and another 20dp icon make 42dp, which fits inside the
                // 48dp box.
                Spacer(modifier = Modifier.width(2.dp))
                Image(
                    painter = painterResource(id = icon2Drawable),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            }
        } else {
            // Evento singolo: mostra una sola icona
            Image(
                painter = painterResource(id = iconDrawable),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
    }
}

// ---- Preview ----

@Preview(showBackground = true)
@Composable
private fun FavoriteEventListItemPreview() {
    // Preview of a row with a second icon name set, so it takes the conjunction description path
    // and the two-icon tile if icon_jupiter resolves.
    MOTheme(true) {
        LazyColumn {
            item {
                FavoriteEventListItem(
                    entity = FavoriteEventEntity(
                        eventKey = "CONJ:SUN:JUPITER:2026-04-15T04:30:00[UTC]:",
                        eventType = "CONJUNCTION",
                        sortDate = LocalDateTime.of(2026, 4, 15, 4, 30),
                        savedDate = LocalDate.of(2026, 4, 13),
                        title = "Jupiter Conjunction",
                        iconResName = "icon_jupiter",
                        description = "Jupiter Conjunction",
                        locationName = "Genova, Italy",
                        celestialObject1 = "Sun",
                        celestialObject2 = "Jupiter",
                        dateTimeFormatted = "15-04-2026\n04:30 UTC\n06:30 Italy",
                        notificationEnabled = false,
                        eventYear = 2026,
                        iconRes2Name = "icon_jupiter",
                    ),
                    onClick = {},
                    onToggleNotification = {},
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FavoriteEventListItemNotificationOffPreview() {
    // Preview of a row without a second icon name or celestial objects, so it takes the
    // single-icon tile and a non-conjunction description. The date text holds line breaks, but
    // only its first line is drawn, since that Text allows one line and the default overflow
    // clips.
    MOTheme(true) {
        LazyColumn {
            item {
                FavoriteEventListItem(
                    entity = FavoriteEventEntity(
                        eventKey = "OPP:MARS:MERCURY:2026-05-01T22:00:00[UTC]:",
                        eventType = "OPPOSITION",
                        sortDate = LocalDateTime.of(2026, 5, 1, 22, 0),
                        savedDate = LocalDate.of(2026, 4, 10),
                        title = "Mars Opposition",
                        iconResName = "icon_mars",
                        description = "Mars Opposition",
                        locationName = "Roma, Italy",
                        dateTimeFormatted = "01-05-2026\n22:00 UTC\n00:00 Italy",
                        notificationEnabled = false,
                        eventYear = 2026,
                    ),
                    onClick = {},
                    onToggleNotification = {},
                )
            }
        }
    }
}
