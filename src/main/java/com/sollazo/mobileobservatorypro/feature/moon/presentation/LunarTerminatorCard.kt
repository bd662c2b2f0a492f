/*
 * Renders lunar features with their illumination data as a table inside a card. Each row has a
 * fixed-width name block with a thumbnail and labels, followed by a horizontally scrolling block
 * of five data columns. LunarTerminatorCard owns the UI state: sort mode, how many rows are shown,
 * and which dialog is open. It passes one ScrollState to the header and to every row, so all
 * scrolling blocks move together. Tapping a row looks the feature up in the catalog by name and
 * opens a detail dialog, while an info button opens a fixed explanatory dialog.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.LunarFeature
import com.sollazo.mobileobservatorypro.astronomy.LunarFeatureType
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Thumbnail edge length. The header reserves this width plus an 8 dp gap before its name label, so
 * the label sits above the row names.
 */
private val ImageSize = 36.dp

/**
 * Bounds for the fixed name block. At 44% of the card width, cards narrower than about 373 dp get
 * 164 dp, and cards wider than about 455 dp get 200 dp.
 */
private val MinTableWidth = 164.dp
private val MaxTableWidth = 200.dp
/**
 * Width of each of the five scrolling data cells, used by both header and rows so that each value
 * stays under its column title.
 */
private val ColumnWidth = 80.dp
/**
 * HighlightColor and RowColor alternate between rows; TerminatorRowColor replaces both for
 * features whose sun altitude is within 5° of zero.
 */
private val HighlightColor = Color(0xFF242424)
private val RowColor = Color(0xFF2E2E2E)
private val TerminatorRowColor = Color(0xFF1B3A1B)

/**
 * The caller's item order is kept in TERMINATOR mode. offsetX, offsetY and scale are only
 * forwarded to toMoonFeatureInfo when a row is tapped. fieldBitmap and
 * visibleCircleDiameterFraction go only to the detail dialog.
 */
