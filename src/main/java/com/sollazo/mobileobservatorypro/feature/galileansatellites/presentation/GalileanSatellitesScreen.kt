package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.NiceTextView
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.MoonEventDay
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.tools.MoonEvent

/**
 * Jupiter's moons: the date and place the positions are for, and the coming moon events grouped by
 * day. Tapping an event moves the shared time to it and hands on to [onEvent].
 */
@Composable
fun GalileanSatellitesScreen(
    onBackClick: () -> Unit,
    onEvent: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: GalileanSatellitesViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    MOScaffold(
        title = stringResource(R.string.drawer_menu_jupiter_moons),
        subtitle = uiState.dateTime,
        modifier = modifier,
        onNavigationClick = onBackClick
    ) { paddingValues ->
        MoonEventDays(
            location = uiState.location,
            eventDays = uiState.eventDays,
            isSearching = uiState.isSearchingEvents,
            paddingValues = paddingValues,
            onEventClick = { event ->
                viewModel.onEventClicked(event)
                onEvent()
            }
        )
    }
}

/** The place and the moon events of each day, one row per event: its updateViews header and time. */
@Composable
internal fun MoonEventDays(
    location: String,
    eventDays: List<MoonEventDay>,
    isSearching: Boolean,
    paddingValues: PaddingValues,
    onEventClick: (MoonEvent) -> Unit
) {
    val context = LocalContext.current
    val dateFormats = remember(context) { DateFormats(context) }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(16.dp)
    ) {
        item { Text(location, style = MaterialTheme.typography.bodyMedium) }
        if (isSearching) item { CircularProgressIndicator(Modifier.padding(16.dp)) }
        items(eventDays) { day ->
            Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text(day.date, style = MaterialTheme.typography.titleSmall)
                day.events.forEach { event ->
                    val header = remember(event) {
                        NiceTextView(context, null).also {
                            event.updateViews(context, it, ImageView(context), ImageView(context), NiceTextView(context, null), NiceTextView(context, null))
                        }.text.toString()
                    }
                    Row(
                        Modifier.fillMaxWidth().clickable { onEventClick(event) }.padding(vertical = 6.dp)
                    ) {
                        Text(header, Modifier.weight(1f))
                        Text(dateFormats.formatTime(event.position.dateTime))
                    }
                }
            }
        }
    }
}
