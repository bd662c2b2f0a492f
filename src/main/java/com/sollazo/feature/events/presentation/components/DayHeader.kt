/*
 * Draws the per-day cards of an events list. DayEventsCard puts a compact title row with sun and
 * moon rise/set times above a list of event rows separated by dividers. DayHeader is a larger
 * gradient header with labelled sun and moon columns and no events. Both read LocalRedFilterState
 * to switch to a dark red background palette, and pass their neutral text colours through
 * nightAwareNeutral(true). A null rise or set time is drawn as a dimmed "--:--" placeholder by the
 * private helper rows.
 */
package com.sollazo.feature.events.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.filled.NightsStay
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.collectKeys
import com.sollazo.mobileobservatory.R

/**
 * Holds no state of its own. The caller owns selectedIds and highlightedIds and receives taps and
 * long presses back through the callbacks. onToggle is given the event id, while the other
 * callbacks get the whole EventUiModel.
 */
@Composable
fun DayEventsCard(title: String, sunrise: String?, sunset: String?, moonrise: String?, moonset: String?, @DrawableRes moonIconRes: Int, events: List<EventUiModel>, expanded: Boolean, onToggle: (String) -> Unit, modifier: Modifier = Modifier, selectedIds: Set<String> = emptySet(), highlightedIds: Set<String> = emptySet(), onEventClick: ((EventUiModel) -> Unit)? = null, onSelectedEventAction: ((EventUiModel) -> Unit)? = null, onVisibilityChange: ((VisibilityState) -> Unit)? = null) {
    val redFilterState = LocalRedFilterState.current
    val isRedFilterEnabled = redFilterState.enabled
    // The colour is chosen on each composition from the red filter flag. The Column below repeats
    // it so the rounded surface matches the card.
    val containerColor = Color(if (isRedFilterEnabled) 0xFF170507 else 0xFF1E2A3A)

    Card(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = containerColor), elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)) {
        Column(modifier = Modifier.fillMaxWidth().background(containerColor, RoundedCornerShape(16.dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets a long title shrink to leave room for the times
                // block without stretching a short title across the row.
                Text(title, style = MaterialTheme.typography.titleMedium, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFFE0E0E0).nightAwareNeutral(true), modifier = Modifier.weight(1f, fill = false))
                Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = Icons.Filled.WbSunny, contentDescription = stringResource(R.string.Sun), modifier = Modifier.size(20.dp), tint = Color(0xFFFFA726))
                    Spacer(modifier = Modifier.width(4.dp))
                    CompactRiseSetColumn(sunrise, sunset)
                    Spacer(modifier = Modifier.width(12.dp))
                    // The moon image comes from a drawable resource supplied by the caller and is
                    // not tinted, unlike the fixed NightsStay vector used in DayHeader.
                    Image(painter = painterResource(id = moonIconRes), contentDescription = stringResource(R.string.Moon), modifier = Modifier.size(20.dp))
                    Spacer(modifier = Modifier.width(4.dp))
                    CompactRiseSetColumn(moonrise, moonset)
                }
            }
            // The index is used only to decide whether a divider follows the row.
            events.forEachIndexed { index, event ->
                val eventKeys = event.collectKeys()
                // An event counts as selected when any of its keys is in selectedIds. For example,
                // selectedIds {"a"} and keys {"a","b"} intersect to {"a"}, so the card is
                // selected. An empty selectedIds never selects anything.
                val isSelectedCard = selectedIds.intersect(eventKeys).isNotEmpty()
                val isHighlightedCard = highlightedIds.intersect(eventKeys).isNotEmpty()
                // remember is keyed on both the callback and the event, so the wrapper lambda
                // keeps the same identity across recompositions until either of them changes.
                val onToggleAction = remember(onToggle, event) { { onToggle(event.id) } }
                // Stays null when no click handler is supplied, so EventListItem receives no
                // long-press action from this source.
                val onClickAction = if (onEventClick != null) remember(onEventClick, event) { { onEventClick(event) } } else null
                // Only selected events get this wrapper. Unselected events fall back to
                // onClickAction in the call below.
                val onSelectedEventActionWithTarget = if (isSelectedCard && onSelectedEventAction != null) remember(onSelectedEventAction, event) { { onSelectedEventAction(event) } } else null
                // A tap always toggles by id. On a long press, the selected-event action takes
                // precedence over onEventClick, and if both are absent onLongClick is null.
                // onVisibilityChange is passed through without wrapping.
                EventListItem(model = event, onClick = onToggleAction, modifier = Modifier.fillMaxWidth(), onLongClick = onSelectedEventActionWithTarget ?: onClickAction, onVisibilityClick = onVisibilityChange)
                // Dividers go only between rows. With 3 events lastIndex is 2, so dividers follow
                // indices 0 and 1. An empty list draws none.
                if (index < events.lastIndex) HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), thickness = 1.dp, color = Color(if (isRedFilterEnabled) 0xFF2A0A0D else 0xFF0A1520))
            }
        }
    }
}

@Composable
@Preview
fun DayEventsCardPreview() {
    MOTheme(true) {
        // The empty event list shows only the header row. A platform drawable fills in for the
        // moon icon.
        DayEventsCard(title = "Monday, 1 January", sunrise = "06:12", sunset = "18:45", moonrise = "21:03", moonset = "09:30", moonIconRes = android.R.drawable.ic_menu_day, events = emptyList(), expanded = false, onToggle = {})
    }
}

