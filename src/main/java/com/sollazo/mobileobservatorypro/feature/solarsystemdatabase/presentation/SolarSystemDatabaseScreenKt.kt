/*
 * Renders two cards for the solar system database screen: one shows body counts from a
 * SolarSystemDatabaseContextSnapshot, and the other gives observing advice built only from string
 * resources. Both take a SolarSystemOverviewColors, so the text, card backgrounds and dividers all
 * draw on one palette passed down by the caller. CurrentPictureCard formats each count once per
 * use and feeds the same formatter to both the fact grid and the summary paragraph.
 * HowToObserveCard stacks DescriptionRow entries and turns off the divider on the last one.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOTabRow
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.MOTopAppBarLayoutMode
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreen
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseContextSnapshot
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemDatabaseOverview
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalPropertyRow
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import java.text.NumberFormat
import kotlinx.coroutines.flow.update

/**
 * Applies the palette's primaryText colour and the bodyMedium style, and passes the modifier
 * through so callers control layout.
 */
@Composable
private fun BodyText(
    text: String,
    colors: SolarSystemOverviewColors,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colors.primaryText,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
private fun CurrentPictureCard(
    snapshot: SolarSystemDatabaseContextSnapshot,
    colors: SolarSystemOverviewColors,
) {
    // The formatter is obtained once, before MOCard, and every count in both the grid and the body
    // paragraph goes through it, so each number reads the same in both places.
    val formatter = rememberCountFormatter()
    MOCard(
        title = stringResource(R.string.solar_system_database_current_title),
        subtitle = stringResource(R.string.solar_system_database_current_subtitle),
        headerTint = colors.cardTitleBackground,
        background = colors.cardBackground,
    ) {
        // Planets and dwarf planets show bare formatted numbers, while asteroids and comets are
        // wrapped in the about_count template, so only those two carry that extra wording.
        val facts = listOf(
            SolarSystemFact(
                stringResource(R.string.solar_system_database_fact_planets_label),
                formatter.format(snapshot.planetCount),
            ),
            SolarSystemFact(
                stringResource(R.string.solar_system_database_fact_dwarf_planets_label),
                formatter.format(snapshot.officiallyNamedDwarfPlanetCount),
            ),
            SolarSystemFact(
                stringResource(R.string.solar_system_database_fact_asteroids_label),
                stringResource(
                    R.string.solar_system_database_about_count,
                    formatter.format(snapshot.approximateAsteroidCount),
                ),
            ),
            SolarSystemFact(
                stringResource(R.string.solar_system_database_fact_comets_label),
                stringResource(
                    R.string.solar_system_database_about_count,
                    formatter.format(snapshot.approximateCometCount),
                ),
            ),
        )

        // The grid gets the facts in list order: planets, dwarf planets, asteroids, comets.
        SolarSystemFactGrid(
            stringResource(R.string.solar_system_database_key_numbers_title),
            facts,
            colors,
        )
        // A 12dp gap separates the grid from the summary paragraph.
        Spacer(modifier = Modifier.height(12.dp))
        // The body template receives four arguments in a fixed order (planets, dwarf planets,
        // asteroids, comets), and its placeholders must follow that order or the numbers land in
        // the wrong sentences.
        BodyText(
            text = stringResource(
                R.string.solar_system_database_current_body,
                formatter.format(snapshot.planetCount),
                formatter.format(snapshot.officiallyNamedDwarfPlanetCount),
                formatter.format(snapshot.approximateAsteroidCount),
                formatter.format(snapshot.approximateCometCount),
            ),
            colors = colors,
        )
    }
}

/**
 * A titled paragraph, optionally followed by a divider separating it from the next row.
 */
@Composable
private fun DescriptionRow(
    title: String,
    body: String,
    colors: SolarSystemOverviewColors,
    showDivider: Boolean = true,
) {
    Column {
        Text(
            text = title,
            color = colors.primaryText,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
        )
        // A 3dp gap keeps the body close to its heading.
        Spacer(modifier = Modifier.height(3.dp))
        SourceText(body, colors)
        // When shown, the divider has 10dp above and below, so 20dp plus the line separate this
        // row from the next title.
        if (showDivider) {
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalDivider(color = colors.outline)
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Takes only colours, so its content never changes with the snapshot.
 */
@Composable
private fun HowToObserveCard(colors: SolarSystemOverviewColors) {
    MOCard(
        title = stringResource(R.string.solar_system_database_observe_title),
        subtitle = stringResource(R.string.solar_system_database_observe_subtitle),
        headerTint = colors.cardTitleBackground,
        background = colors.cardBackground,
    ) {
        // Rows run planets, inner, outer, Moon, then Sun, and all but the last keep the default
        // divider.
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_planets_title),
            stringResource(R.string.solar_system_database_observe_planets_body),
            colors,
        )
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_inner_title),
            stringResource(R.string.solar_system_database_observe_inner_body),
            colors,
        )
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_outer_title),
            stringResource(R.string.solar_system_database_observe_outer_body),
            colors,
        )
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_moon_title),
            stringResource(R.string.solar_system_database_observe_moon_body),
            colors,
        )
        // The last row disables its divider so the card ends on the paragraph, without a trailing
        // line.
        DescriptionRow(
            stringResource(R.string.solar_system_database_observe_sun_title),
            stringResource(R.string.solar_system_database_observe_sun_body),
            colors,
            showDivider = false,
        )
    }
}

