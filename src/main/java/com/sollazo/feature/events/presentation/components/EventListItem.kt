/*
 * Draws one row of an event list in Compose: a fixed icon column, a text column with title,
 * description, observability line and optional saved-from line, and a top-end stack holding a
 * visibility dot and optional favorite, notification and edit buttons. EventListItem builds the
 * row from an EventUiModel plus flags, and whether each optional callback is non-null decides
 * which controls appear. VisibilityBadge turns the model's visibility fields into a
 * VisibilityState and colours a dot by that state. The row's own click handler repeats the same
 * precedence, so the state it reports matches the dot. The private buildEventDescriptionText
 * chooses between a plain string and the design-system description builder.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.EventDescriptionData
import com.sollazo.designsystem.component.buildEventDescriptionText
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.events.presentation.EventObservability
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.core.resources.R

@Composable
fun EventListItem(
    model: EventUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    plainDescription: Boolean = false,
    savedFrom: String? = null,
    isFavorite: Boolean = false,
    isNotificationEnabled: Boolean = false,
    onFavoriteClick: (() -> Unit)? = null,
    onNotificationClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    onVisibilityClick: ((VisibilityState) -> Unit)? = null
) {
    // The suggested observation time wins over the event's own dateTime when it is non-null. This
    // value only feeds the "observable at" / "not observable at" line.
    val observableTime = model.suggestedObservationTimeText ?: model.dateTime
    val objectId = model.celestialObject1Id
    val eventType = model.eventType

    // Both conditions must hold: the event type string and an object id of "-1". When true, the
    // row ignores clicks, the text column drops its 48dp end padding, and the observability line
    // and the whole badge and button stack are left out.
    val isArtificialSatelliteDbProblem =
        eventType == "ArtificialSatelliteDatabaseProblem" && objectId == "-1"

    // The background is chosen directly from the red-filter composition local. Every other colour
    // below goes through nightAwareNeutral(true).
    val bgColor = if (LocalRedFilterState.current.enabled) Color(0xFF180507) else Color(0xFF1E2A3A)
    val descriptionColor = Color(0xFFCCCCCC).nightAwareNeutral(true)
    val titleColor = Color(0xFFE6E6E6).nightAwareNeutral(true)
    val observableColor = Color(0xFF9AA4AF).nightAwareNeutral(true)
    val savedFromColor = Color(0xFF757575).nightAwareNeutral(true)

    // The problem row gets a bare Modifier, so no click handling is attached. Otherwise
    // combinedClickable is used only when a long-click callback exists, and plain clickable is
    // used when it does not. This means onClick is never reached on the problem row.
    val clickableModifier = if (isArtificialSatelliteDbProblem) {
        Modifier
    } else {
        if (onLongClick != null) {
            Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick)
        } else {
            Modifier.clickable(onClick = onClick)
        }
    }

    // A Box is used so the badge stack can be aligned TopEnd over the Row instead of taking part
    // in its layout.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(bgColor, RectangleShape)
            .then(clickableModifier)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon column is fixed at 48dp, matching the 48dp end padding of the text column.
            // A secondary icon, when present, stacks under the primary one.
            Column(
                modifier = Modifier.width(48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Type Icon
                val iconId = model.iconRes.takeIf { it != 0 } ?: R.drawable.icon_events
                // An iconRes of 0 is treated as "no icon" and replaced by the generic events
                // drawable, so painterResource never receives 0. The secondary icon below follows
                // the same rule, but it is skipped instead of replaced.
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = model.celestialObject1,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(4.dp)
                )

                // Special Icon
                model.iconRes2?.takeIf { it != 0 }?.let { secondaryIconId ->
                    Image(
                        painter = painterResource(id = secondaryIconId),
                        contentDescription = model.celestialObject2 ?: "",
                        modifier = Modifier
                            .size(48.dp)
                            .padding(4.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Column for Title, Desc, Observable
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = if (isArtificialSatelliteDbProblem) 0.dp else 48.dp)
            ) {
                // The title is capped at two lines with an ellipsis. The description below has no
                // line limit, so long descriptions make the row taller.
                Text(
                    text = model.title,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // This resolves to the private overload at the end of this file, because it takes
                // an EventUiModel and a Boolean.
                val description = buildEventDescriptionText(model, plainDescription)
                Text(
                    text = description,
                    color = descriptionColor,
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )

                // The text depends only on isVisible, not on the finer observability fields the
                // badge uses. So a row blocked by the local horizon still reads "observable at".
                if (!isArtificialSatelliteDbProblem) {
                    val observableText = if (model.isVisible) {
                        stringResource(com.sollazo.mobileobservatory.R.string.ObservableAt, observableTime)
                    } else {
                        stringResource(com.sollazo.mobileobservatory.R.string.NotObservableAt, observableTime)
                    }
                    Text(
                        text = observableText,
                        color = observableColor,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // The saved-from line appears only when the caller passes a location string. A
                // null value hides the row entirely, pin icon included.
                if (savedFrom != null) {
                    Row(
                        modifier = Modifier.padding(top = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Place,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = savedFromColor
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(com.sollazo.mobileobservatory.R.string.SavedFrom, savedFrom),
                            color = savedFromColor,
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }

        // Visibility Badges
        if (!isArtificialSatelliteDbProblem) {
            // This overlay sits in the 48dp space reserved by the text column's end padding, so it
            // doesn't cover text.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 4.dp)
            ) {
                // The favorite button needs only its callback. The notification and edit buttons
                // also require isFavorite. For example, with isFavorite=false and all three
                // callbacks supplied, only the outlined heart is shown.
                val showFavorite = onFavoriteClick != null
                val showNotification = isFavorite && onNotificationClick != null
                val showEdit = isFavorite && onEditClick != null

                Column(
                    modifier = Modifier.align(Alignment.TopEnd),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // This 32dp box is the touch target for the 12dp dot. The badge itself gets no
                    // onClick here, so taps are handled by this box.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .let { mod ->
                                if (onVisibilityClick != null) {
                                    mod.clickable {
                                        // Checks run in the same order as in VisibilityBadge. Not
                                        // visible wins first, then a local-horizon block, then
                                        // challenging twilight optics, then visibility only at
                                        // another time. So a visible, horizon-blocked event with
                                        // challenging optics reports BLOCKED_BY_LOCAL_HORIZON.
                                        onVisibilityClick(
                                            when {
                                                !model.isVisible -> VisibilityState.NOT_VISIBLE
                                                model.isBlockedByLocalHorizonAtSuggestedTime -> VisibilityState.BLOCKED_BY_LOCAL_HORIZON
                                                model.observability == EventObservability.CHALLENGING_TWILIGHT_OPTICS -> VisibilityState.CHALLENGING_TWILIGHT_OPTICS
                                                !model.isVisibleAtEventTime -> VisibilityState.VISIBLE_AT_OTHER_TIME
                                                else -> VisibilityState.VISIBLE_AT_EVENT_TIME
                                            }
                                        )
                                    }
                                } else mod
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        VisibilityBadge(
                            visible = model.isVisible,
                            observability = model.observability,
                            isVisibleAtEventTime = model.isVisibleAtEventTime,
                            blockedByLocalHorizon = model.isBlockedByLocalHorizonAtSuggestedTime
                        )
                    }

                    // The 4dp gap is added only when at least one button follows. A row with just
                    // the dot gets no trailing space.
                    if (showFavorite || showNotification || showEdit) {
                        Spacer(modifier = Modifier.size(4.dp))
                    }

                    if (showFavorite) {
                        // showFavorite is true only when onFavoriteClick is
                        // non-null. The same holds for the notification and edit buttons below.
                        IconButton(onClick = onFavoriteClick, modifier = Modifier.size(32.dp)) {
                            // Icon shape, accessibility text and tint all switch together on
                            // isFavorite. The description names the action a tap would take, not
                            // the current state.
                            val imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder
                            val iconDescription = if (isFavorite) {
                                stringResource(com.sollazo.mobileobservatory.R.string.RemoveFromFavorites)
                            } else {
                                stringResource(com.sollazo.mobileobservatory.R.string.AddToFavorites)
                            }

                            val tint = if (isFavorite) {
                                Color(0xFFE91E63)
                            } else {
                                Color(0xFF888888).nightAwareNeutral(true)
                            }

                            Icon(
                                imageVector = imageVector,
                                contentDescription = iconDescription,
                                modifier = Modifier.size(16.dp),
                                tint = tint
                            )
                        }
                    }

                    // This branch runs only for favorited events, because showNotification
                    // includes isFavorite. The bell's fill, description and tint follow
                    // isNotificationEnabled.
                    if (showNotification) {
                        IconButton(onClick = onNotificationClick, modifier = Modifier.size(32.dp)) {
                            val imageVector = if (isNotificationEnabled) Icons.Filled.Notifications else Icons.Outlined.Notifications
                            val iconDescription = if (isNotificationEnabled) {
                                stringResource(com.sollazo.mobileobservatory.R.string.DisableNotification)
                            } else {
                                stringResource(com.sollazo.mobileobservatory.R.string.EnableNotification)
                            }

                            val tint = if (isNotificationEnabled) {
                                Color(0xFFFFC107)
                            } else {
                                Color(0xFF888888).nightAwareNeutral(true)
                            }

                            Icon(
                                imageVector = imageVector,
                                contentDescription = iconDescription,
                                modifier = Modifier.size(16.dp),
                                tint = tint
                            )
                        }
                    }

                    // Like the notification button, the edit button exists only for favorited
                    // events with a callback.
                    if (showEdit) {
                        IconButton(onClick = onEditClick, modifier = Modifier.size(32.dp)) {
                            Icon(Icons.Filled.Place, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}

/**
 * When no observability is passed, it defaults from visible: NORMAL if true, NOT_VISIBLE if false.
 * isVisibleAtEventTime has no default and must always be given.
 */
