/*
 * Draws the search screen's collapsible filter panel: a header row with a title, an active/total
 * badge, an "all" preset button and an expand arrow, plus a grid of toggle cards, one per object
 * type. FilterSection derives the header values from objectLists. While expanded, it turns
 * buildCelestialFilterModels' list into CelestialFilterGrid, which lays the cards out two per row
 * and reads each card's selection from that same map. No selection or expansion state is held
 * here. Taps only fire the callbacks, and the caller must pass back a new objectLists or
 * isExpanded for anything to change on screen. Cards animate their colours and elevation whenever
 * their selection flips.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.AutoFixHigh
import androidx.compose.material.icons.outlined.Brightness6
import androidx.compose.material.icons.outlined.BubbleChart
import androidx.compose.material.icons.outlined.Grain
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.material.icons.outlined.Moving
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.search.FilterPreset

/**
 * Stateless panel whose header is computed on every recomposition from objectLists. For example,
 * the preview map {Star: true, DeepSky: false} gives activeCount 1 and totalCount 2, so the badge
 * reads "1/2" and hasFiltersSelected is true.
 */
@Composable
fun FilterSection(
    objectLists: Map<CelestialObjectFactory.Type, Boolean>,
    allEquipment: Map<CelestialObjectFactory.Type, List<CelestialObject>>,
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit,
    onTypeClicked: (CelestialObjectFactory.Type) -> Unit,
    onFilterPresetSelected: (FilterPreset) -> Unit,
    showDegCloudOnlyVisible: Boolean,
    modifier: Modifier = Modifier
) {
    // Get the context for the type labels
    val context = LocalContext.current

    // Count active filters
    val activeCount = objectLists.count { it.value }
    // Counts keys in the map, not cards shown, so a Comet or MinorPlanet card shown through the
    // flag but absent from the map adds nothing to either count.
    val totalCount = objectLists.size
    // True only when at least one type is switched off. An empty map or a map with every value
    // true gives false, which disables the "all" button and dims its label to half alpha.
    val hasFiltersSelected = objectLists.isNotEmpty() && objectLists.values.any { !it }

    // Design theme colors
    val accentColor =
        if (hasFiltersSelected) MaterialTheme.colorScheme.onSurface
        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)

    // The outer padding holds for both the header and the grid, so the expand animation only
    // changes the grid's height.
    Column(
        modifier =
            modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Filter header
        Row(
            modifier =
            Modifier.fillMaxWidth()
                .clickable { onToggleExpanded() }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Left group: the title and the count badge, spaced 8dp apart.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = stringResource(R.string.FilterBy),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = MaterialTheme.colorScheme.onSurface
                )

                // Animated count badge
                AnimatedContent(
                    targetState = "$activeCount/$totalCount",
                    transitionSpec = {
                        fadeIn() + scaleIn() togetherWith fadeOut() + scaleOut()
                    },
                    label = "filter_count_badge"
                ) { countText ->
                    Box(
                        modifier =
                        Modifier
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Uses the lambda's countText rather than recomputing it, so during the
                        // crossfade the outgoing badge keeps its old value and the incoming badge
                        // shows the new one. The transition only runs when the "active/total"
                        // string actually changes.
                        Text(
                            text = countText,
                            style = MaterialTheme.typography.labelSmall,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }

            // Right group: the preset button and the arrow. The whole header row is clickable, so
            // a tap on the arrow toggles expansion too.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Asks the caller to apply FilterPreset.ALL. It is only enabled when some type is
                // off, because the button would do nothing when everything is already on.
                TextButton(
                    onClick = { onFilterPresetSelected(FilterPreset.ALL) },
                    enabled = hasFiltersSelected
                ) {
                    // The colour is set explicitly, so the label follows accentColor (full or half
                    // alpha) in both the enabled and disabled states.
                    Text(
                        text = stringResource(R.string.PresetAll),
                        style = MaterialTheme.typography.labelLarge,
                        color = accentColor
                    )
                }

                // Expand/collapse arrow
                Icon(
                    imageVector = if (isExpanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = if (isExpanded) "Collapse filters" else "Expand filters",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // Animated expansion of filter grid
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(
                animationSpec = spring(dampingRatio = 0.8f)
            ),
            exit = shrinkVertically(
                animationSpec = spring(dampingRatio = 0.8f)
            )
        ) {
            // AnimatedVisibility composes this block only while it is visible or animating, so the
            // models are built and the labels resolved only then. They are rebuilt on each
            // recomposition of this block.
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // objectLists serves two roles. The builder uses it to decide which cards exist,
                // and the grid uses it to decide which cards are selected.
                CelestialFilterGrid(
                    filterModels = buildCelestialFilterModels(context, objectLists, allEquipment, showDegCloudOnlyVisible),
                    objectLists = objectLists,
                    onTypeClicked = onTypeClicked
                )
            }
        }
    }
}

/**
 * Lays out prebuilt models in reading order, two per row. With seven models, chunked(2) gives rows
 * of 2, 2, 2 and 1 cards.
 */
@Composable
private fun CelestialFilterGrid(
    filterModels: List<CelestialFilterUiModel>,
    objectLists: Map<CelestialObjectFactory.Type, Boolean>,
    onTypeClicked: (CelestialObjectFactory.Type) -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the same 8dp gap vertically between rows as horizontally between cards, so the grid
    // spacing stays even.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Two cards per row
        for (rowModels in filterModels.chunked(2)) {
            // Both cards in a row get weight 1f, so they share the row width equally whatever
            // their label lengths.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Selection is looked up by type. A type missing from the map, or mapped to false,
                // draws as unselected.
                rowModels.forEach { uiModel ->
                    MOObjectTypeFilterCard(
                        uiModel = uiModel,
                        isSelected = objectLists[uiModel.type] == true,
                        onClick = { onTypeClicked(uiModel.type) },
                        modifier = Modifier.weight(1f)
                    )
                }
                // Keep a lone card at half width
                if (rowModels.size == 1) {
                    // The spacer takes the second half of the row, so a lone last card keeps half
                    // width instead of stretching across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

// Comets and minor planets are shown depending on the flag, other types when present in the filter map
internal fun buildCelestialFilterModels(
    context: Context,
    objectLists: Map<CelestialObjectFactory.Type, Boolean>,
    allEquipment: Map<CelestialObjectFactory.Type, List<CelestialObject>>,
    showDegCloudOnlyVisible: Boolean
): List<CelestialFilterUiModel> =
    listOf(
        CelestialObjectFactory.Type.Star,
        CelestialObjectFactory.Type.DeepSky,
        CelestialObjectFactory.Type.Asterism,
        CelestialObjectFactory.Type.SolarSystem,
        CelestialObjectFactory.Type.ArtificialSatellite,
        CelestialObjectFactory.Type.Constellation,
        CelestialObjectFactory.Type.Comet,
        CelestialObjectFactory.Type.MinorPlanet,
        CelestialObjectFactory.Type.MeteorShower
    ).mapNotNull { type ->
        val isShown =
            if (type != CelestialObjectFactory.Type.Comet && type != CelestialObjectFactory.Type.MinorPlanet)
                // Key presence alone decides here, so a type mapped to false still gets a card,
                // just an unselected one. With the preview map and the flag true, the cards are
                // Star, DeepSky, Comet and MinorPlanet, in that order.
                objectLists.containsKey(type)
            else showDegCloudOnlyVisible
        // Dropping a type removes its card entirely. The output order always follows the fixed
        // list above, never the map's iteration order.
        if (!isShown) return@mapNotNull null
        // The label is resolved through the passed Context from the type's resource id, so it
        // follows that Context's locale and configuration.
        val label: String = context.getString(type.nameResId)
        // A type with no entry in allEquipment shows a count of 0, as every card does in the
        // previews, which pass an empty map.
        val objectCount = allEquipment[type]?.size ?: 0
        // Every type in the fixed list maps to an icon, and ArtificialSatellite and Asterism share
        // the same one. A null icon makes the card leave out its round icon badge.
        val icon: ImageVector? = when (type) {
            CelestialObjectFactory.Type.Star -> Icons.Outlined.AutoAwesome
            CelestialObjectFactory.Type.DeepSky -> Icons.Outlined.BubbleChart
            CelestialObjectFactory.Type.SolarSystem -> Icons.Outlined.Brightness6
            CelestialObjectFactory.Type.Constellation -> Icons.Outlined.Hub
            CelestialObjectFactory.Type.MeteorShower -> Icons.Outlined.AutoFixHigh
            CelestialObjectFactory.Type.Comet -> Icons.Outlined.Moving
            CelestialObjectFactory.Type.ArtificialSatellite -> Icons.Outlined.Public
            CelestialObjectFactory.Type.Asterism -> Icons.Outlined.Public
            CelestialObjectFactory.Type.MinorPlanet -> Icons.Outlined.Grain
            else -> null
        }
        // Arguments are positional, in the order type, label, icon, count. The card preview relies
        // on the same order.
        CelestialFilterUiModel(type, label, icon, objectCount)
    }

/**
 * Draws one toggle card. Its container, label and subtitle colours and its elevation ease toward
 * new targets when isSelected changes, while the border, icon tint and indicator switch at once.
 */
@Composable
private fun MOObjectTypeFilterCard(
    uiModel: CelestialFilterUiModel,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One shape is shared by the shadow, clip, background and border, so all four follow the same
    // 14dp corners.
    val cardShape = RoundedCornerShape(14.dp)
    // Both fills are translucent, so the surface behind the card shows through in either state.
    val containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
    val selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.18f)

    // Animates toward whichever fill matches isSelected, starting from the colour currently on
    // screen, so quick repeated taps reverse smoothly.
    val animatedContainerColor by
    animateColorAsState(
        targetValue =
            if (isSelected) selectedContainerColor else containerColor,
        label = "filter_card_background"
    )

    // Text content for readability
    val contentColor =
        if (isSelected) MaterialTheme.colorScheme.onPrimary
        else MaterialTheme.colorScheme.onSurface

    // The label colour tweens alongside the fill rather than jumping.
    val animatedContentColor by
    animateColorAsState(
        targetValue = contentColor,
        label = "filter_card_content"
    )

    // Subtitle color
    val secondaryContentColor =
        if (isSelected) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.85f)
        else MaterialTheme.colorScheme.onSurfaceVariant

    // The subtitle gets its own animated target, slightly faded when selected, so it stays a step
    // below the label.
    val animatedSecondaryContentColor by
    animateColorAsState(
        targetValue = secondaryContentColor,
        label = "filter_card_subtitle"
    )

    // Animated elevation
    val animatedElevation by
    animateDpAsState(
        targetValue = if (isSelected) 8.dp else 0.dp,
        label = "filter_card_elevation"
    )

    // Interaction source for ripple effect
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. The shadow comes before the clip so it is drawn outside the
    // rounded edge, and the clip comes before the clickable so the ripple stays inside the
    // corners. The padding comes last, so the padded area still counts as part of the tap target.
    Box(
        modifier =
            modifier
                .shadow(
                    elevation = animatedElevation,
                    shape = cardShape
                )
                .clip(cardShape)
                .background(animatedContainerColor, cardShape)
                .border(
                    width = 1.dp,
                    color =
                        if (isSelected)
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.8f)
                        else
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                    shape = cardShape
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication =
                        ripple(
                            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)
                        ),
                    role = Role.Button,
                    onClick = onClick
                )
                .padding(12.dp, 10.dp)
    ) {
        // Only one child is placed here, so the 6dp spacing does not apply.
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Lays out the icon badge, the text column and the selection indicator left to right,
            // centred vertically.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon badge, only when the type has an icon
                if (uiModel.icon != null) {
                    // A 30dp circle filled with the surface colour at 4dp tonal elevation, which
                    // sets the icon apart from the card's fill.
                    Box(
                        modifier =
                            Modifier.size(30.dp)
                                .clip(CircleShape)
                                .background(
                                    MaterialTheme.colorScheme.surfaceColorAtElevation(
                                        elevation = 4.dp
                                    ),
                                    CircleShape
                                ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The tint switches at once instead of animating with the label colour.
                        // The icon is decorative, since the label carries the meaning.
                        Icon(
                            imageVector = uiModel.icon,
                            contentDescription = null,
                            tint =
                                if (isSelected)
                                    MaterialTheme.colorScheme.onPrimary
                                else MaterialTheme.colorScheme.onSurface
                        )
                    }
                    // The gap comes only with the badge, so cards without an icon start their text
                    // at the padding edge.
                    Spacer(modifier = Modifier.width(6.dp))
                }

                // weight(1f) gives the text whatever width is left, which keeps the indicator
                // pinned to the right edge. Long labels are ellipsized to one line.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = uiModel.label,
                        style = MaterialTheme.typography.titleSmall,
                        color = animatedContentColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    // resultCount is passed twice, once to pick the plural form and once as the
                    // format argument. For example, 42 selects the "other" form with 42 inserted.
                    Text(
                        text = pluralStringResource(R.plurals.FilterObjectsCount, uiModel.resultCount, uiModel.resultCount),
                        style = MaterialTheme.typography.bodySmall,
                        color = animatedSecondaryContentColor,
                        maxLines = 1
                    )
                }
                // The indicator takes its state from the same isSelected flag as the card, so the
                // two always agree.
                MOFilterSelectionIndicator(isSelected = isSelected)
            }
        }
    }
}

