/*
 * Renders a glossary that works in two modes. With a blank query, it lists terms grouped under
 * collapsible category headers, sorted with a locale collator. With a non-blank query, it shows a
 * flat list of search matches, each labelled with its category. The query, the open categories and
 * the open terms live in rememberSaveable state, so they survive recreation. CategoryHeader and
 * GlossaryTermCard only draw and report clicks; the screen owns and toggles all expansion state.
 * The private color extension gives headers and search subtitles their per-category tint.
 */
package com.sollazo.mobileobservatorypro.feature.glossary.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryCategory
import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryTerm
import com.sollazo.mobileobservatorypro.feature.glossary.glossaryTerms
import com.sollazo.mobileobservatorypro.feature.glossary.searchGlossary
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale
import java.text.Collator

@Composable
fun GlossaryScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    initialQuery: String = ""
) {
    // Keyed on initialQuery, so a caller passing a new initial query resets the field to it. With
    // the same key, the user's edits persist across recomposition and activity recreation.
    var query by rememberSaveable(initialQuery) { mutableStateOf(initialQuery) }
    // Holds the ordinals of open categories and starts empty, so every category begins collapsed.
    // Because it stores ordinals, reordering the enum changes which categories a restored state
    // reopens.
    var expandedCategories by rememberSaveable { mutableStateOf<Set<Int>>(emptySet()) }
    // Holds the termResId of every open term card, and both modes share it. A term opened in the
    // search list is therefore still open after the query is cleared and its category is expanded.
    var selectedTerms by rememberSaveable { mutableStateOf<Set<Int>>(emptySet()) }
    // Created outside the mode branches, so the scroll position is kept while the no-results box
    // temporarily replaces the list.
    val listState = rememberLazyListState()
    val context = LocalContext.current
    val resources = LocalResources.current
    // The locale drives both the collator's sort order and searchGlossary, so changing it re-sorts
    // the browse lists and reruns the search.
    val locale = currentPlatformLocale()
    // Secondary strength: ignores case differences, keeps accent differences
    val collator = remember(locale) { Collator.getInstance(locale).apply { strength = Collator.SECONDARY } }
    // Uses isNotBlank, so a whitespace-only query such as "  " keeps the grouped browse view
    // rather than searching.
    val isSearchActive = query.isNotBlank()

    // Keyed on resources and collator because the sort compares localized term names fetched per
    // comparison. A language change therefore rebuilds the groups. associateWith keeps
    // GlossaryCategory.entries order, so headers appear in enum order. filterValues then drops
    // categories with no terms, so no empty header is drawn.
    val termsByCategory = remember(resources, collator) {
        GlossaryCategory.entries
            .associateWith { category ->
                glossaryTerms
                    .filter { it.category == category }
                    .sortedWith { left, right ->
                        collator.compare(
                            resources.getString(left.termResId),
                            resources.getString(right.termResId)
                        )
                    }
            }
            .filterValues { it.isNotEmpty() }
    }
    // A blank query returns an empty list without calling searchGlossary. Otherwise each match is
    // copied into a GlossarySearchResult, and the order searchGlossary returns is kept.
    val searchResults = remember(query, context, collator, locale) {
        if (query.isBlank()) {
            emptyList()
        } else {
            searchGlossary(context, query, locale).map { match ->
                GlossarySearchResult(match.term, match.matchTier, match.matchIndex, match.displayTerm)
            }
        }
    }

    // The top bar owns the search field. Each keystroke writes query, which recomputes
    // searchResults and switches between the no-results box and the list.
    Scaffold(
        modifier = modifier,
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.glossary_title),
                subtitle = stringResource(R.string.glossary_subtitle),
                showBackButton = true,
                onNavigationClick = onBack,
                searchQuery = query,
                onSearchQueryChange = { query = it },
                placeholder = stringResource(R.string.glossary_search_placeholder)
            )
        },
        containerColor = Color(0xFF0F1521)
    ) { innerPadding ->
        if (isSearchActive && searchResults.isEmpty()) {
            // Shown only when a search is active and yields nothing. A blank query never reaches
            // this branch because isSearchActive is false.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.glossary_no_results),
                    color = Color(0xFF9CA3AF),
                    fontSize = 16.sp
                )
            }
        } else {
            // One LazyColumn serves both modes. Only its content changes with isSearchActive.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                state = listState
            ) {
                if (isSearchActive) {
                    // Search cards pass the category title and color as a subtitle, because the
                    // flat list has no headers to show which category a term belongs to.
                    items(searchResults) { result ->
                        val term = result.term
                        val category = term.category
                        val isExpanded = term.termResId in selectedTerms
                        GlossaryTermCard(
                            term = term,
                            subtitle = stringResource(category.titleRes),
                            subtitleColor = category.color,
                            expanded = isExpanded,
                            onClick = {
                                selectedTerms = if (isExpanded) selectedTerms - term.termResId else selectedTerms + term.termResId
                            }
                        )
                    }
                } else {
                    // Each category emits one header item. When it is open, one item per term
                    // follows. isExpanded is read while the list content is built, so toggling a
                    // category rebuilds the items.
                    termsByCategory.forEach { (category, terms) ->
                        val isExpanded = category.ordinal in expandedCategories
                        item {
                            CategoryHeader(
                                category = category,
                                count = terms.size,
                                expanded = isExpanded,
                                onClick = {
                                    expandedCategories = if (isExpanded) expandedCategories - category.ordinal else expandedCategories + category.ordinal
                                }
                            )
                        }
                        // Collapsed categories contribute no term items at all, so their terms are
                        // never composed.
                        if (isExpanded) {
                            items(terms) { term ->
                                val isTermExpanded = term.termResId in selectedTerms
                                GlossaryTermCard(
                                    term = term,
                                    expanded = isTermExpanded,
                                    onClick = {
                                        selectedTerms = if (isTermExpanded) selectedTerms - term.termResId else selectedTerms + term.termResId
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Starts with an empty initialQuery, so the preview shows the collapsed browse view.
 */
@Preview
@Composable
private fun GlossaryScreenPreview() {
    GlossaryScreen(onBack = {})
}

@Composable
private fun CategoryHeader(
    category: GlossaryCategory,
    count: Int,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val categoryColor = category.color
    // Springs the chevron between 0 degrees when collapsed and -90 degrees when open. It eases
    // with a damping ratio of 0.8 instead of snapping.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) -90f else 0f,
        animationSpec = spring(dampingRatio = 0.8f),
        label = "category_chevron"
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(Brush.verticalGradient(listOf(categoryColor.copy(alpha = 0.15f), Color.Unspecified)))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.ExpandMore,
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .rotate(chevronRotation),
            tint = categoryColor.copy(alpha = 0.6f)
        )
        Spacer(Modifier.width(8.dp))
        Icon(
            painter = painterResource(category.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = categoryColor
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) makes the title take the remaining width, which pushes the term count to the
        // right edge.
        Text(
            text = stringResource(category.titleRes),
            modifier = Modifier.weight(1f),
            color = categoryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp
        )
        Text(
            text = count.toString(),
            color = categoryColor.copy(alpha = 0.6f),
            fontSize = 12.sp
        )
    }
}

/**
 * Picks a color by enum position. Ordinals 0 through 4 have fixed colors, and any higher ordinal
 * throws NoWhenBranchMatchedException at draw time. Adding a sixth category therefore needs a
 * branch here too.
 */
private val GlossaryCategory.color: Color
    get() = when (ordinal) {
        0 -> Color(0xFF7DD3FC)
        1 -> Color(0xFFFCD34D)
        2 -> Color(0xFFFCA5A5)
        3 -> Color(0xFFA78BFA)
        4 -> Color(0xFF6EE7B7)
        else -> throw NoWhenBranchMatchedException()
    }

@Composable
private fun GlossaryTermCard(
    term: GlossaryTerm,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    subtitleColor: Color = Color(0xFF9CA3AF)
) {
    // Turns the chevron 180 degrees when the card is open, using the same spring as the header
    // chevron.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = spring(dampingRatio = 0.8f),
        label = "chevron_rotation"
    )

    // The clickable covers the whole card, including the expanded definition, so tapping anywhere
    // on an open card collapses it again.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // Only search results pass a subtitle. In browse mode it stays null, and the card
                // shows just the term name.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = subtitleColor.copy(alpha = 0.85f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.4.sp
                    )
                }
                Text(
                    text = stringResource(term.termResId),
                    color = Color(0xFFE5E7EB),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Icon(
                imageVector = Icons.Filled.ExpandMore,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(chevronRotation),
                tint = Color(0xFF6B7280)
            )
        }
        // Expands and shrinks the image and definition vertically with a spring. The content is
        // removed from layout when collapsed.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(
                animationSpec = spring(dampingRatio = 0.8f)
            ),
            exit = shrinkVertically(
                animationSpec = spring(dampingRatio = 0.8f)
            )
        ) {
            Column {
                // The image is drawn only for terms with an imageResId. It is cropped to a 16:9
                // box with rounded corners, and the term name serves as its content description.
                term.imageResId?.let { imageRes ->
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = stringResource(term.termResId),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp)
                            .aspectRatio(16f / 9f)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                Text(
                    text = stringResource(term.definitionResId),
                    modifier = Modifier.padding(bottom = 14.dp),
                    color = Color(0xFF9CA3AF),
                    fontSize = 14.sp,
                    lineHeight = 21.sp
                )
            }
        }
        // Each card ends with a thin divider, so consecutive terms stay visually separated whether
        // open or closed.
        HorizontalDivider(
            color = Color(0xFF1F2937),
            thickness = 0.5.dp
        )
    }
}