@Composable
fun VisibilityBadge(
    visible: Boolean,
    modifier: Modifier = Modifier,
    observability: EventObservability = if (visible) EventObservability.NORMAL else EventObservability.NOT_VISIBLE,
    isVisibleAtEventTime: Boolean,
    blockedByLocalHorizon: Boolean = false,
    onClick: ((VisibilityState) -> Unit)? = null
) {
    // Earlier branches take priority. For example, visible=false yields NOT_VISIBLE even when the
    // horizon flag is also set. Only a visible, unblocked, non-twilight event that is visible at
    // event time reaches VISIBLE_AT_EVENT_TIME.
    val visibilityState = when {
        !visible -> VisibilityState.NOT_VISIBLE
        blockedByLocalHorizon -> VisibilityState.BLOCKED_BY_LOCAL_HORIZON
        observability == EventObservability.CHALLENGING_TWILIGHT_OPTICS -> VisibilityState.CHALLENGING_TWILIGHT_OPTICS
        !isVisibleAtEventTime -> VisibilityState.VISIBLE_AT_OTHER_TIME
        else -> VisibilityState.VISIBLE_AT_EVENT_TIME
    }
    // Badge colour follows the declaration order of VisibilityState
    val color = when (visibilityState.ordinal) {
        // The mapping keys on ordinal, so reordering or inserting VisibilityState entries changes
        // colours without a compile error. Ordinals 0 to 3 get explicit colours, and every ordinal
        // from 4 upward falls to the last colour.
        0 -> Color(0xFF4CAF50)
        1 -> Color(0xFFFF8A65)
        2 -> Color(0xFFFFA726)
        3 -> Color(0xFFFFC107)
        else -> Color(0xFFF44336)
    }

    // clip(CircleShape) comes before the rectangular background, so the fill is cut to a circle.
    // The 1dp border is drawn with its own circle shape.
    Box(
        modifier = modifier
            .size(12.dp)
            .clip(CircleShape)
            .background(color, RectangleShape)
            .border(1.dp, Color(0xFF333333), CircleShape)
            .let { mod ->
                if (onClick != null) {
                    // The callback receives the state computed above, so a caller sees the same
                    // state that chose the colour.
                    mod.clickable { onClick(visibilityState) }
                } else mod
            }
    )
}