/**
 * Stacks the up arrow over the down arrow in one column and the rise time over the set time in a
 * second column, so each arrow lines up with its time. lineHeight equal to fontSize keeps each
 * stacked pair tight.
 */
@Composable
private fun CompactRiseSetColumn(rise: String?, set: String?) {
    Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Bottom) {
        Column(verticalArrangement = Arrangement.spacedBy(0.dp), horizontalAlignment = Alignment.CenterHorizontally) { Text("↑", color = Color(0xFF66BB6A), fontSize = 10.sp, fontWeight = FontWeight.Bold, lineHeight = 10.sp); Text("↓", color = Color(0xFFEF5350), fontSize = 10.sp, fontWeight = FontWeight.Bold, lineHeight = 10.sp) }
        // A non-null time is drawn in light grey at medium weight. A null time becomes "--:--" in
        // darker grey at normal weight, for rise and set independently.
        Column(verticalArrangement = Arrangement.spacedBy(0.dp), horizontalAlignment = Alignment.End) { Text(text = rise ?: "--:--", color = if (rise != null) Color(0xFFE0E0E0).nightAwareNeutral(true) else Color(0xFF707070).nightAwareNeutral(true), fontSize = 10.sp, fontWeight = if (rise != null) FontWeight.Medium else FontWeight.Normal, lineHeight = 10.sp); Text(text = set ?: "--:--", color = if (set != null) Color(0xFFE0E0E0).nightAwareNeutral(true) else Color(0xFF707070).nightAwareNeutral(true), fontSize = 10.sp, fontWeight = if (set != null) FontWeight.Medium else FontWeight.Normal, lineHeight = 10.sp) }
    }
}

/**
 * Shows no events and takes no callbacks. It uses an 18sp title and a two-stop vertical gradient
 * in place of a flat colour.
 */
@Composable
fun DayHeader(title: String, sunrise: String?, sunset: String?, moonrise: String?, moonset: String?, modifier: Modifier = Modifier) {
    val redFilterState = LocalRedFilterState.current
    val isRedFilterEnabled = redFilterState.enabled
    // The gradient runs top to bottom from the first colour in the list to the second.
    val backgroundGradient = if (isRedFilterEnabled) Brush.verticalGradient(listOf(Color(0xFF2A090C), Color(0xFF170507))) else Brush.verticalGradient(listOf(Color(0xFF1E3A5F), Color(0xFF152238)))

    // The transparent container lets the gradient drawn by the Column show through. The Column
    // clips the gradient to the same 16dp corner shape.
    Card(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Color.Transparent), elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)) {
        Column(modifier = Modifier.fillMaxWidth().background(backgroundGradient, RoundedCornerShape(16.dp)).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = title, style = MaterialTheme.typography.titleMedium, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFFE0E0E0).nightAwareNeutral(true))
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                // The sun column and the moon column each take weight 1f, so they share the width
                // equally whatever the length of their times.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Icon(imageVector = Icons.Filled.WbSunny, contentDescription = stringResource(R.string.Sun), modifier = Modifier.size(20.dp), tint = Color(0xFFFFA726))
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = stringResource(R.string.Sun), style = MaterialTheme.typography.labelSmall, fontSize = 11.sp, color = Color(0xFFB0B0B0).nightAwareNeutral(true))
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    RiseSetTimeRow(sunrise, sunset)
                }
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Icon(imageVector = Icons.Filled.NightsStay, contentDescription = stringResource(R.string.Moon), modifier = Modifier.size(20.dp), tint = Color(0xFF90CAF9))
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = stringResource(R.string.Moon), style = MaterialTheme.typography.labelSmall, fontSize = 11.sp, color = Color(0xFFB0B0B0).nightAwareNeutral(true))
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    RiseSetTimeRow(moonrise, moonset)
                }
            }
        }
    }
}

@Preview
@Composable
fun DayHeaderPreview() {
    MOTheme(true) {
        DayHeader(title = "Monday, 1 January", sunrise = "06:12", sunset = "18:45", moonrise = "21:03", moonset = "09:30")
    }
}

@Preview
@Composable
fun DayHeaderNoMoonrisePreview() {
    MOTheme(true) {
        // Passes a null moonrise to show the placeholder next to a present moonset.
        DayHeader(title = "Monday, 1 January", sunrise = "06:12", sunset = "18:45", moonrise = null, moonset = "09:30")
    }
}

@Composable
private fun RiseSetTimeRow(sunrise: String?, sunset: String?) {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text(text = "↑", fontSize = 12.sp, fontWeight = FontWeight.Bold, color = Color(0xFF66BB6A))
        Spacer(modifier = Modifier.width(2.dp))
        Text(text = sunrise ?: "--:--", fontSize = 12.sp, fontWeight = if (sunrise != null) FontWeight.Medium else FontWeight.Normal, color = if (sunrise != null) Color(0xFFE0E0E0).nightAwareNeutral(true) else Color(0xFF707070).nightAwareNeutral(true))
        // The 12dp gap separates the rise pair from the set pair.
        Spacer(modifier = Modifier.width(12.dp)); Text(text = "↓", fontSize = 12.sp, fontWeight = FontWeight.Bold, color = Color(0xFFEF5350))
        Spacer(modifier = Modifier.width(2.dp))
        Text(text = sunset ?: "--:--", fontSize = 12.sp, fontWeight = if (sunset != null) FontWeight.Medium else FontWeight.Normal, color = if (sunset != null) Color(0xFFE0E0E0).nightAwareNeutral(true) else Color(0xFF707070).nightAwareNeutral(true))
    }
}
