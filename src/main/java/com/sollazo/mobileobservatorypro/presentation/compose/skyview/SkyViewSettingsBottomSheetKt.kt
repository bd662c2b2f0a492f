/*
 * Builds the sky view settings bottom sheet: one tab and one pager page per settings category,
 * with DISPLAY dropped when showDisplay is false. The tab row and the HorizontalPager share one
 * PagerState. Tapping a tab animates the pager, and the pager's current page in turn sets the
 * selected tab, the wide-pane heading and the onCategoryChanged callback. Each page gets its Hilt
 * view model under a key built from the presentation mode and a reset counter. The reset-defaults
 * page bumps that counter, which gives the other pages new keys and so new view models. Tab
 * styling switches on whether the window width class is Compact.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOSettingsBottomSheet
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsContent
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsContent
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel
import kotlinx.coroutines.launch

/**
 * Shows the settings sheet. category only picks the first page, and selectedIndex is passed
 * unchanged to every page as its highlight. showDisplay both filters the tab list and is forwarded
 * to the solar system page. onScale, onPicker and onDismiss are passed through to the pages that
 * accept them.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SkyViewSettingsBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onScale: () -> Unit = {},
    onPicker: () -> Unit = {},
    category: SettingsCategory = SettingsCategory.DISPLAY,
    selectedIndex: Int? = null,
    showDisplay: Boolean = true,
    showHeader: Boolean = false,
    mode: SkyViewPresentationMode = SkyViewPresentationMode.STANDARD,
    showAdvanced: Boolean = false,
    onReset: () -> Unit = {},
    onCategoryChanged: ((SettingsCategory) -> Unit)? = null,
)
{
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    val widthClass = adaptiveInfo.windowWidthClass
    // Every width class other than Compact counts as a wide pane, which gets larger tabs, edge
    // padding and a heading above the tabs.
    val isWidePane = widthClass != MOWindowWidthClass.Compact
    // Each colour used by the sheet is passed through nightAwareNeutral(true) here, so the tabs
    // and headings below share one set of values.
    val accentColor = (Color(0xFF5FD8DD)).nightAwareNeutral(true)
    val textPrimary = Color.White.nightAwareNeutral(true)
    val textSecondary = (Color.White.copy(alpha = 0.75f)).nightAwareNeutral(true)
    val textTertiary = (Color.White.copy(alpha = 0.7f)).nightAwareNeutral(true)
    // Keeps the enum's declared order, so tab index, page index and position in this list always
    // match; only DISPLAY can be removed.
    val categories = SettingsCategory.entries.filter { categoryForSettings -> categoryForSettings != SettingsCategory.DISPLAY || showDisplay }
    // If category is not in the list, for example DISPLAY requested while showDisplay is false,
    // indexOf gives -1 and the coercion opens page 0 instead.
    val initialPage = categories.indexOf(category).coerceAtLeast(0)
    // rememberPagerState uses initialPage only when the state is first created, so a later change
    // to category does not move the pager; the page count is read from the lambda.
    val pagerState = rememberPagerState(initialPage = initialPage) { categories.size }
    val coroutineScope = rememberCoroutineScope()
    // The counter lives in remember, so it survives recomposition but starts again at 0 when the
    // sheet leaves composition.
    var resetVersion by remember { mutableIntStateOf(0) }
    // Separates view models per presentation mode, giving "skyview-" followed by
    // mode.preferenceValue.
    val keyPrefix = "skyview-${mode.preferenceValue}"
    // The reset counter is part of the view model keys so that resetting recreates them.
    val resetKey = "$keyPrefix-reset-$resetVersion"

    // Clamps currentPage to the current list, so an index left over from a longer list (such as
    // showDisplay switching to false) cannot index past the end.
    val selectedPage = pagerState.currentPage.coerceIn(0, categories.lastIndex)
    val activeCategory = categories[selectedPage]
    // Runs once with the first category and again each time the pager's current page lands on a
    // different category; a null callback is skipped.
    LaunchedEffect(activeCategory) {
        onCategoryChanged?.invoke(activeCategory)
    }

    // The title comes from resources, and the unnamed positional options are passed straight to
    // MOSettingsBottomSheet.
    MOSettingsBottomSheet(
        onDismiss = onDismiss,
        modifier = modifier,
        title = stringResource(id = R.string.Settings),
        0.5f,
        false,
        true,
        false,
        false,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // An optional note above everything else, drawn in the accent colour.
                if (showHeader) {
                    Text(
                        text = stringResource(R.string.SkyStyleSettingsNote),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        color = accentColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Only wide panes repeat the active category's title as a heading; compact layouts
                // rely on the tab labels alone.
                if (isWidePane) {
                    Text(
                        text = stringResource(activeCategory.titleResId),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 4.dp),
                        color = (Color.White.copy(alpha = 0.9f)).nightAwareNeutral(true),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                // A scrollable row lets the tabs scroll sideways when they do not fit; it uses the
                // clamped page so it matches the pager.
                ScrollableTabRow(
                    selectedTabIndex = selectedPage,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Color.Transparent,
                    contentColor = textPrimary,
                    edgePadding = if (isWidePane) 8.dp else 0.dp,
                    indicator = { tabPositions ->
                        if (tabPositions.isNotEmpty() && selectedPage < tabPositions.size) {
                            // The guard skips drawing while tab positions are not yet known or do
                            // not cover selectedPage, avoiding an index out of range.
                            // tabIndicatorOffset and SecondaryIndicator are members of
                            // TabRowDefaults, which is why they are called inside this with block.
                            with(TabRowDefaults) {
                                SecondaryIndicator(
                                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedPage]),
                                    color = accentColor
                                )
                            }
                        }
                    },
                    divider = {}
                ) {
                    // Clicking a tab only starts an animated scroll in the sheet's coroutine
                    // scope; selection then follows pagerState.currentPage rather than being set
                    // here.
                    categories.forEachIndexed { index, categoryForSettings ->
                        Tab(
                            selected = selectedPage == index,
                            onClick = {
                                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                            },
                            modifier = Modifier
                                .padding(horizontal = if (isWidePane) 4.dp else 2.dp)
                                .then(if (isWidePane) Modifier.widthIn(min = 88.dp) else Modifier.width(60.dp))
                        ) {
                            // Wide tabs are at least 88dp wide, with content between 72 and 112dp
                            // and a 24dp icon. Compact tabs are a fixed 60dp with a 20dp icon.
                            if (isWidePane) {
                                Column(
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp, vertical = 10.dp)
                                        .widthIn(min = 72.dp, max = 112.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The icon and the label both use titleResId; only the
                                    // selected tab's icon is tinted with the accent colour.
                                    Icon(
                                        painter = painterResource(categoryForSettings.iconResId),
                                        contentDescription = stringResource(categoryForSettings.titleResId),
                                        modifier = Modifier.size(24.dp),
                                        tint = if (selectedPage == index) accentColor else textTertiary
                                    )
                                    Spacer(Modifier.height(6.dp))
                                    // Labels wrap to at most two lines and are then cut with an
                                    // ellipsis; the selected label is bold in the primary colour.
                                    Text(
                                        text = stringResource(categoryForSettings.titleResId),
                                        color = if (selectedPage == index) textPrimary else textSecondary,
                                        fontWeight = if (selectedPage == index) FontWeight.Bold else FontWeight.Medium,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                            } else {
                                // Compact layout: less padding and no width limits inside the
                                // fixed 60dp tab.
                                Column(
                                    modifier = Modifier.padding(vertical = 12.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Icon(
                                        painter = painterResource(categoryForSettings.iconResId),
                                        contentDescription = stringResource(categoryForSettings.titleResId),
                                        modifier = Modifier.size(20.dp),
                                        tint = if (selectedPage == index) accentColor else textTertiary
                                    )
                                    Spacer(Modifier.height(4.dp))
                                    // Unselected compact labels use textTertiary (alpha 0.7) where
                                    // wide ones use textSecondary (alpha 0.75), and they are
                                    // normal rather than medium weight.
                                    Text(
                                        text = stringResource(categoryForSettings.titleResId),
                                        color = if (selectedPage == index) textPrimary else textTertiary,
                                        fontWeight = if (selectedPage == index) FontWeight.Bold else FontWeight.Normal,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }
                            }
                        }
                    }
                }

                // Gap between the tab row and the pager content.
                Spacer(Modifier.height(12.dp))

                // weight(1f) gives the pager the height left in the Column after the note,
                // heading, tabs and spacer.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) { pageIndex ->
                    val scrollState = rememberScrollState()
                    // Each page remembers its own scroll state, so each page keeps its own scroll
                    // offset.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 24.dp)
                    ) {
                        when (categories[pageIndex]) {
                            SettingsCategory.DISPLAY -> {
                                // The same selectedIndex is passed here under the name
                                // highlightedSettingResId.
                                val displayViewModel: DisplaySettingsViewModel = hiltViewModel(key = "$resetKey-display")
                                DisplaySettingsContent(
                                    displayViewModel,
                                    highlightedSettingResId = selectedIndex
                                )
                            }
                            SettingsCategory.STARS -> {
                                val starsViewModel: StarsSettingsViewModel = hiltViewModel(key = "$resetKey-stars")
                                // Uses the same key as the DISPLAY page, so within one
                                // ViewModelStoreOwner both pages get one shared display view
                                // model, even when the DISPLAY tab is hidden.
                                val displayViewModel: DisplaySettingsViewModel = hiltViewModel(key = "$resetKey-display")
                                StarsSettingsContent(
                                    starsViewModel,
                                    displayViewModel,
                                    selectedIndex
                                )
                            }
                            SettingsCategory.DEEP_SKY -> {
                                val deepSkyViewModel: DeepSkySettingsViewModel = hiltViewModel(key = "$resetKey-deep-sky")
                                // The trailing callback first dismisses the sheet and then calls
                                // onReset, in that order.
                                DeepSkySettingsContent(deepSkyViewModel, selectedIndex, showAdvanced) {
                                    onDismiss()
                                    onReset()
                                }
                            }
                            SettingsCategory.SOLAR_SYSTEM -> {
                                val solarSystemViewModel: SolarSystemSettingsViewModel = hiltViewModel(key = "$resetKey-solar-system")
                                // showDisplay is forwarded so the page knows whether the DISPLAY
                                // tab is present.
                                SolarSystemSettingsContent(solarSystemViewModel, showDisplay, selectedIndex)
                            }
                            SettingsCategory.CONSTELLATIONS -> {
                                val constellationViewModel: ConstellationSettingsViewModel = hiltViewModel(key = "$resetKey-constellations")
                                ConstellationSettingsContent(constellationViewModel, selectedIndex)
                            }
                            SettingsCategory.LABELS -> {
                                val labelsViewModel: LabelsSettingsViewModel = hiltViewModel(key = "$resetKey-labels")
                                LabelsSettingsContent(labelsViewModel, selectedIndex)
                            }
                            SettingsCategory.SATELLITES -> {
                                val satelliteViewModel: SatelliteSettingsViewModel = hiltViewModel(key = "$resetKey-satellites")
                                // The satellites, landscape and milky way pages each get onScale
                                // and onDismiss in the same argument order.
                                SatelliteSettingsContent(satelliteViewModel, onScale, onDismiss, selectedIndex)
                            }
                            SettingsCategory.ATMOSPHERE -> {
                                val atmosphereViewModel: AtmosphereSettingsViewModel = hiltViewModel(key = "$resetKey-atmosphere")
                                // Only the atmosphere page receives onPicker.
                                AtmosphereSettingsContent(atmosphereViewModel, selectedIndex, onPicker)
                            }
                            SettingsCategory.LANDSCAPE -> {
                                val landscapeViewModel: LandscapeSettingsViewModel = hiltViewModel(key = "$resetKey-landscape")
                                LandscapeSettingsContent(landscapeViewModel, onScale, onDismiss, selectedIndex)
                            }
                            SettingsCategory.MARKER_LINES -> {
                                val markerLinesViewModel: MarkerLinesSettingsViewModel = hiltViewModel(key = "$resetKey-marker-lines")
                                MarkerLinesSettingsContent(markerLinesViewModel, selectedIndex)
                            }
                            SettingsCategory.TELRAD -> {
                                val telradViewModel: TelradSettingsViewModel = hiltViewModel(key = "$resetKey-telrad")
                                TelradSettingsContent(telradViewModel, selectedIndex)
                            }
                            SettingsCategory.MILKY_WAY -> {
                                val milkyWayViewModel: MilkyWaySettingsViewModel = hiltViewModel(key = "$resetKey-milky-way")
                                MilkyWaySettingsContent(milkyWayViewModel, onScale, onDismiss, selectedIndex)
                            }
                            SettingsCategory.RESET_DEFAULTS -> {
                                // This key is built from keyPrefix rather than resetKey, so
                                // bumping the counter does not replace this page's own view model.
                                val resetDefaultsViewModel: ResetDefaultsViewModel = hiltViewModel(key = "$keyPrefix-reset-defaults")
                                ResetDefaultsSettingsContent(resetDefaultsViewModel) {
                                    // Going from 0 to 1 changes every other key, for example from
                                    // "-reset-0-labels" to "-reset-1-labels", so hiltViewModel
                                    // returns new instances on the next composition.
                                    resetVersion++
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Preview with all defaults in the dark theme on black, opening on DISPLAY because showDisplay
 * defaults to true.
 */
@Preview(name = "SkyView Settings Sheet", showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun SkyViewSettingsBottomSheetPreview() {
    MOTheme(darkTheme = true) {
        SkyViewSettingsBottomSheet(onDismiss = { })
    }
}

/**
 * Same preview, but opening on the ATMOSPHERE page through category.
 */
@Preview(name = "SkyView Settings Sheet - Atmosphere", showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun SkyViewSettingsBottomSheetAtmospherePreview() {
    MOTheme(darkTheme = true) {
        SkyViewSettingsBottomSheet(
            onDismiss = { },
            category = SettingsCategory.ATMOSPHERE
        )
    }
}
