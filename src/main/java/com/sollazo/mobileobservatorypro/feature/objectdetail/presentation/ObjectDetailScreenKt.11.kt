/*
 * Renders parts of the object detail screen with Jetpack Compose: a scrolling list holding the
 * object's events card, a detail view for a selected event, and a strip for stepping to the
 * previous or next object in a list. The composables read values from State holders and pass
 * ObjectDetailViewModel method references down as callbacks, so user actions go back to the
 * ViewModel. A helper records the first position at which each key appears, while a shared counter
 * advances on every call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.feature.events.presentation.components.ObjectEventsCard
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.StatefulEventDetailScreen
import kotlin.jvm.internal.Ref

/** Full-size list that shows the events card of the current object. */
@Composable
private fun BoxScope.ObjectEventsList(
    listState: LazyListState,
    eventsState: State<ObjectEventsUiState>,
    viewModel: ObjectDetailViewModel
) {
    // The list holds a single item, so listState tracks scrolling within the card. Reading
    // eventsState.value inside the item recomposes that item when the events state changes.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        item {
            // The values 100 and false are passed by position, and their meaning is defined by
            // ObjectEventsCard. Event clicks and the show-all action go to the ViewModel as method
            // references.
            ObjectEventsCard(
                eventsState.value,
                Modifier.fillMaxWidth(),
                100,
                false,
                viewModel::onEventClick,
                viewModel::onShowAllEvents
            )
        }
    }
}

/** Detail view of the selected event; shows nothing while no event is selected. */
@Composable
private fun AnimatedVisibilityScope.SelectedEventDetail(
    selectedEvent: MutableState<EventUiModel?>,
    viewModel: ObjectDetailViewModel,
    onNavigate: (String, String) -> Unit,
    uiState: State<ObjectDetailUiState>
) {
    // The selection is copied to a local so that the null check and the later uses see the same
    // value. This also lets the smart cast to non-null apply.
    val event = selectedEvent.value
    if (event != null) {
        // The bitmaps and the extras flag come from the screen-wide UI state, not from the event.
        // A new uiState value therefore recomposes this detail even when the selected event has
        // not changed.
        val eventDetailBitmap = uiState.value.eventDetailBitmap
        val eventDetailSecondaryBitmap = uiState.value.eventDetailSecondaryBitmap
        val showEventDetailExtras = uiState.value.showEventDetailExtras
        // The reminder action is only offered for events that support it
        val onSetReminder = if (event.canSetReminder) viewModel::onSetReminder else null
        // The first four callbacks are passed by position, so their order must match the parameter
        // list of StatefulEventDetailScreen.
        StatefulEventDetailScreen(
            event,
            viewModel::onEventDetailDismissed,
            viewModel::onEventFavoriteToggled,
            viewModel::onEventShared,
            viewModel::onEventObjectSelected,
            onSetReminder = onSetReminder,
            primaryBitmap = eventDetailBitmap,
            secondaryBitmap = eventDetailSecondaryBitmap,
            showExtras = showEventDetailExtras,
            onNavigate = onNavigate
        )
    }
}

/**
 * Records the current position for [key] unless the key is null or already known;
 * the position advances on every call.
 */
private fun registerFirstIndex(indices: MutableMap<String, Int>, position: Ref.IntRef, key: String?) {
    // Example: starting with an empty map and position 0, the keys "a", null, "a", "b" record a→0
    // and b→3. The null and the repeated "a" add nothing but still use positions 1 and 2.
    if (key != null && !indices.containsKey(key)) {
        indices[key] = position.element
    }
    // The increment sits outside the if, so the counter includes calls whose key was skipped.
    position.element++
}

/** Strip with links to the previous and next object of the list and a position counter in between. */
@Composable
private fun ObjectListNavigationStrip(
    previousName: String?,
    nextName: String?,
    currentIndex: Int,
    totalCount: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The strip has a fixed 36 dp height. The two side rows share the remaining width through
    // weight(1f), which keeps the counter centered whatever the names' lengths.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(backgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clickability follows previousName. With no previous object, this side is inert and empty
        // but still takes its weighted share of the width.
        Row(
            modifier = Modifier
                .weight(1.0f)
                .clickable(enabled = previousName != null, onClick = onPrevious)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (previousName != null) {
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MOColors.textSecondary
                )
                // weight with fill = false lets a short name use only its own width. A long name
                // is cut with an ellipsis to fit beside the icon.
                Text(
                    previousName,
                    modifier = Modifier.weight(1.0f, fill = false),
                    color = MOColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // currentIndex is zero-based but shown one-based. For example, index 0 of 12 passes 1 and
        // 12 to the format string.
        Text(
            stringResource(R.string.object_list_nav_counter, currentIndex + 1, totalCount),
            color = MOColors.textSecondary,
            style = MaterialTheme.typography.labelSmall
        )
        // This row mirrors the previous side using End arrangement, with the text placed before
        // the right arrow so the name ends against the icon.
        Row(
            modifier = Modifier
                .weight(1.0f)
                .clickable(enabled = nextName != null, onClick = onNext)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (nextName != null) {
                Text(
                    nextName,
                    modifier = Modifier.weight(1.0f, fill = false),
                    color = MOColors.textSecondary,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MOColors.textSecondary
                )
            }
        }
    }
}
