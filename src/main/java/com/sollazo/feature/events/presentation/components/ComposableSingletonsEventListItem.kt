/*
 * Builds sample event rows and exposes each one as a top-level composable lambda value. Each
 * lambda only calls one private composable. That composable builds one or more EventUiModel
 * instances from fixed text, numbers and icon resources, then passes them to EventListItem inside
 * a Column with a fixed background colour and padding. The functions share no state, and each
 * builds its models again on every composition. Every callback passed is empty, so the rows render
 * but react to nothing.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.core.resources.R

/**
 * Each lambda is a top-level val, so it is created once when the file's class is initialised and
 * the same instance is reused after that. It can name a private function declared further down
 * because top-level functions need no declaration order.
 */
val editIconLambda: @Composable () -> Unit = { editIconContent() }

val jupiterConjunctionItemLambda: @Composable () -> Unit = { jupiterConjunctionItemContent() }

val marsOppositionItemLambda: @Composable () -> Unit = { marsOppositionItemContent() }

val fullMoonItemLambda: @Composable () -> Unit = { fullMoonItemContent() }

val lunarEclipseListLambda: @Composable () -> Unit = { lunarEclipseListContent() }

val eventListPreviewLambda: @Composable () -> Unit = { eventListPreviewContent() }

val venusOccultationListLambda: @Composable () -> Unit = { venusOccultationListContent() }

@Composable
private fun editIconContent() {
    // The label uses the fully qualified R from another package, because the imported R points to
    // the core resources package that supplies the drawables. The tint goes through
    // nightAwareNeutral with true, and the icon is fixed at 16 dp square.
    Icon(imageVector = Icons.Default.Edit, contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.log_observation), modifier = Modifier.size(16.dp), tint = Color(0xFF64B5F6).nightAwareNeutral(true))
}

