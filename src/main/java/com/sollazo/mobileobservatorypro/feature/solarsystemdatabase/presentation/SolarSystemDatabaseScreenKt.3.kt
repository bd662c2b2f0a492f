/*
 * Connects a view-model-backed solar system database overview to a stateless screen that draws it.
 * The route collects the view model's UI state, turns overview events into view model calls, and
 * passes a solar-system object list in as slot content. The screen shows that state and content
 * either bare, when tabs are requested, or inside a scaffold with a titled top bar. The route's
 * enabled and useTabs values reach only the outer screen, because the embedded list is always
 * given useTabs false and enabled true.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.MOTopAppBarLayoutMode
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreen
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.flow.update

@Composable
fun SolarSystemDatabaseRoute(
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    onPlanetSelected: (objectName: String, objectType: String) -> Unit,
    onObjectSelected: (objectName: String, objectType: String) -> Unit,
    onFilterChanged: ((objectType: String, objectName: String, searchQuery: String) -> Unit)?,
    onDateSelected: (dateMillis: Long, sourceScreen: String) -> Unit,
    onEndDateSelected: (dateMillis: Long, sourceScreen: String) -> Unit,
    showFilters: Boolean,
    onSearchChanged: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    useTabs: Boolean = false,
    manager: JDPositionManager? = null,
    model: SolarSystemDatabaseOverviewViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least started, so the state stops updating in
    // the background and resumes with the latest value.
    val state by model.uiState.collectAsStateWithLifecycle()
    SolarSystemDatabaseScreen(
        state = state,
        onEvent = remember(model) {
            { event ->
                when (event) {
                    // Retry asks the view model to load the overview again.
                    SolarSystemDatabaseOverviewEvent.Retry -> model.loadOverview()

                    is SolarSystemDatabaseOverviewEvent.TabSelected -> model.mutableState.update {
                        // Tab selection writes straight into the view model's mutable state
                        // through the flow's atomic update, changing only selectedTab and copying
                        // every other field.
                        it.copy(selectedTab = event.tab)
                    }
                }
            }
        },
        onBack = onBack,
        content = {
            ObjectListScreen(
                objectType = ObjectListType.SolarSystem,
                onBack = onBack,
                useTabs = false,
                standalone = true,
                enabled = true,
                onNavigate = onNavigate,
                onPlanetSelected = onPlanetSelected,
                onObjectSelected = onObjectSelected,
                onFilterChanged = onFilterChanged,
                onDateSelected = onDateSelected,
                onEndDateSelected = onEndDateSelected,
                showFilters = showFilters,
                onSearchChanged = onSearchChanged,
            )
        },
        modifier = modifier,
        enabled = enabled,
        useTabs = useTabs,
        manager = manager,
    )
}

@Composable
fun SolarSystemDatabaseScreen(
    state: SolarSystemDatabaseOverviewUiState,
    onEvent: (SolarSystemDatabaseOverviewEvent) -> Unit,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    useTabs: Boolean = false,
    manager: JDPositionManager? = null,
) {
    // Both branches below share this one colors object, so tabbed and scaffolded layouts use the
    // same background.
    val colors = rememberSolarSystemOverviewColors()

    // In tabbed mode there is no top bar, so onBack and enabled go unused, and the caller's
    // modifier goes directly on the content.
    if (useTabs) {
        SolarSystemDatabaseTabbedContent(
            state = state,
            colors = colors,
            onEvent = onEvent,
            content = content,
            manager = manager,
            modifier = modifier
                .fillMaxSize()
                .background(colors.background),
        )
    } else {
        // Here the caller's modifier goes on the Scaffold, while the content starts from a fresh
        // Modifier padded by innerPadding. Because background comes before padding, the color also
        // fills the area under the bar insets.
        Scaffold(
            modifier = modifier,
            topBar = {
                MOTopAppBar(
                    "",
                    "",
                    title = stringResource(R.string.solar_system_database_overview_title),
                    subtitle = stringResource(R.string.solar_system_database_overview_subtitle),
                    enabled = enabled,
                    onNavigateBack = onBack,
                    showDivider = true,
                    layoutMode = MOTopAppBarLayoutMode.Standard,
                )
            },
        ) { innerPadding ->
            SolarSystemDatabaseTabbedContent(
                state = state,
                colors = colors,
                onEvent = onEvent,
                content = content,
                manager = manager,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.background)
                    .padding(innerPadding),
            )
        }
    }
}

/**
 * The preview renders the tabbed branch with default state, no-op callbacks, empty content and no
 * position manager.
 */
@Preview
@Composable
private fun SolarSystemDatabaseScreenPreview() {
    MOTheme(
        dynamicColor = true,
    ) {
        SolarSystemDatabaseScreen(
            state = SolarSystemDatabaseOverviewUiState(),
            onEvent = {},
            onBack = {},
            content = {},
            useTabs = true,
            manager = null,
        )
    }
}
