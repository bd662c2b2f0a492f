package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.MoonEventDays

/**
 * Saturn's moons: the date and place the positions are for, and the coming moon events grouped by
 * day. Tapping an event moves the shared time to it and hands on to [onEvent].
 */
@Composable
fun SaturnMoonsScreen(
    onBackClick: () -> Unit,
    onEvent: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SaturnMoonsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    MOScaffold(
        title = stringResource(R.string.drawer_menu_saturn_moons),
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
