/*
 * Renders the events panel for one observed object from an ObjectEventsUiState. It shows exactly
 * one of four states: an error message with a retry button, a shimmering skeleton, an empty-state
 * text, or a list of day cards, checked in that order. Before the events reach DayEventsCard,
 * their total across all day groups is capped, and each row tap is mapped back to its EventUiModel
 * for onEventClick. The same content is either wrapped in MOCard with a title, subtitle and
 * progress, or placed in a plain Column when showCard is false.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.mobileobservatory.R

// Компонент скелетона одного события
@Composable
private fun EventSkeletonItem() {
    // The transition runs for as long as this item stays in composition and drives the gradient
    // offset below.
    val infiniteTransition = rememberInfiniteTransition(label = "shimmer")
    // shimmerProgress climbs from 0 to 1 over 1200 ms, then jumps back to 0 because of
    // RepeatMode.Restart rather than running backwards.
    val shimmerProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerProgress"
    )
    
    // These are fixed colours rather than MaterialTheme colours, so the skeleton keeps these tones
    // under any theme.
    val shimmerColor = androidx.compose.ui.graphics.Color(0xFF3A3A4A)
    val shimmerHighlight = androidx.compose.ui.graphics.Color(0xFF4A4A5A)
    
    // The gradient is 1000 px wide and slides 1000 px per cycle. At progress 0 it runs from x =
    // -500 to 500, at 0.5 from 0 to 1000, and at 1 from 500 to 1500, with the highlight colour at
    // its middle.
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(
            shimmerColor,
            shimmerHighlight,
            shimmerColor
        ),
        start = Offset(
            x = shimmerProgress * 1000f - 500f,
            y = 0f
        ),
        end = Offset(
            x = shimmerProgress * 1000f + 500f,
            y = 0f
        )
    )
    
    // The layout mirrors an event row: a 40.dp circle followed by two bar shapes that share the
    // remaining width through weight(1f).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Круглый скелетон (40.dp)
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    brush = shimmerBrush,
                    shape = CircleShape
                )
        )
        
        Spacer(modifier = Modifier.width(12.dp))
        
        // Текстовый блок с двумя скелетон-линиями
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First skeleton line (~70% width, 16.dp height)
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(16.dp)
                    .background(
                        brush = shimmerBrush,
                        shape = RoundedCornerShape(4.dp)
                    )
            )
            
            Spacer(modifier = Modifier.height(8.dp))
            
            // Second skeleton line (~50% width, 12.dp height)
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(12.dp)
                    .background(
                        brush = shimmerBrush,
                        shape = RoundedCornerShape(4.dp)
                    )
            )
        }
    }
}

// Компонент скелетона для списка событий
@Composable
private fun EventsSkeletonLoader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Three placeholder rows are shown no matter how many events later arrive.
        repeat(3) {
            EventSkeletonItem()
        }
    }
}

/**
 * Таблица событий для одного объекта с поддержкой группировки по дням.
 *
 * @param state UI состояние
 * @param onEventClick Callback при клике на событие
 * @param onRetry Callback при повторной попытке загрузки
 * @param modifier Modifier
 */