@Composable
fun SolarSystemDatabaseRoute(
    onBack: () -> Unit,
    onSelectDateTime: () -> Unit,
    onOpenObject: (objectId: String, objectType: String) -> Unit,
    onOpenNgcCatalogBrowser: (String, String) -> Unit,
    onOpenSkyAreaSearch: (String, String, String) -> Unit,
    onOpenSkyChart: (objectType: String, objectId: String) -> Unit,
    onOpenEphemeris: (objectType: String, objectId: String) -> Unit,
    useMessierCaldwellSettings: Boolean,
    onOpenMessierCaldwellSettings: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    useTabs: Boolean = false,
    jdPositionManager: JDPositionManager? = null,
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
            // The object list has no NGC browser, sky-area search, sky chart, ephemeris or
            // Messier/Caldwell settings controls: those callbacks reach nothing.
            ObjectListScreen(
                type = ObjectListType.SolarSystem,
                onBack = onBack,
                onOpenObject = onOpenObject,
                onSelectDateTime = onSelectDateTime,
            )
        },
        modifier = modifier,
        enabled = enabled,
        useTabs = useTabs,
        manager = jdPositionManager,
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
            objectBrowser = content,
            jdPositionManager = manager,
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
                    title = stringResource(R.string.solar_system_database_overview_title),
                    subtitle = stringResource(R.string.solar_system_database_overview_subtitle),
                    onNavigationClick = if (enabled) onBack else null,
                )
            },
        ) { innerPadding ->
            SolarSystemDatabaseTabbedContent(
                state = state,
                colors = colors,
                onEvent = onEvent,
                objectBrowser = content,
                jdPositionManager = manager,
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
    MOTheme {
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

@Composable
private fun SolarSystemDatabaseTabbedContent(
    state: SolarSystemDatabaseOverviewUiState,
    colors: SolarSystemOverviewColors,
    onEvent: (SolarSystemDatabaseOverviewEvent) -> Unit,
    objectBrowser: @Composable () -> Unit,
    jdPositionManager: JDPositionManager?,
    modifier: Modifier = Modifier
) {
    // indexOf returns -1 when the state's tab is not among the entries, so coerceAtLeast(0) falls
    // back to the first tab rather than passing an invalid index to the tab row.
    val selectedTab = SolarSystemDatabaseTab.entries.indexOf(state.selectedTab).coerceAtLeast(0)
    // The titles must stay in the same order as SolarSystemDatabaseTab.entries, because a clicked
    // index is mapped back through entries[index].
    val tabTitles = listOf(
        stringResource(R.string.solar_system_database_tab_overview),
        stringResource(R.string.solar_system_database_tab_objects)
    )
    
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tab row does not change the selection itself. It only emits TabSelected, and the
        // highlight moves once the new state comes back in.
        MOTabRow(
            index = selectedTab,
            tabs = tabTitles,
            onTabSelected = { index -> onEvent(SolarSystemDatabaseOverviewEvent.TabSelected(SolarSystemDatabaseTab.entries[index])) },
            modifier = Modifier.fillMaxWidth()
        )

        // weight(1f) gives the tab body all the height left below the tab row in the Column.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopCenter
        ) {
            when (state.selectedTab) {
                SolarSystemDatabaseTab.Overview -> {
                    SolarSystemOverviewContent(
                        uiState = state,
                        colors = colors,
                        onEvent = onEvent,
                        manager = jdPositionManager,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                SolarSystemDatabaseTab.Objects -> {
                    objectBrowser()
                }
            }
        }
    }
}

/**
 * Chooses what to show from uiState, checking the branches in order.
 */
@Composable
private fun SolarSystemOverviewContent(
    uiState: SolarSystemDatabaseOverviewUiState,
    colors: SolarSystemOverviewColors,
    onEvent: (SolarSystemDatabaseOverviewEvent) -> Unit,
    manager: JDPositionManager?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        // Copied to a local val so the smart cast to non-null holds inside the overview branch.
        val overview = uiState.overview
        when {
            // The spinner only replaces content when there is no overview yet, so a reload keeps
            // the old map on screen. Because this branch is checked first, isLoading and hasError
            // both true with a null overview still shows the spinner.
            uiState.isLoading && overview == null -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.accent,
                )
            }

            // Retrying only sends the Retry event. Reloading and clearing the error
            // are left to whoever handles onEvent.
            uiState.hasError && overview == null -> {
                SolarSystemOverviewError(
                    colors = colors,
                    onRetry = { onEvent(SolarSystemDatabaseOverviewEvent.Retry) },
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            // Also wins whenever an overview exists, whatever the loading or error flags say. If
            // there is no overview and neither flag is set, no branch matches and the Box stays
            // empty.
            overview != null -> {
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    overviewContentBoxContent(colors, manager, overview, this)
                }
            }
        }
    }
}

/**
 * Shows one fact as a small bold label above its bold value. The caller sets the tile background,
 * so neighbouring tiles can use different shades.
 */
@Composable
private fun SolarSystemFactTile(
    fact: SolarSystemFact,
    colors: SolarSystemOverviewColors,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clipping before background rounds the fill, and padding after
    // background keeps the inset area filled.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(horizontal = 10.dp, vertical = 9.dp),
    ) {
        Text(
            text = fact.label,
            color = colors.secondaryText,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.Bold,
        )
        // Adds a fixed 3 dp gap between the label and the value.
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = fact.value,
            color = colors.primaryText,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Builds a banner whose height comes from its width: at 360 dp wide, aspectRatio 2.35 gives about
 * 153 dp.
 */
@Composable
private fun SolarSystemHeroImage(
    colors: SolarSystemOverviewColors,
    modifier: Modifier = Modifier,
) {
    // Read during composition so the semantics block below can set it on the whole banner.
    val description = stringResource(com.sollazo.mobileobservatory.R.string.solar_system_database_hero_description)
    // The description sits on the outer Box with mergeDescendants = false, and the Image's own
    // description is null, so screen readers do not announce the picture twice.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.35f)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.heroBackground)
            .semantics(mergeDescendants = false) {
                contentDescription = description
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // ContentScale.Crop fills the fixed-ratio box and trims the image edges instead of leaving
        // bars.
        Image(
            painter = painterResource(com.sollazo.mobileobservatorypro.core.resources.R.drawable.solar_system_eight_planets_pia11800),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Darkening gradient so the overlaid text stays readable
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Black.copy(alpha = 0.78f),
                        0.55f to Color.Black.copy(alpha = 0.16f),
                        1.0f to Color.Black.copy(alpha = 0.58f),
                    ),
                ),
        )
        // The title sits in the top band, where the gradient is darkest at alpha 0.78, above the
        // lighter middle band of 0.16 at the 55% stop.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(com.sollazo.mobileobservatory.R.string.solar_system_database_hero_title),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The subtitle uses 78% white, so it reads as less prominent than the full-white
            // title.
            Text(
                text = stringResource(com.sollazo.mobileobservatory.R.string.solar_system_database_hero_subtitle),
                color = Color.White.copy(alpha = 0.78f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The credit line is pinned to the bottom-left corner, over the bottom band of the
        // gradient (alpha 0.58).
        Text(
            text = stringResource(com.sollazo.mobileobservatory.R.string.solar_system_database_hero_credit),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp),
            color = Color.White.copy(alpha = 0.72f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

// Layout thresholds
private val OverviewGridBreakpoint = 720.dp

// Spacing
private val CardInternalSpacing = 8.dp
/**
 * Square size of the icon in SolarSystemPhysicalBodyCell. With 3.dp vertical padding, a rowHeight
 * below 34.dp leaves less than 28.dp of height, and the icon is squeezed to fit.
 */
private val BodyRowIconSize = 28.dp

/**
 * Reads maxWidth from the caller's BoxWithConstraintsScope, so it must be called from inside
 * BoxWithConstraints content. For example, a 600.dp width picks the column capped at 980.dp, and
 * an 800.dp width picks the grid capped at 1180.dp.
 */
@Composable
private fun overviewContentBoxContent(
    colors: SolarSystemOverviewColors,
    manager: JDPositionManager?,
    overview: SolarSystemDatabaseOverview,
    maxWidthScope: BoxWithConstraintsScope,
) {
    // The comparison is inclusive, so a width of exactly 720.dp already uses the grid.
    val useGrid = maxWidthScope.maxWidth >= OverviewGridBreakpoint
    val maxContentWidth = if (useGrid) 1180.dp else 980.dp

    if (useGrid) {
        // Two fixed lanes: FullLine items stretch across both lanes, while SingleLane items sit
        // side by side and may differ in height.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .widthIn(max = maxContentWidth)
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            staggeredOverviewBuilder(overview, colors, manager)
        }
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .widthIn(max = maxContentWidth),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            lazyOverviewBuilder(overview, colors, manager)
        }
    }
}

// Staggered grid builder (for wide screens)
private fun androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope.staggeredOverviewBuilder(
    overview: SolarSystemDatabaseOverview,
    colors: SolarSystemOverviewColors,
    manager: JDPositionManager?,
) {
    // Keys must be unique within one lazy layout, or Compose throws at runtime. They stay stable,
    // so each card keeps its remembered state when the overview data changes.
    item(key = "hero", span = StaggeredGridItemSpan.FullLine) { SolarSystemHeroImage(colors = colors) }
    // The date-driven orbit preview card (SolarSystemDateDrivenOverviewCard, "date-driven", on manager's
    // date) stays out: its pieces (.4, .5, .9, .10) belong to versions that do not fit (tools/not-in.txt).
    // The physical and "what" cards are the only SingleLane items, so they share one row, each
    // taking one lane. Every other card spans the full width.
    item(key = "physical", span = StaggeredGridItemSpan.SingleLane) {
        SolarSystemPhysicalPropertiesCard(overview.physicalProperties, colors = colors)
    }
    item(key = "what", span = StaggeredGridItemSpan.SingleLane) {
        WhatYouAreLookingAtCard(colors = colors)
    }
    item(key = "current-picture", span = StaggeredGridItemSpan.FullLine) {
        CurrentPictureCard(snapshot = overview.contextSnapshot, colors = colors)
    }
    item(key = "how-to", span = StaggeredGridItemSpan.FullLine) {
        HowToObserveCard(colors = colors)
    }
    item(key = "data-notes", span = StaggeredGridItemSpan.FullLine) {
        SolarSystemDataNotesCard(colors = colors)
    }
}

// Lazy column builder (for thin screens)
private fun androidx.compose.foundation.lazy.LazyListScope.lazyOverviewBuilder(
    overview: SolarSystemDatabaseOverview,
    colors: SolarSystemOverviewColors,
    manager: JDPositionManager?,
) {
    // Uses the same keys and order as the grid builder but has no spans, because a list has a
    // single lane.
    item(key = "hero") { SolarSystemHeroImage(colors = colors) }
    // The date-driven orbit preview card stays out (see staggeredOverviewBuilder).
    item(key = "physical") {
        SolarSystemPhysicalPropertiesCard(overview.physicalProperties, colors = colors)
    }
    item(key = "what") { WhatYouAreLookingAtCard(colors = colors) }
    item(key = "current-picture") {
        CurrentPictureCard(snapshot = overview.contextSnapshot, colors = colors)
    }
    item(key = "how-to") { HowToObserveCard(colors = colors) }
    item(key = "data-notes") { SolarSystemDataNotesCard(colors = colors) }
}

// Error
@Composable
private fun SolarSystemOverviewError(
    colors: SolarSystemOverviewColors,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Stateless: it only shows text and a button, and whatever retry does is left to the caller's
    // onRetry.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.solar_system_database_error),
            color = colors.primaryText,
            style = MaterialTheme.typography.bodyLarge,
        )
        // onRetry is passed through unchanged, so each press triggers one call to the caller.
        MOButton(
            text = stringResource(R.string.Retry),
            onClick = onRetry,
            variant = MOButtonVariant.Secondary,
        )
    }
}

/**
 * Draws one fixed-height row with a colored band, an icon, and a label. The caller chooses
 * rowColor and rowHeight, which lets several rows alternate colors or line up evenly.
 */
@Composable
private fun SolarSystemPhysicalBodyCell(
    label: String,
    @DrawableRes imageId: Int,
    colors: SolarSystemOverviewColors,
    rowColor: Color,
    rowHeight: Dp,
) {
    // The background is applied before the padding, so rowColor fills the whole rowHeight band,
    // padding included, rather than only the content area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight)
            .background(rowColor, RectangleShape)
            .padding(horizontal = 10.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // label text beside it.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = Modifier.size(BodyRowIconSize),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.width(CardInternalSpacing))
        // One line with an ellipsis keeps long labels from wrapping, so every row keeps the same
        // fixed height.
        Text(
            text = label,
            color = colors.primaryText,
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun SolarSystemPhysicalPropertiesCard(
    rows: List<SolarSystemPhysicalPropertyRow>,
    colors: SolarSystemOverviewColors,
) {
    // Content padding is zero so the table can run to the card's edges; the note below gets its
    // own 12 dp horizontal padding instead.
    MOCard(
        title = stringResource(R.string.solar_system_database_physical_title),
        subtitle = stringResource(R.string.solar_system_database_physical_subtitle),
        headerTint = colors.cardTitleBackground,
        background = colors.cardBackground,
        contentPadding = 0.dp,
    ) {
        SolarSystemPhysicalPropertiesTable(rows = rows, colors = colors, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        SourceText(
            text = stringResource(R.string.solar_system_database_physical_note),
            colors = colors,
            modifier = Modifier.padding(horizontal = 12.dp),
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun SolarSystemPhysicalPropertiesTable(
    rows: List<SolarSystemPhysicalPropertyRow>,
    colors: SolarSystemOverviewColors,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered across recompositions. It is attached once, to the whole
    // right-hand column, so the header row and all data rows scroll as one block.
    val scrollState = rememberScrollState()
    // The list is rebuilt on each composition because the headers come from stringResource. Its
    // order is the on-screen column order. The widths add up to 1028 dp
    // (132+118+132+104+104+112+112+132+82), which is why this half needs horizontal scrolling.
    val columns = listOf(
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_type),
            width = 132.dp,
            value = { row -> stringResource(row.body.group.labelRes) },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_diameter),
            width = 118.dp,
            value = { row -> row.diameter },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_mass),
            width = 132.dp,
            value = { row -> row.mass },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_gravity),
            width = 104.dp,
            value = { row -> row.surfaceGravity },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_density),
            width = 104.dp,
            value = { row -> row.density },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_rotation),
            width = 112.dp,
            value = { row -> row.rotationDayLength },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_orbit),
            width = 112.dp,
            value = { row -> row.orbitalPeriod },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_distance),
            width = 132.dp,
            value = { row -> row.meanDistance },
        ),
        SolarSystemPhysicalColumn(
            header = stringResource(R.string.solar_system_database_physical_column_moons),
            width = 82.dp,
        ) { row ->
            moonsLabel(row)
        },
    )

    Row(modifier = modifier) {
        // Fixed body column; the property columns beside it scroll horizontally.
        Column(modifier = Modifier.widthIn(min = 148.dp, max = 148.dp)) {
            // This header cell is 34 dp tall, like the property header cells, so both halves start
            // their data rows at the same height.
            SolarSystemPhysicalTableCell(
                text = stringResource(R.string.solar_system_database_physical_column_body),
                colors = colors,
                backgroundColor = colors.cardTitleBackground,
                height = 34.dp,
                bold = true,
            )
            // An even index gets statRowA and an odd index gets statRowB, so rows 0, 2, 4 share
            // one colour and rows 1, 3, 5 the other. The data rows below use the same rule and the
            // same 40 dp height. Changing either on one side only would put body names out of line
            // with their values.
            rows.forEachIndexed { index, row ->
                SolarSystemPhysicalBodyCell(
                    label = stringResource(row.body.localizedName),
                    imageId = row.body.iconRes,
                    colors = colors,
                    rowColor = if (index.rem(2) == 0) colors.statRowA else colors.statRowB,
                    rowHeight = 40.dp,
                )
            }
        }
        // weight(1f) gives this column whatever width is left after the fixed 148 dp.
        // horizontalScroll then lets its rows grow wider than that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(scrollState),
        ) {
            Row {
                columns.forEach { column ->
                    SolarSystemPhysicalTableCell(
                        text = column.header,
                        colors = colors,
                        backgroundColor = colors.cardTitleBackground,
                        height = 34.dp,
                        width = column.width,
                        bold = true,
                    )
                }
            }
            // The rows are walked in the same order as the body column, so the n-th data row
            // belongs to the n-th body name.
            rows.forEachIndexed { index, row ->
                Row {
                    // Each column's value lambda picks that row's field. For the moons column, the
                    // lambda turns the count into text.
                    columns.forEach { column ->
                        SolarSystemPhysicalTableCell(
                            text = column.value(row),
                            colors = colors,
                            backgroundColor = if (index.rem(2) == 0) colors.statRowA else colors.statRowB,
                            height = 40.dp,
                            width = column.width,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns the row's moons text exactly as stored, with no formatting or counting.
 */
@Composable
private fun moonsLabel(row: SolarSystemPhysicalPropertyRow): String {
    return row.moons
}

/**
 * Draws one table cell. The bold flag switches colour, type style and weight together, so header
 * cells and data cells differ in all three. Text longer than two lines is cut with an ellipsis.
 */
@Composable
private fun SolarSystemPhysicalTableCell(
    text: String,
    colors: SolarSystemOverviewColors,
    backgroundColor: Color,
    height: Dp,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    bold: Boolean = false,
) {
    // Setting the same min and max width fixes the width exactly, so a width of 80.dp gives an
    // 80dp cell. Height comes before padding, so the padding sits inside the given height, and the
    // background fills the padded area.
    Box(
        // Without a fixed width the cell fills the available width.
        modifier = (if (width == null) modifier.fillMaxWidth() else modifier.widthIn(min = width, max = width))
            .height(height)
            .background(backgroundColor, RectangleShape)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = if (bold) colors.primaryText else colors.secondaryText,
            style = if (bold) MaterialTheme.typography.labelSmall else MaterialTheme.typography.bodySmall,
            fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
private fun SourceText(
    text: String,
    colors: SolarSystemOverviewColors,
    modifier: Modifier = Modifier
) {
    // Uses the small body style in the overview's source text colour.
    Text(
        text = text,
        modifier = modifier,
        color = colors.secondaryText,
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
private fun WhatYouAreLookingAtCard(colors: SolarSystemOverviewColors) {
    // The title and subtitle colours come from `colors`, and the body text is a string resource.
    MOCard(
        title = stringResource(R.string.solar_system_database_what_title),
        subtitle = stringResource(R.string.solar_system_database_what_subtitle),
        headerTint = colors.cardTitleBackground,
        background = colors.cardBackground
    ) {
        BodyText(
            text = stringResource(R.string.solar_system_database_what_body),
            colors = colors
        )
    }
}

@Composable
private fun rememberCountFormatter(): NumberFormat {
    val formatterLocale = LocalLocale.current.platformLocale
    // Keyed on the locale, so recomposition reuses one formatter until the locale changes.
    return remember(formatterLocale) {
        NumberFormat.getIntegerInstance(formatterLocale)
    }
}

@Composable
private fun rememberSolarSystemOverviewColors(): SolarSystemOverviewColors {
    val state = LocalRedFilterState.current
    // With the red filter on, colors come from the theme's (red night) color scheme, some with
    // reduced alpha. Otherwise a fixed set of ARGB colors is used.
    val scheme = MaterialTheme.colorScheme
    return if (state.enabled) {
        SolarSystemOverviewColors(
            scheme.background,
            scheme.surface.copy(alpha = 0.95f),
            scheme.surfaceVariant.copy(alpha = 0.62f),
            Brush.verticalGradient(listOf(scheme.surfaceDim, scheme.background)),
            scheme.onSurface,
            scheme.onSurfaceVariant,
            scheme.primary,
            scheme.outline.copy(alpha = 0.26f),
            scheme.primary.copy(alpha = 0.34f),
            scheme.surfaceVariant.copy(alpha = 0.26f)
        )
    } else {
        SolarSystemOverviewColors(
            MOColors.brandAccent,
            Color(4279706161L),
            Color(4281154112L),
            Brush.verticalGradient(listOf(Color(4279898128L), Color(4279772469L))),
            Color.White.nightAwareNeutral(true),
            Color.White.copy(alpha = 0.68f).nightAwareNeutral(true),
            Color(4294952554L),
            Color.White.copy(alpha = 0.1f),
            Color(4280166965L),
            Color(4280627515L)
        )
    }
}

@Composable
private fun SolarSystemFactGrid(
    title: String,
    facts: List<SolarSystemFact>,
    colors: SolarSystemOverviewColors,
    modifier: Modifier = Modifier
) {
    // The grid itself has only an outline. Each fact tile supplies its own fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, colors.outline, RoundedCornerShape(10.dp))
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            color = colors.primaryText,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold
        )
        // chunked(2) groups the facts into rows of two, and only the last row can hold a single
        // fact. An empty list shows only the title.
        facts.chunked(2).forEachIndexed { rowIndex, rowFacts ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // (rowIndex * 2 + columnIndex) is the fact's overall index. Because full rows hold
                // two facts, left tiles get statRowA and right tiles get statRowB. For
                // example, fact 3 sits at row 1, column 1, and 3 % 2 = 1 gives the alternate fill.
                rowFacts.forEachIndexed { columnIndex, fact ->
                    SolarSystemFactTile(
                        fact,
                        colors,
                        if ((rowIndex * 2 + columnIndex) % 2 == 0) colors.statRowA else colors.statRowB,
                        Modifier.weight(1f)
                    )
                }
                // Keep a lone fact at half width
                if (rowFacts.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Shows a fixed card of explanatory notes about the data, using the overview colors.
 */
@Composable
private fun SolarSystemDataNotesCard(
    colors: SolarSystemOverviewColors
) {
    MOCard(
        title = stringResource(R.string.solar_system_database_data_title),
        subtitle = stringResource(R.string.solar_system_database_data_subtitle),
        headerTint = colors.cardTitleBackground,
        background = colors.cardBackground
    ) {
        BodyText(stringResource(R.string.solar_system_database_data_body), colors)
    }
}