@Composable
fun LunarTerminatorCard(
    items: List<LunarFeatureIllumination>,
    dateLabel: String?,
    modifier: Modifier = Modifier,
    isLoadingEvents: Boolean = false,
    latitudeDeg: Double = 0.0,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
    scale: Float = 0f,
    fieldBitmap: Bitmap? = null,
    visibleCircleDiameterFraction: Float = 0.5833333f,
) {
    val context = LocalContext.current
    // A single scroll state bound to the header and to every row's horizontalScroll, so scrolling
    // any one of them scrolls all data columns in step.
    val scrollState = rememberScrollState()
    // Built once while the card stays in composition. associateBy keeps the last entry for a
    // repeated name. A tapped row whose name is not in the catalog yields null, so no detail
    // dialog opens.
    val catalogByName = remember {
        LunarFeature.catalog.associateBy { it.name }
    }
    // showInfo, selectedFeature and sortMode use plain remember and reset when the activity is
    // recreated; expanded and visibleCount use rememberSaveable and survive it.
    var showInfo by remember { mutableStateOf(false) }
    var selectedFeature by remember { mutableStateOf<MoonFeatureInfo?>(null) }
    var sortMode by remember { mutableStateOf(TerminatorSortMode.TERMINATOR) }
    var expanded by rememberSaveable { mutableStateOf(false) }
    // LUNAR_100 sorts by lunar100Order ascending, with ties broken by name. Features without a
    // number map to Int.MAX_VALUE and sink to the end. For example, orders 3, null, 1 become 1, 3,
    // null.
    val sorted = if (sortMode == TerminatorSortMode.TERMINATOR) {
        items
    } else {
        items.sortedWith(compareBy({ it.lunar100Order ?: Int.MAX_VALUE }, { it.name }))
    }
    // Collapsed lists show at most this many rows; the footer toggle appears only when there are
    // more.
    val defaultLimit = 10
    // Saved row count that trails limit. The effect below copies limit into it, so the rows
    // actually drawn come from this value rather than from limit directly.
    var visibleCount by rememberSaveable { mutableIntStateOf(defaultLimit) }
    // With 25 items, limit is 10 when collapsed and 25 when expanded. With 6 items, it is 6 either
    // way.
    val limit = if (expanded) sorted.size else minOf(defaultLimit, sorted.size)
    // Clamped to the current list size, so a shrinking items list never asks take for more rows
    // than exist.
    val visibleItems = sorted.take(minOf(visibleCount, sorted.size))
    // True only for more than ten items. With ten or fewer, every row is already within the
    // default limit and the footer is omitted.
    val showMore = sorted.size > defaultLimit

    // Re-syncs visibleCount whenever the limit, sort mode or item count changes. Because effects
    // run after composition, the new count is drawn on the following recomposition.
    LaunchedEffect(limit, sortMode, items.size) {
        visibleCount = limit
    }

    // Thumbnails keyed by lunarImageKey of the feature name. A missing key gives null, and that
    // row shows its plain black tile.
    val fieldByFeature = remember { mutableStateOf<Map<String, ImageBitmap?>>(emptyMap()) }

    // Runs once when the card enters composition and resets the thumbnail map to empty.
    LaunchedEffect(Unit) {
        fieldByFeature.value = emptyMap()
    }

    // The subtitle is only built when dateLabel is non-null; it is the description string
    // formatted with that label.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.lunar_terminator_title),
        subtitle = dateLabel?.let {
            stringResource(R.string.lunar_terminator_description,
                it
            )
        },
        headerActions = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Toggles between the two sort modes. The icon is drawn brighter (alpha 0.9 versus
                // 0.6) while LUNAR_100 is active.
                IconButton(
                    onClick = {
                        sortMode = if (sortMode == TerminatorSortMode.TERMINATOR) {
                            TerminatorSortMode.LUNAR_100
                        } else {
                            TerminatorSortMode.TERMINATOR
                        }
                    },
                    modifier = Modifier.size(32.dp),
                ) {
                    // Chooses the string for the other mode, the one a tap would switch to, as the
                    // icon's accessibility text.
                    val sortContentDescription = stringResource(
                        if (sortMode == TerminatorSortMode.TERMINATOR) {
                            R.string.lunar_terminator_sort_l100
                        } else {
                            R.string.lunar_terminator_sort_terminator
                        },
                    )
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Sort,
                        contentDescription = sortContentDescription,
                        modifier = Modifier.size(20.dp),
                        tint = if (sortMode == TerminatorSortMode.LUNAR_100) {
                            Color.LightGray.copy(alpha = 0.9f)
                        } else {
                            Color.LightGray.copy(alpha = 0.6f)
                        },
                    )
                }
                // Opens the explanatory MOAlertDialog declared after the card.
                IconButton(
                    onClick = { showInfo = true },
                    modifier = Modifier.size(32.dp),
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                    )
                }
            }
        },
    ) {
        // Supplies the card's maximum width, from which the fixed name block width is derived.
        BoxWithConstraints {
            // Name column takes 44% of the card width, kept within fixed bounds.
            val rawWidth = maxWidth.value * 0.44f
            // Worked values: a maxWidth of 360 dp gives 158.4, which is raised to 164 dp; 400 dp
            // gives 176 dp; 500 dp gives 220, which is capped at 200 dp.
            val tableWidthDp = rawWidth.coerceIn(MinTableWidth.value, MaxTableWidth.value).dp
            Column(verticalArrangement = Arrangement.Top) {
                TerminatorTableHeader(
                    scrollState = scrollState,
                    tableWidthDp = tableWidthDp,
                    isLoadingEvents = isLoadingEvents,
                )
                // Index counts visible rows, so the alternating shading starts highlighted on the
                // first row in either sort order. The tap handler passes the whole sorted list,
                // not just the visible rows, to toMoonFeatureInfo.
                visibleItems.forEachIndexed { index, item ->
                    TerminatorFeatureRow(
                        item = item,
                        fieldBitmap = fieldByFeature.value[lunarImageKey(item.name)],
                        isHighlighted = index % 2 == 0,
                        scrollState = scrollState,
                        tableWidthDp = tableWidthDp,
                        isLoadingEvents = isLoadingEvents,
                        onClick = { clicked ->
                            selectedFeature = catalogByName[clicked.name]?.let {
                                toMoonFeatureInfo(it, sorted, context, offsetX, offsetY, scale)
                            }
                        },
                    )
                }
                // Footer toggle. Flipping expanded changes limit, which makes the effect above
                // update visibleCount.
                if (showMore) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFF1E1E1E), RectangleShape)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        TextButton(onClick = { expanded = !expanded }) {
                            Text(
                                text = stringResource(if (expanded) R.string.show_less else R.string.show_more),
                                color = Color(0xFF81C784),
                            )
                        }
                    }
                }
            }
        }
    }

    // Shown while showInfo is true; both dismissing and confirming set it back to false.
    MOAlertDialog(
        showInfo,
        onDismiss = { showInfo = false },
        title = stringResource(R.string.lunar_terminator_info_title),
        subtitle = stringResource(R.string.lunar_terminator_info_body),
        confirmText = stringResource(android.R.string.ok),
        onConfirm = { showInfo = false },
        textAlign = TextAlign.Start,
        isScrollable = true,
        maxContentHeight = 400,
    )
    // Receives the tapped feature's info, or null when none is selected; dismissing clears
    // selectedFeature back to null.
    MoonFeatureInfoDialog(
        info = selectedFeature,
        onDismiss = { selectedFeature = null },
        illuminationBitmap = fieldBitmap,
        illuminationMapFov = visibleCircleDiameterFraction,
    )
}