@Composable
fun ObjectEventsCard(
    state: ObjectEventsUiState,
    modifier: Modifier = Modifier,
    maxEventsPerGroup: Int = 6,
    showCard: Boolean = true,
    onEventClick: (EventUiModel) -> Unit = {},
    onRetry: () -> Unit = {},
    expandedIds: Set<String> = emptySet(),
    selectedIds: Set<String> = emptySet(),
    onEventAction: ((EventUiModel) -> Unit)? = null,
    onEventDetails: ((EventUiModel) -> Unit)? = null
) {
    // progress may be null; in that case no subtitle is built and MOCard receives a null progress
    // value.
    val progress = state.progress
    
    // With an object name, the title is the formatted resource that contains it; otherwise it is
    // the generic Events string.
    val title = state.objectName?.let { objectName ->
        stringResource(R.string.object_events_title_with_name, objectName)
    } ?: stringResource(R.string.Events)

    // Subtitle shows the current object while loading
    val subtitle = if (state.isLoading && progress != null) {
        // An empty currentObject becomes null, so a blank subtitle is never passed to the card.
        progress.currentObject?.takeIf { it.isNotEmpty() }
    } else null

    // Контент карточки
    val cardContent: @Composable () -> Unit = {
        when {
            // The error branch comes first, so it wins even while loading or when day groups are
            // already present.
            state.errorMessage != null -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.object_events_error),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Button(onClick = onRetry) {
                    }
                }
            }

            // The skeleton appears only when there is nothing to show yet. A reload that already
            // has groups falls through to the list, while MOCard still receives isLoading.
            state.isLoading && state.dayGroups.isEmpty() -> {
                EventsSkeletonLoader()
            }

            state.dayGroups.isEmpty() -> {
                // A message supplied by the state overrides the default empty text.
                val emptyMessage = state.emptyStateMessage
                    ?: stringResource(R.string.object_events_empty)
                Text(
                    text = emptyMessage,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            else -> {
                // Limits the total number of events across the day groups
                val limitedDayGroups = remember(state.dayGroups, maxEventsPerGroup) {
                    // A maxEventsPerGroup of zero or less disables the limit, and every group is
                    // passed through unchanged.
                    if (maxEventsPerGroup > 0) {
                        // k is a budget shared by all groups in list order, so the limit applies
                        // to the total number of events, not to each group separately.
                        var k = maxEventsPerGroup
                        state.dayGroups.mapNotNull { group ->
                            if (k <= 0) return@mapNotNull null
                            // Example with a limit of 6 and groups of 4, 3 and 2 events: the first
                            // group keeps 4 (k becomes 2), the second keeps 2 (k becomes 0), and
                            // the third is dropped by mapNotNull. A group with no events, reached
                            // while k is still positive, is kept with an empty list.
                            val c = if (group.events.size >= k) k else group.events.size
                            val subset = group.events.take(c)
                            k -= c
                            // copy keeps the day's date and its sun and moon fields, and only
                            // swaps in the trimmed event list.
                            group.copy(events = subset)
                        }
                    } else {
                        state.dayGroups
                    }
                }
                // The wrapper is rebuilt when the visible groups or the callback change, and it
                // forwards the event unchanged to onEventClick.
                val onEventClickLimited = remember(limitedDayGroups, onEventClick) {
                    { info: EventUiModel ->
                        onEventClick(info)
                    }
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every day card is forced open. expandedIds is passed as highlighted ids and
                    // does not control expansion; a row tap is resolved by id within that day's
                    // events only.
                    limitedDayGroups.forEach { dayGroup ->
                        DayEventsCard(
                            title = dayGroup.date,
                            sunrise = dayGroup.sunRise,
                            sunset = dayGroup.sunSet,
                            moonrise = dayGroup.moonRise,
                            moonset = dayGroup.moonSet,
                            moonIconRes = dayGroup.moonPhaseIcon,
                            events = dayGroup.events,
                            expanded = true,
                            // A tap on a row opens that event.
                            onToggle = { id -> dayGroup.events.firstOrNull { it.id == id }?.let(onEventClickLimited) },
                            selectedIds = selectedIds,
                            highlightedIds = expandedIds,
                            onEventClick = onEventDetails,
                            onSelectedEventAction = onEventAction,
                        )
                    }
                }
            }
        }
    }

    // Условный рендеринг в зависимости от showCard
    if (showCard) {
        // MOCard receives the title, subtitle, loading flag and progress value; none of these are
        // shown when showCard is false.
        MOCard(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            isLoading = state.isLoading,
            progress = progress?.progress,
            content = { cardContent() }
        )
    } else {
        // Without the card, only the content is drawn, stretched to full width and combined with
        // the caller's modifier.
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            cardContent()
        }
    }
}

@Preview(showBackground = true, name = "Progress Display Stage 1")
@Composable
private fun ObjectEventsCardPreview() {
    MOTheme(darkTheme = true) {
    }
}