/**
 * Each preview wraps an empty content lambda in MOTheme, so none of them renders an EventListItem.
 */
@Preview
@Composable
fun EventListItemConjunctionPreview() {
    MOTheme(true) {}
}

@Preview
@Composable
fun EventListItemNotVisiblePreview() {
    MOTheme(true) {}
}

@Preview
@Composable
fun EventListItemOppositionPreview() {
    MOTheme(true) {}
}

@Preview
@Composable
fun EventListItemFavoriteNotificationPreview() {
    MOTheme(true) {}
}

@Preview
@Composable
fun EventListItemWithIconsPreview() {
    MOTheme(true) {}
}

@Preview
@Composable
fun EventListMultiplePreview() {
    MOTheme(true) {}
}

/**
 * This private overload shares its name with the imported design-system function. Kotlin picks one
 * by argument types: (EventUiModel, Boolean) comes here, and EventDescriptionData goes to the
 * imported one.
 */
@Composable
private fun buildEventDescriptionText(
    model: EventUiModel,
    plainDescription: Boolean
): AnnotatedString = if (plainDescription) {
    // The plain option wraps the raw description with no styling, skipping the object names and
    // distance data below.
    AnnotatedString(model.description)
} else {
    // The arguments are passed by position, so their order must match the EventDescriptionData
    // constructor. The fourth argument only records whether iconRes2 is non-null.
    buildEventDescriptionText(
        EventDescriptionData(
            model.description,
            model.celestialObject1,
            model.celestialObject2,
            model.iconRes2 != null,
            model.angularDistance,
            model.isOccultation,
            model.isVeryClose,
        )
    )
}
