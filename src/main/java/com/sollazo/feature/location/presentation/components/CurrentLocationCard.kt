/*
 * Renders a UserLocation as a Material card showing a map thumbnail, name, address, coordinates in
 * degrees, minutes and seconds, altitude, the position source, a sky-quality badge and the current
 * time at the location. It has two layouts: a compact single row and a fuller layout with a
 * heading. The card fades and expands in when a location arrives and collapses when it becomes
 * null. Every action is an optional callback, and a null callback removes its overflow menu entry;
 * the advanced entries also need showAdvancedActions. A badge tap goes to the caller's handler if
 * one is given, otherwise it opens a Bortle info dialog whose open flag is local state. Two
 * private helpers build the coordinate text and pick the source label resource, and three previews
 * render the full, compact and null cases.
 */
package com.sollazo.feature.location.presentation.components

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.designsystem.component.MOBortleInfoDialog
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.component.MOLocationMapPreview
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R

import java.util.Locale

import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Draws nothing visible when location is null. Every callback receives the same location instance
 * that is being displayed. isFavorite is only read, never changed, so after onFavorite the caller
 * must pass the new value for the star and the menu label to flip.
 */
@Composable
fun CurrentLocationCard(
    location: UserLocation?,
    modifier: Modifier = Modifier,
    onClick: ((UserLocation) -> Unit)? = null,
    compact: Boolean = false,
    isFavorite: Boolean = false,
    onEdit: ((UserLocation) -> Unit)? = null,
    onFavorite: ((UserLocation) -> Unit)? = null,
    showAdvancedActions: Boolean = false,
    onComputeHorizon: ((UserLocation) -> Unit)? = null,
    onSkyQualityClick: ((UserLocation) -> Unit)? = null,
    onRecompute: ((UserLocation) -> Unit)? = null
) {
    // Menu open state has no remember keys, so it is not reset when a different location is passed
    // in; every menu entry sets it back to false before calling out. In the condition below, &&
    // binds tighter than ||, so the two advanced entries count only together with
    // showAdvancedActions, which matches the gates on the menu items themselves. onSkyQualityClick
    // plays no part in it.
    var menuExpanded by remember { mutableStateOf(false) }
    // The overflow menu is only shown when at least one of its entries is available
    val hasMenuItems = onEdit != null || onFavorite != null ||
        showAdvancedActions && onComputeHorizon != null || showAdvancedActions && onRecompute != null

    // The caller's modifier goes on the animated container rather than on the Card, so caller
    // padding or sizing also applies while the card animates in and out.
    AnimatedVisibility(
        visible = location != null,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // The parameter is checked again inside the content lambda so Kotlin can smart-cast it to
        // non-null for everything below; when location is null this block composes nothing.
        if (location != null) {
            val skyQuality = location.skyQuality
            // Keyed on id and coordinates, so an open Bortle dialog is closed when the card
            // switches to another location or the same one moves. It stays open when other fields,
            // such as the name or sky quality, change.
            var showBortleInfo by remember(location.id, location.latitude, location.longitude) {
                mutableStateOf(false)
            }

            // With onClick null the click handling is disabled outright, not just a no-op, so
            // there is no ripple and no click action for accessibility services.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .clickable(enabled = onClick != null) { onClick?.invoke(location) },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // The Box lets the overflow block near the end be aligned to the top-end corner,
                // drawn over whichever layout is chosen below.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Compact layout: one row holding a 56 dp map, a text column, and the local
                    // time on the right. The full layout in the else branch adds a heading, uses a
                    // 72 dp map and puts the time under the badge.
                    if (compact) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(56.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            ) {
                                MOLocationMapPreview(location.latitude, location.longitude)
                            }
                            // This Row takes the width left over after the map. Inside it the text
                            // column has weight 1, so the time column keeps its natural width and
                            // the text ellipsizes instead.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(2.dp)
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // weight(1f, fill = false) lets a long name shrink and
                                        // ellipsize so the address beside it still gets room,
                                        // while a short name keeps only its own width instead of
                                        // stretching.
                                        Text(
                                            text = location.name,
                                            modifier = Modifier.weight(1f, fill = false),
                                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                                            fontWeight = FontWeight.Bold,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = MaterialTheme.typography.titleMedium
                                        )
                                        // Copied into a local val so the null check can
                                        // smart-cast; a null address is simply left out of the
                                        // row.
                                        val address = location.address
                                        if (address != null) {
                                            Text(
                                                text = address,
                                                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }
                                    }
                                    // formatCoordinate is a plain function that resolves its
                                    // direction labels through context.getString, so it needs the
                                    // Context rather than stringResource.
                                    val context = LocalContext.current
                                    // Coordinates, altitude and where the position came from
                                    val details = buildString {
                                        // Example: latitude 48.2082, longitude 16.3738, altitude
                                        // 171.0 and source GPS give 48° 12' 29" with the north
                                        // label, then 16° 22' 25" with the east label, then 171m,
                                        // then the GPS label, all joined by " · ".
                                        append(formatCoordinate(location.latitude, context, true))
                                        append(" · ")
                                        append(formatCoordinate(location.longitude, context, false))
                                        // Altitude appears only when it is strictly positive, so
                                        // 0.0 and negative values are omitted. toInt truncates
                                        // toward zero, so 171.9 shows as 171m.
                                        if (location.altitude > 0.0) {
                                            append(" · ${location.altitude.toInt()}m")
                                        }
                                        append(" · ")
                                        // buildString takes an inline lambda, so calling the
                                        // composable stringResource inside it is allowed and runs
                                        // in this composable's scope.
                                        append(stringResource(sourceLabelRes(location.source)))
                                    }
                                    Text(
                                        text = details,
                                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.6f),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                    // Arguments are passed by position, so their order must match
                                    // the badge's parameter list: sky quality, modifier, two
                                    // colours derived from onPrimaryContainer at 10% and 82%
                                    // alpha, then the click handler.
                                    SkyQualityStatusBadge(
                                        location.skyQuality,
                                        Modifier.padding(top = 2.dp),
                                        MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.1f),
                                        MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.82f),
                                        {
                                            // A caller-supplied handler takes priority; only when
                                            // there is none does the tap open the local Bortle
                                            // dialog declared below.
                                            if (onSkyQualityClick != null) {
                                                onSkyQualityClick(location)
                                            } else {
                                                showBortleInfo = true
                                            }
                                        }
                                    )
                                }
                                // Local time and zone name at the location, null if the zone is invalid
                                val localTime = remember(location.timeZoneId) {
                                    // Because remember is keyed only on the zone id, the HH:mm
                                    // value is computed once and does not advance as the clock
                                    // runs. It changes only when the zone id changes or the card
                                    // enters composition again.
                                    try {
                                        // An unknown zone id makes forID throw. The catch turns
                                        // any failure into null, so the time column is left out
                                        // instead of composition failing.
                                        val zone = DateTimeZone.forID(location.timeZoneId)
                                        val now = DateTime(zone)
                                        // The pair holds the 24-hour time, such as "21:05", and
                                        // the zone's short name for the current instant in the
                                        // device's default locale.
                                        DateTimeFormat.forPattern("HH:mm").print(now) to
                                            zone.getShortName(now.millis, Locale.getDefault())
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                                // Destructured only after the null check; an invalid zone shows no
                                // time at all rather than a placeholder.
                                if (localTime != null) {
                                    val (time, zoneName) = localTime
                                    // End alignment keeps the time and the zone name flush with
                                    // the right edge of the compact row.
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(2.dp),
                                        horizontalAlignment = Alignment.End
                                    ) {
                                        Text(
                                            text = time,
                                            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.9f),
                                            fontWeight = FontWeight.Medium,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                        Text(
                                            text = zoneName,
                                            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.6f),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // The full layout stacks a heading above a row holding the larger map and
                        // the text column.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp)
                        ) {
                            // The heading appears only in this layout; the compact row has no room
                            // for it.
                            Text(
                                text = stringResource(R.string.CurrentLocation),
                                modifier = Modifier.padding(bottom = 8.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelLarge
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(72.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                ) {
                                    MOLocationMapPreview(location.latitude, location.longitude)
                                }
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    // Here the name has its own line, so it needs no weight,
                                    // unlike the compact row where it shares a line with the
                                    // address.
                                    Text(
                                        text = location.name,
                                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                                        fontWeight = FontWeight.Bold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.titleLarge
                                    )
                                    val address = location.address
                                    if (address != null) {
                                        Text(
                                            text = address,
                                            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                    // The details string repeats the compact branch exactly, so
                                    // any change to its format has to be made in both places; only
                                    // the text alpha differs.
                                    val context = LocalContext.current
                                    // Coordinates, altitude and where the position came from
                                    val details = buildString {
                                        append(formatCoordinate(location.latitude, context, true))
                                        append(" · ")
                                        append(formatCoordinate(location.longitude, context, false))
                                        if (location.altitude > 0.0) {
                                            append(" · ${location.altitude.toInt()}m")
                                        }
                                        append(" · ")
                                        append(stringResource(sourceLabelRes(location.source)))
                                    }
                                    Text(
                                        text = details,
                                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                    SkyQualityStatusBadge(
                                        location.skyQuality,
                                        Modifier.padding(top = 2.dp),
                                        MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.1f),
                                        MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.82f),
                                        {
                                            if (onSkyQualityClick != null) {
                                                onSkyQualityClick(location)
                                            } else {
                                                showBortleInfo = true
                                            }
                                        }
                                    )
                                    // Local time and zone name at the location, null if the zone is invalid
                                    val localTime = remember(location.timeZoneId) {
                                        // The same calculation as in the compact branch. Only one
                                        // branch is composed at a time, so it runs once per card
                                        // and keeps the same fallback to null.
                                        try {
                                            val zone = DateTimeZone.forID(location.timeZoneId)
                                            val now = DateTime(zone)
                                            DateTimeFormat.forPattern("HH:mm").print(now) to
                                                zone.getShortName(now.millis, Locale.getDefault())
                                        } catch (e: Exception) {
                                            null
                                        }
                                    }
                                    if (localTime != null) {
                                        val (time, zoneName) = localTime
                                        // In this layout the time and zone name sit inline as
                                        // "time · zone", with the zone name not limited to one
                                        // line.
                                        Row(
                                            modifier = Modifier.padding(top = 2.dp),
                                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                text = time,
                                                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.9f),
                                                fontWeight = FontWeight.Medium,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                            Text(
                                                text = "·",
                                                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                            Text(
                                                text = zoneName,
                                                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The horizon and favourite indicator icons sit inside this check too, so a
                    // card with no menu entries shows neither icon even when isFavorite or
                    // hasHorizon is true.
                    if (hasMenuItems) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The horizon marker needs both the advanced mode and a horizon
                                // already computed for this location.
                                if (showAdvancedActions && location.hasHorizon) {
                                    Icon(
                                        Icons.Filled.Landscape,
                                        stringResource(R.string.horizon_computed),
                                        Modifier
                                            .size(16.dp)
                                            .padding(end = 2.dp),
                                        nightAwareNeutral(Color(0xFF5FD8DD), true)
                                    )
                                }
                                // The star reflects the caller's isFavorite flag, not any property
                                // of the location itself.
                                if (isFavorite) {
                                    Icon(
                                        Icons.Filled.Star,
                                        stringResource(R.string.favorite),
                                        Modifier
                                            .size(16.dp)
                                            .padding(end = 2.dp),
                                        nightAwareNeutral(Color(0xFFFFD700), true)
                                    )
                                }
                                // The button only opens the menu; closing is left to the dismiss
                                // handler and to each item.
                                IconButton(
                                    onClick = { menuExpanded = true },
                                    modifier = Modifier.size(32.dp)
                                ) {
                                    // No content description is set, so screen readers get no
                                    // label for this button.
                                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                                }
                            }
                            // Arguments by position: the expanded flag, then a dismiss handler
                            // that closes the menu.
                            MODropdownMenu(menuExpanded, { menuExpanded = false }) {
                                // Each entry is shown only when its callback is non-null. Each one
                                // closes the menu first and then calls back with the displayed
                                // location.
                                if (onEdit != null) {
                                    MODropdownMenuItem(
                                        text = { Text(stringResource(R.string.edit)) },
                                        onClick = {
                                            menuExpanded = false
                                            onEdit(location)
                                        },
                                        leadingIcon = { Icon(Icons.Filled.Edit, contentDescription = null) }
                                    )
                                }
                                // The label, icon and tint all switch on isFavorite. The card
                                // itself does not toggle that flag, so the entry keeps its old
                                // state until the caller passes a new one.
                                if (onFavorite != null) {
                                    MODropdownMenuItem(
                                        text = {
                                            Text(
                                                if (isFavorite) {
                                                    stringResource(R.string.remove_from_favorites)
                                                } else {
                                                    stringResource(R.string.add_to_favorites)
                                                }
                                            )
                                        },
                                        onClick = {
                                            menuExpanded = false
                                            onFavorite(location)
                                        },
                                        leadingIcon = {
                                            val tint = if (isFavorite) {
                                                nightAwareNeutral(Color(0xFFFFD700), true)
                                            } else {
                                                MaterialTheme.colorScheme.onPrimaryContainer
                                            }
                                            Icon(
                                                if (isFavorite) Icons.Filled.Star else Icons.Outlined.StarOutline,
                                                null,
                                                Modifier.size(20.dp),
                                                tint
                                            )
                                        }
                                    )
                                }
                                // This entry and the horizon entry below also need
                                // showAdvancedActions, matching the advanced terms in
                                // hasMenuItems.
                                if (showAdvancedActions && onRecompute != null) {
                                    MODropdownMenuItem(
                                        text = { Text(stringResource(R.string.sky_quality_recompute_from_map)) },
                                        onClick = {
                                            menuExpanded = false
                                            onRecompute(location)
                                        },
                                        leadingIcon = { Icon(Icons.Filled.Refresh, contentDescription = null) }
                                    )
                                }
                                // The label reads as recompute when a horizon already exists and
                                // as compute otherwise; both call the same callback.
                                if (showAdvancedActions && onComputeHorizon != null) {
                                    MODropdownMenuItem(
                                        text = {
                                            Text(
                                                if (location.hasHorizon) {
                                                    stringResource(R.string.horizon_recompute)
                                                } else {
                                                    stringResource(R.string.horizon_compute)
                                                }
                                            )
                                        },
                                        onClick = {
                                            menuExpanded = false
                                            onComputeHorizon(location)
                                        },
                                        leadingIcon = { Icon(Icons.Filled.Landscape, contentDescription = null) }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The dialog sits outside the Card but inside the non-null branch, so it is composed
            // for every shown location, and showBortleInfo alone decides whether it is open. A
            // null estimate passes null for both the source label and the surroundings.
            val estimate = skyQuality.estimate
            // isAutomatic is true only when the mode is AUTOMATIC_LOCATION and an effective Bortle
            // value exists; automatic mode without a value counts as not automatic.
            MOBortleInfoDialog(
                showBortleInfo,
                { showBortleInfo = false },
                resolveBortleClass(skyQuality),
                isAutomatic = skyQuality.mode == SkyQualityMode.AUTOMATIC_LOCATION &&
                    skyQuality.effectiveBortle != null,
                sourceLabel = estimate?.sourceLabel,
                surroundingsAnalysis = estimate?.surroundings,
                mapContent = {
                    BortleLightPollutionMapPreview(location.latitude, location.longitude)
                },
                actionLabel = stringResource(R.string.sky_quality_recompute_from_map),
                onAction = if (showAdvancedActions && onRecompute != null) {
                    {
                        // The dialog is closed before the recompute callback runs, so it is not
                        // left open over whatever that callback triggers.
                        showBortleInfo = false
                        onRecompute(location)
                    }
                } else {
                    // With no advanced mode or no recompute callback the action is null, while the
                    // label is still passed every time.
                    null
                }
            )
        }
    }
}

/**
 * Default arguments: full layout, no callbacks, so the card is not clickable and shows no menu,
 * star or horizon marker.
 */
@Preview
@Composable
fun CurrentLocationCardPreview() {
    MaterialTheme {
        CurrentLocationCard(
            location = UserLocation(
                id = 1,
                name = "Observatory Hill",
                latitude = 48.2082,
                longitude = 16.3738,
                altitude = 171.0,
                source = LocationSource.GPS
            )
        )
    }
}

/**
 * The same sample location in the compact single-row layout.
 */
@Preview
@Composable
fun CurrentLocationCardCompactPreview() {
    MaterialTheme {
        CurrentLocationCard(
            location = UserLocation(
                id = 1,
                name = "Observatory Hill",
                latitude = 48.2082,
                longitude = 16.3738,
                altitude = 171.0,
                source = LocationSource.GPS
            ),
            compact = true
        )
    }
}

/**
 * With a null location AnimatedVisibility stays hidden, so this preview renders nothing; it checks
 * that the null case composes without errors.
 */
@Preview
@Composable
fun CurrentLocationCardNullPreview() {
    MaterialTheme {
        CurrentLocationCard(location = null)
    }
}

/** Formats a coordinate as degrees, minutes and seconds followed by the compass direction. */
private fun formatCoordinate(coord: Double, context: android.content.Context, isLatitude: Boolean): String {
    // The sign is dropped here and used again only to pick the direction label.
    val absolute = abs(coord)
    // toInt truncates, so each part is floored, not rounded. 48.2082 gives 48°, then 0.2082 × 60 =
    // 12.492 gives 12', then 0.492 × 60 = 29.52 gives 29". A fraction close to 60 seconds never
    // carries into the minutes.
    val deg = absolute.toInt()
    val minFull = (absolute - deg) * 60
    val min = minFull.toInt()
    val sec = ((minFull - min) * 60).toInt()

    // Zero counts as north or east, because only strictly negative values choose south or west.
    val direction = when {
        isLatitude && coord >= 0 -> context.getString(R.string.direction_north)
        isLatitude && coord < 0 -> context.getString(R.string.direction_south)
        !isLatitude && coord >= 0 -> context.getString(R.string.direction_east)
        else -> context.getString(R.string.direction_west)
    }
    // Minutes and seconds are zero-padded to two digits and degrees are not. For example, a
    // latitude of -33.5 becomes 33° 30' 00" followed by the south label.
    return "$deg° ${min.toString().padStart(2, '0')}' ${sec.toString().padStart(2, '0')}\" $direction"
}

@StringRes
private fun sourceLabelRes(source: LocationSource): Int = when (source) {
    LocationSource.GPS -> R.string.location_source_gps
    LocationSource.WIFI -> R.string.location_source_wifi
    LocationSource.MAP -> R.string.location_source_map
    LocationSource.DATABASE -> R.string.location_source_database
    LocationSource.UNKNOWN -> R.string.location_source_unknown
}