/**
 * A 20dp ring that fills and shows a check mark when selected. Because border comes before
 * background in the chain, the ring's stroke is drawn on top of the fill.
 */
@Composable
private fun MOFilterSelectionIndicator(isSelected: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .size(20.dp)
                .border(
                    width = 1.dp,
                    color =
                        if (isSelected)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.6f),
                    shape = CircleShape
                )
                .background(
                    color =
                        if (isSelected)
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                        else
                            Color.Transparent,
                    shape = CircleShape
                ),
        contentAlignment = Alignment.Center
    ) {
        // The check mark is only composed when selected, and its white tint is fixed rather than
        // taken from the theme.
        if (isSelected) {
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * Expanded panel preview, showing one selected and one unselected card plus the Comet and
 * MinorPlanet cards that the true flag adds.
 */
@Preview(showBackground = true)
@Composable
private fun FilterSectionPreview() {
    MOTheme {
        FilterSection(
            objectLists = mapOf(
                CelestialObjectFactory.Type.Star to true,
                CelestialObjectFactory.Type.DeepSky to false
            ),
            allEquipment = emptyMap(),
            isExpanded = true,
            onToggleExpanded = {},
            onTypeClicked = {},
            onFilterPresetSelected = {},
            showDegCloudOnlyVisible = true
        )
    }
}

/**
 * Same inputs as the expanded preview, so only the header with its "1/2" badge and the all button
 * appear.
 */
@Preview(showBackground = true)
@Composable
private fun FilterSectionCollapsedPreview() {
    MOTheme {
        FilterSection(
            objectLists = mapOf(
                CelestialObjectFactory.Type.Star to true,
                CelestialObjectFactory.Type.DeepSky to false
            ),
            allEquipment = emptyMap(),
            isExpanded = false,
            onToggleExpanded = {},
            onTypeClicked = {},
            onFilterPresetSelected = {},
            showDegCloudOnlyVisible = true
        )
    }
}

/**
 * Renders the grid without the header, using the same selection map for both the builder and the
 * grid, as FilterSection does.
 */
@Preview(showBackground = true)
@Composable
private fun CelestialFilterGridPreview() {
    // LocalContext is read inside the theme, so the labels resolve against the preview's
    // resources.
    MOTheme {
        val selection = mapOf(
            CelestialObjectFactory.Type.Star to true,
            CelestialObjectFactory.Type.DeepSky to false
        )
        CelestialFilterGrid(
            filterModels = buildCelestialFilterModels(LocalContext.current, selection, emptyMap(), true),
            objectLists = selection,
            onTypeClicked = {}
        )
    }
}

/**
 * A single selected card at a fixed 180dp width, with a literal label and a count of 42, bypassing
 * the label lookup.
 */
@Preview(showBackground = true)
@Composable
private fun ObjectTypeFilterCardPreview() {
    MOTheme {
        MOObjectTypeFilterCard(
            uiModel = CelestialFilterUiModel(
                CelestialObjectFactory.Type.Star,
                "Stars",
                Icons.Outlined.AutoAwesome,
                42
            ),
            isSelected = true,
            onClick = {},
            modifier = Modifier.width(180.dp)
        )
    }
}