@Composable
private fun jupiterConjunctionItemContent() {
    // The background comes before the padding, so the colour fills the 16 dp padded margin as well
    // as the content.
    Column(modifier = Modifier.background(Color(0xFF1E2A38)).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A single row with both icons, a separation text and isOccultation false. The model is
        // not remembered, so it is rebuilt on each recomposition.
        val event = EventUiModel(
            id = "1",
            title = "Conjunction: Moon - Jupiter",
            subtitle = "Conjunction with Jupiter",
            details = "The Moon will pass 2.5° from Jupiter",
            displayDate = "Fr, 25.10.2025 22:30",
            julianDate = 2460000.0,
            type = "Moon",
            objectId = null,
            objectType = "Jupiter",
            eventType = "Conjunction",
            isGoldenHourVisible = true,
            iconRes = R.drawable.icon_events,
            secondaryIconRes = R.drawable.icon_events,
            separation = "2.5°",
            isOccultation = false,
            isPinned = false,
        )
        // The second positional argument is an empty lambda and only isSelected is named, so every
        // other EventListItem parameter takes its default.
        EventListItem(event, {}, isSelected = false)
    }
}
@Composable
private fun eventListPreviewContent() {
    // spacedBy(8.dp) puts 8 dp between neighbouring rows, which makes two gaps for three rows,
    // with none before the first row or after the last.
    Column(modifier = Modifier.background(Color(0xFF1E2A38)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        val event1 = EventUiModel(
            id = "1",
            title = "Conjunction: Moon - Jupiter",
            subtitle = "Conjunction with Jupiter",
            details = "The Moon will pass 2.5° from Jupiter, creating a beautiful pairing in the night sky.",
            displayDate = "Fr, 25.10.2025 22:30",
            julianDate = 2460000.0,
            type = "Moon",
            objectId = null,
            objectType = "Jupiter",
            eventType = "Conjunction",
            isGoldenHourVisible = true,
            iconRes = R.drawable.icon_events,
            secondaryIconRes = R.drawable.icon_events,
            separation = "2.5°",
            isOccultation = false,
            isPinned = false,
        )
        // This call and the next two pass all five named parameters. Here showActions and
        // isObserved are both true, with no-op onDelete and onToggleStatus handlers.
        EventListItem(event1, {}, isSelected = false, showActions = true, isObserved = true, onDelete = {}, onToggleStatus = {})
        // Leaves out secondaryIconRes, separation, isOccultation and isPinned, so those come from
        // EventUiModel defaults. It sets isFavorite, which the first model leaves out.
        val event2 = EventUiModel(
            id = "2",
            title = "Mars Opposition",
            subtitle = "Mars reaches opposition",
            details = "Mars reaches opposition to the Sun, making it visible all night.",
            displayDate = "Sa, 26.10.2025 03:15",
            julianDate = 2460001.0,
            type = "Mars",
            objectId = null,
            objectType = null,
            eventType = "Opposition",
            isGoldenHourVisible = true,
            isFavorite = false,
            iconRes = R.drawable.icon_events,
        )
        EventListItem(event2, {}, isSelected = false, showActions = true, isObserved = false, onDelete = {}, onToggleStatus = {})
        val event3 = EventUiModel(
            id = "3",
            title = "Full Moon",
            subtitle = "The Moon is full",
            details = "The Moon reaches its full phase, appearing fully illuminated.",
            displayDate = "Su, 27.10.2025 19:45",
            julianDate = 2460002.0,
            type = "Moon",
            objectId = null,
            objectType = null,
            eventType = "FullMoon",
            isGoldenHourVisible = false,
            iconRes = R.drawable.icon_events,
        )
        // showActions is false only for this row, so the list shows rows with and without actions
        // one under the other.
        EventListItem(event3, {}, isSelected = false, showActions = false, isObserved = false, onDelete = {}, onToggleStatus = {})
    }
}
@Composable
private fun venusOccultationListContent() {
    // The padding is vertical only and the arrangement adds no spacing, so the rows reach the
    // sides of the column and touch each other vertically.
    Column(modifier = Modifier.background(Color(0xFF1E2A38)).padding(vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The escaped quote makes the separation text the digit 8 followed by a literal
        // double-quote character. isOccultation is true here and false or left out in every other
        // sample.
        val venusEvent = EventUiModel(
            id = "1",
            title = "Conjunction: Moon - Venus",
            subtitle = "Occultation of Venus",
            details = "The Moon will occult Venus",
            displayDate = "Fr, 25.10.2025 22:30",
            julianDate = 2460000.0,
            type = "Moon",
            objectId = null,
            objectType = "Venus",
            eventType = "Conjunction",
            isGoldenHourVisible = true,
            iconRes = R.drawable.icon_events,
            secondaryIconRes = R.drawable.icon_events,
            separation = "8\"",
            isOccultation = true,
            isPinned = false,
        )
        // All three calls in this list name only isSelected, so actions and observed state come
        // from EventListItem defaults, unlike the three-row list, which sets them for each row.
        EventListItem(venusEvent, {}, isSelected = false)
        val marsEvent = EventUiModel(
            id = "2",
            title = "Mars Opposition",
            subtitle = "Mars at opposition",
            details = "Mars reaches opposition",
            displayDate = "Sa, 26.10.2025 03:15",
            julianDate = 2460001.0,
            type = "Mars",
            objectId = null,
            objectType = null,
            eventType = "Opposition",
            isGoldenHourVisible = true,
            iconRes = R.drawable.icon_events,
        )
        EventListItem(marsEvent, {}, isSelected = false)
        val fullMoonEvent = EventUiModel(
            id = "3",
            title = "Full Moon",
            subtitle = "The Moon is full",
            details = "Full Moon phase",
            displayDate = "Su, 27.10.2025 19:45",
            julianDate = 2460002.0,
            type = "Moon",
            objectId = null,
            objectType = null,
            eventType = "FullMoon",
            isGoldenHourVisible = false,
            iconRes = R.drawable.icon_events,
        )
        EventListItem(fullMoonEvent, {}, isSelected = false)
    }
}
@Composable
private fun marsOppositionItemContent() {
    Column(modifier = Modifier.background(Color(0xFF1E2A38)).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Same fields as the Mars samples in the list functions, but with a longer details text,
        // so the row has more text to lay out.
        val event = EventUiModel(
            id = "2",
            title = "Mars Opposition",
            subtitle = "Mars reaches opposition",
            details = "Mars reaches opposition to the Sun, making it visible all night and at its closest approach to Earth.",
            displayDate = "Sa, 26.09.2025 03:15",
            julianDate = 2460001.0,
            type = "Mars",
            objectId = null,
            objectType = null,
            eventType = "Opposition",
            isGoldenHourVisible = true,
            iconRes = R.drawable.icon_events,
        )
        EventListItem(event, {}, isSelected = false)
    }
}
@Composable
private fun lunarEclipseListContent() {
    Column(modifier = Modifier.background(Color(0xFF1E2A38)).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Uses id "4", the only sample with that id and the only one with eventType "Eclipse".
        val event = EventUiModel(
            id = "4",
            title = "Lunar Eclipse",
            subtitle = "Partial lunar eclipse",
            details = "A partial lunar eclipse will be visible in the late evening.",
            displayDate = "Tu, 29.10.2025 21:10",
            julianDate = 2460003.0,
            type = "Moon",
            objectId = null,
            objectType = null,
            eventType = "Eclipse",
            isGoldenHourVisible = true,
            iconRes = R.drawable.icon_events,
        )
        // Passes showActions and isObserved both true, the same flags as the first row of the
        // three-row list.
        EventListItem(event, {}, isSelected = false, showActions = true, isObserved = true, onDelete = {}, onToggleStatus = {})
    }
}
@Composable
private fun fullMoonItemContent() {
    Column(modifier = Modifier.background(Color(0xFF1E2A38)).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // isGoldenHourVisible is false here, as in the other full moon samples, while every
        // non-full-moon sample sets it true.
        val event = EventUiModel(
            id = "3",
            title = "Full Moon",
            subtitle = "The Moon is full",
            details = "The Moon reaches its full phase, appearing fully illuminated from Earth as it lies opposite the Sun in the sky.",
            displayDate = "Mo, 28.10.2025 12:20",
            julianDate = 2460002.0,
            type = "Moon",
            objectId = null,
            objectType = null,
            eventType = "FullMoon",
            isGoldenHourVisible = false,
            iconRes = R.drawable.icon_events,
        )
        // As with the single Jupiter and Mars rows, only isSelected is named, so this row uses
        // EventListItem defaults for every other parameter.
        EventListItem(event, {}, isSelected = false)
    }
}