/**
 * One table row: a fixed-width name block, then a weighted block whose horizontal scroll is bound
 * to the shared state, so it scrolls together with the header.
 */
@Composable
private fun TerminatorFeatureRow(
    item: LunarFeatureIllumination,
    fieldBitmap: ImageBitmap?,
    isHighlighted: Boolean,
    scrollState: ScrollState,
    tableWidthDp: Dp,
    isLoadingEvents: Boolean,
    onClick: (LunarFeatureIllumination) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The first matching branch wins, so the near-terminator test beats the alternating shade. For
    // example, a sun altitude of -3.2 gets the green tint on any row, while exactly 5.0 or -5.0
    // does not.
    val fillColor = when {
        abs(item.sunAltitudeDeg) < 5.0 -> TerminatorRowColor
        isHighlighted -> HighlightColor
        else -> RowColor
    }
    // Padding comes after clickable, so the whole row, including its padding, responds to taps and
    // passes the row's own item to onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(fillColor, RectangleShape)
            .clickable { onClick(item) }
            .padding(vertical = 4.dp, horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same width as the header's name block, keeping the name column aligned with the header
        // label.
        Row(
            modifier = Modifier
                .width(tableWidthDp)
                .padding(start = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Black rounded tile that stays empty when there is no thumbnail; otherwise the bitmap
            // is cropped to fill it.
            Box(
                modifier = Modifier
                    .size(ImageSize)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.Black, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                fieldBitmap?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) confines the text to the space left after the thumbnail and gap, so long
            // names ellipsize instead of pushing into the data columns.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                Text(
                    text = item.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = MOTextSizes.textSize14),
                )
                // listOfNotNull drops a missing lunar100Code. With a code, the line reads "code •
                // type label"; without one, it is the type label alone. The blank check only hides
                // the line if that label is blank.
                val secondary = listOfNotNull(
                    item.lunar100Code,
                    featureTypeLabel(item.type),
                ).joinToString(" • ")
                if (secondary.isNotBlank()) {
                    Text(
                        text = secondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = Color.LightGray.copy(alpha = 0.58f),
                            fontSize = MOTextSizes.textSize10,
                        ),
                    )
                }
            }
        }
        // Takes the width left after the name block and scrolls horizontally with the shared
        // state. Its five cells must stay in the same order as the header's column titles.
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(scrollState),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each cell is ColumnWidth wide, like the header cells, with a 1 dp gap before it.
            Spacer(modifier = Modifier.width(1.dp))
            Box(modifier = Modifier.width(ColumnWidth), contentAlignment = Alignment.Center) {
                // Diameter is rounded to the nearest kilometre, so 92.6 becomes "93 km"; an
                // unknown diameter shows an em dash.
                Text(
                    text = item.diameterKm?.let { "${it.roundToInt()} km" } ?: "—",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = MOTextSizes.textSize14),
                )
            }
            Spacer(modifier = Modifier.width(1.dp))
            Box(modifier = Modifier.width(ColumnWidth), contentAlignment = Alignment.Center) {
                // Locale.US keeps a period as the decimal separator whatever the device locale;
                // for example, -12.34 becomes "-12.3°".
                Text(
                    text = String.format(Locale.US, "%.1f°", item.lonDeg),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = MOTextSizes.textSize14),
                )
            }
            Spacer(modifier = Modifier.width(1.dp))
            Box(modifier = Modifier.width(ColumnWidth), contentAlignment = Alignment.Center) {
                Text(
                    text = String.format(Locale.US, "%.1f°", item.latDeg),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = MOTextSizes.textSize14),
                )
            }
            Spacer(modifier = Modifier.width(1.dp))
            Box(modifier = Modifier.width(ColumnWidth), contentAlignment = Alignment.Center) {
                // Sun altitude in degrees to one decimal. Values within ±5 are also what give the
                // row its terminator tint.
                Text(
                    text = String.format(Locale.US, "%.1f°", item.sunAltitudeDeg),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = MOTextSizes.textSize14),
                )
            }
            Spacer(modifier = Modifier.width(1.dp))
            Box(modifier = Modifier.width(ColumnWidth), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // An up arrow marks sunrise and a down arrow the other event. For example,
                    // 0.25 days shows as "↑ 6.0h" and 2.37 days as "↓ 2.4d". With no value, the
                    // cell shows "…" while events load and an em dash otherwise.
                    val days = item.nextEventDays
                    val nextEvent = if (days != null) {
                        val arrow = if (item.nextEventIsSunrise) "↑" else "↓"
                        // Events less than a day away are shown in hours.
                        if (days < 1.0) {
                            String.format(Locale.US, "%s %.1fh", arrow, days * 24.0)
                        } else {
                            String.format(Locale.US, "%s %.1fd", arrow, days)
                        }
                    } else {
                        if (isLoadingEvents) "…" else "—"
                    }
                    Text(
                        text = nextEvent,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = MOTextSizes.textSize14),
                    )
                    // Optional second line under the countdown, drawn smaller and dimmer, and only
                    // when a formatted date is present.
                    val nextEventDate = item.nextEventDateFormatted
                    if (nextEventDate != null) {
                        Text(
                            text = nextEventDate,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = Color.LightGray.copy(alpha = 0.6f),
                                fontSize = MOTextSizes.textSize12,
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Header row built with the same two-part layout as TerminatorFeatureRow and the same shared
 * scroll state, so its titles scroll in step with the row values.
 */
@Composable
private fun TerminatorTableHeader(
    scrollState: ScrollState,
    tableWidthDp: Dp,
    isLoadingEvents: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary, RectangleShape)
            .padding(vertical = 10.dp, horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .width(tableWidthDp)
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reserves the thumbnail width plus its gap, so the title starts roughly where row
            // names start.
            Spacer(modifier = Modifier.width(ImageSize + 8.dp))
            Text(
                text = stringResource(R.string.lunar_feature_column),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = MOTextSizes.textSize12,
                ),
            )
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(scrollState),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Order must match the row's cells: diameter, longitude, latitude, sun altitude, next
            // event.
            val columns = listOf(
                stringResource(R.string.lunar_feature_diameter_column),
                stringResource(R.string.lunar_feature_lon_column),
                stringResource(R.string.lunar_feature_lat_column),
                stringResource(R.string.lunar_feature_sun_alt_column),
                stringResource(R.string.lunar_feature_next_event_column),
            )
            // Thin dividers go only between titles (index above zero), so five titles get four
            // dividers.
            columns.forEachIndexed { index, column ->
                if (index > 0) {
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(20.dp)
                            .background(Color.Black.copy(alpha = 0.3f), RectangleShape),
                    )
                }
                Box(modifier = Modifier.width(ColumnWidth), contentAlignment = Alignment.Center) {
                    // Only the last column, next event, gets a small spinner while loading,
                    // matching the "…" placeholder shown in the rows.
                    if (index == columns.lastIndex && isLoadingEvents) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = column,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    fontSize = MOTextSizes.textSize12,
                                ),
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            CircularProgressIndicator(
                                modifier = Modifier.size(10.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                strokeWidth = 1.5.dp,
                            )
                        }
                    } else {
                        Text(
                            text = column,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = MOTextSizes.textSize12,
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps each feature type to a localized label. Because the when is an expression over the enum
 * with no else branch, adding a new LunarFeatureType will not compile until it gets a branch here.
 */
@Composable
private fun featureTypeLabel(type: LunarFeatureType): String = when (type) {
    LunarFeatureType.CRATER -> stringResource(R.string.lunar_type_crater)
    LunarFeatureType.MARE -> stringResource(R.string.lunar_type_mare)
    LunarFeatureType.MONS -> stringResource(R.string.lunar_type_mons)
    LunarFeatureType.VALLIS -> stringResource(R.string.lunar_type_vallis)
    LunarFeatureType.SINUS -> stringResource(R.string.lunar_type_sinus)
    LunarFeatureType.LACUS -> stringResource(R.string.lunar_type_lacus)
    LunarFeatureType.PALUS -> stringResource(R.string.lunar_type_palus)
    LunarFeatureType.OCEANUS -> stringResource(R.string.lunar_type_oceanus)
    LunarFeatureType.RUPES -> stringResource(R.string.lunar_type_rupes)
    LunarFeatureType.BASIN -> stringResource(R.string.lunar_type_basin)
    LunarFeatureType.RILLE -> stringResource(R.string.lunar_type_rille)
    LunarFeatureType.RIDGE -> stringResource(R.string.lunar_type_ridge)
    LunarFeatureType.PLATEAU -> stringResource(R.string.lunar_type_plateau)
    LunarFeatureType.DOME -> stringResource(R.string.lunar_type_dome)
    LunarFeatureType.PLAIN -> stringResource(R.string.lunar_type_plain)
    LunarFeatureType.REGION -> stringResource(R.string.lunar_type_region)
    LunarFeatureType.SWIRL -> stringResource(R.string.lunar_type_swirl)
    LunarFeatureType.RAY -> stringResource(R.string.lunar_type_ray)
}

/**
 * Previews the card with no items: the header draws with no rows, no show-more footer because 0 is
 * not above ten, and both dialogs closed.
 */
@Preview
@Composable
private fun LunarTerminatorCardPreview() {
    MOTheme(darkTheme = true) {
        LunarTerminatorCard(items = emptyList(), dateLabel = null)
    }
}

/** The terminator card's row order: as the features lie along the terminator, or by Lunar 100 number. */
enum class TerminatorSortMode {
    /**
     * Default mode; rows keep the order in which the caller supplies items.
     */
    TERMINATOR,
    /**
     * Rows sorted by lunar100Order, with unnumbered features last and ties ordered by name.
     */
    LUNAR_100,
}
