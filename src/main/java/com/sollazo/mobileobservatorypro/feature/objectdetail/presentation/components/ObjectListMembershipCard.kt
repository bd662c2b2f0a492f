/*
 * Renders a card showing which favorite and observing lists an object belongs to, with actions to
 * open, remove or add list memberships. ObjectListMembershipCard chooses between a populated
 * layout and EmptyListMembershipState depending on whether memberships is empty. It draws each
 * membership with ListMembershipRow and routes that row's taps back to the caller through
 * callbacks chosen by listType. The card holds no data of its own beyond a local expand/collapse
 * flag. The second "add" button appears in both layouts only when a non-null observing callback is
 * supplied.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembership
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembershipType

/**
 * Fixed background for membership rows, used only while the red filter is off.
 */
private val ObjectCardBackground = Color(0xFF1E2A3A)

/**
 * Stateless apart from the expand flag: every tap is forwarded to a caller callback, and the
 * caller must update memberships for the card to change. Passing null for onAddToObservingList
 * hides the observing-list add button in both the populated and empty layouts.
 */
@Composable
fun ObjectListMembershipCard(memberships: List<ListMembership>, onFavoriteListClick: (Long, String) -> Unit, onObservingListClick: (Long, String) -> Unit, onRemoveFromList: (Long, ListMembershipType) -> Unit, onAddToFavoriteList: () -> Unit,
onAddToObservingList: (() -> Unit)?, modifier: Modifier = Modifier) {
    // Kept with plain remember and no key, so it survives recomposition and changes to memberships
    // while the card stays composed, but is not restored after the composable leaves composition.
    val isExpanded = remember { mutableStateOf(false) }
    // The collapse threshold is three: with 4 memberships hasMore is true, and with exactly 3 it
    // is false, so no toggle row appears.
    val hasMore = memberships.size > 3
    // Same alpha-0.7 text color as the empty state's support text, shared by the toggle label and
    // its chevron.
    val nightAwareTextColor = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)

    MOCard(
        modifier = modifier,
        title = stringResource(R.string.list_membership_title),
        subtitle = stringResource(R.string.list_membership_subtitle),
    ) {
        if (memberships.isNotEmpty()) {
            // animateContentSize animates the height change when the list grows or shrinks on
            // toggle.
            Column(modifier = Modifier.animateContentSize()) {
                // While collapsed only the first three lists are shown
                val displayItems = if (isExpanded.value || !hasMore) memberships else memberships.take(3)
                // The index is used only to leave out the spacer after the last row.
                displayItems.forEachIndexed { index, membership ->
                    ListMembershipRow(
                        membership = membership,
                        onClick = {
                            when (membership.listType) {
                                // Open callbacks get id and name, while removal gets id and type,
                                // so the receiver can tell the two kinds apart; the populated
                                // preview uses listId 1L for both a favorite and an observing
                                // list.
                                ListMembershipType.FAVORITE_LIST -> onFavoriteListClick(membership.listId, membership.listName)
                                ListMembershipType.OBSERVING_LIST -> onObservingListClick(membership.listId, membership.listName)
                            }
                        },
                        onActionClick = { onRemoveFromList(membership.listId, membership.listType) },
                    )
                    // Spacers go only between rows: three displayed rows get two spacers.
                    if (index < displayItems.size - 1) Spacer(modifier = Modifier.height(8.dp))
                }

                if (hasMore) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable { isExpanded.value = !isExpanded.value }.padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val showMoreText = if (isExpanded.value) {
                            stringResource(R.string.list_membership_show_less)
                        } else {
                            // The count is the number of hidden lists, at least 1 here because
                            // hasMore is true; 5 memberships give 2.
                            stringResource(R.string.list_membership_show_more, memberships.size - 3)
                        }

                        Text(text = showMoreText, color = nightAwareTextColor, style = MaterialTheme.typography.labelMedium)
                        Spacer(modifier = Modifier.width(4.dp))
                        // Decorative chevron with no content description; the label text carries
                        // the meaning.
                        Icon(imageVector = if (isExpanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, contentDescription = null, modifier = Modifier.size(18.dp), tint = nightAwareTextColor)
                    }
                }

                // The add buttons sit inside the populated column below the list, so they move
                // down as the list expands.
                Spacer(modifier = Modifier.height(16.dp))
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    MOButton(
                        text = stringResource(R.string.favorite_lists_add_to_list),
                        onClick = onAddToFavoriteList,
                        variant = MOButtonVariant.Primary,
                        icon = Icons.AutoMirrored.Filled.PlaylistAdd,
                        fullWidth = true,
                    )
                    // The null check lets Kotlin smart-cast the nullable lambda to the non-null
                    // type MOButton takes.
                    if (onAddToObservingList != null) {
                        MOButton(
                            text = stringResource(R.string.observing_lists_add_to_list),
                            onClick = onAddToObservingList,
                            variant = MOButtonVariant.Secondary,
                            icon = Icons.AutoMirrored.Filled.PlaylistAdd,
                            fullWidth = true,
                        )
                    }
                }
            }
        } else {
            // The empty branch shows its own message and add buttons in place of the list.
            EmptyListMembershipState(
                onAddToFavoriteList = onAddToFavoriteList,
                onAddToObservingList = onAddToObservingList,
            )
        }
    }
}

/**
 * Centered placeholder for an object on no lists, offering the same add actions as the populated
 * card with the same null rule for the observing button.
 */
@Composable
private fun EmptyListMembershipState(onAddToFavoriteList: () -> Unit, onAddToObservingList: (() -> Unit)?, modifier: Modifier = Modifier,) {
    val supportText = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)
    // The icon uses a lower alpha (0.4) than the text (0.7), so it reads as more muted.
    val iconTint = Color.White.copy(alpha = 0.4f).nightAwareNeutral(true)

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Decorative icon with no content description.
        Icon(imageVector = Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = null, modifier = Modifier.size(36.dp), tint = iconTint)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.list_membership_empty), color = supportText, style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(12.dp))
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            MOButton(
                text = stringResource(R.string.favorite_lists_add_to_list),
                onClick = onAddToFavoriteList,
                variant = MOButtonVariant.Primary,
                icon = Icons.AutoMirrored.Filled.PlaylistAdd,
                fullWidth = true,
            )
            // Mirrors the populated layout: no observing button when the callback is null.
            if (onAddToObservingList != null) {
                MOButton(
                    text = stringResource(R.string.observing_lists_add_to_list),
                    onClick = onAddToObservingList,
                    variant = MOButtonVariant.Secondary,
                    icon = Icons.AutoMirrored.Filled.PlaylistAdd,
                    fullWidth = true,
                )
            }
        }
    }
}

/**
 * One tappable row per membership: the whole row calls onClick, and the trailing close button
 * calls onActionClick.
 */
@Composable
private fun ListMembershipRow(membership: ListMembership, onClick: () -> Unit, onActionClick: () -> Unit, modifier: Modifier = Modifier,) {
    val redFilter = LocalRedFilterState.current
    // While the red filter is enabled, the row uses the theme's surfaceVariant in place of the
    // fixed ObjectCardBackground.
    val rowBackgroundColor = if (redFilter.enabled) MaterialTheme.colorScheme.surfaceVariant else ObjectCardBackground

    // Clipping before background and clickable keeps both the fill and the ripple inside the
    // rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(rowBackgroundColor)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This when and the two below each switch on listType separately, so adding a list
            // type means updating all three together.
            val icon = when (membership.listType) {
                ListMembershipType.FAVORITE_LIST -> Icons.Filled.Star
                ListMembershipType.OBSERVING_LIST -> Icons.Filled.Checklist
            }
            val iconTint = when (membership.listType) {
                // Type tints are fixed colors and, unlike the text colors here, are not passed
                // through nightAwareNeutral.
                ListMembershipType.FAVORITE_LIST -> Color(0xFFFFD54F)
                ListMembershipType.OBSERVING_LIST -> Color(0xFF81D4FA)
            }

            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = iconTint)
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the text column all space left after the icon and close button, so
            // long names end in an ellipsis on one line instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = membership.listName, color = Color.White.nightAwareNeutral(true), style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val typeLabel = when (membership.listType) {
                    ListMembershipType.FAVORITE_LIST -> stringResource(R.string.list_membership_type_favorite)
                    ListMembershipType.OBSERVING_LIST -> stringResource(R.string.list_membership_type_observing)
                }
                Text(text = typeLabel, color = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true), style = MaterialTheme.typography.bodySmall)
            }

            // The inner IconButton handles its own tap, so pressing close calls onActionClick and
            // not the row's onClick.
            IconButton(onClick = onActionClick, modifier = Modifier.size(32.dp)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color(0xFF6E7D91).nightAwareNeutral(true), modifier = Modifier.size(20.dp),)
            }
        }
    }
}

/**
 * Shows the empty-state branch with both add buttons present.
 */
@Preview(showBackground = true)
@Composable
private fun ObjectListMembershipCardEmptyPreview() {
    MOTheme(darkTheme = true) {
        Box(modifier = Modifier.padding(16.dp)) {
            ObjectListMembershipCard(
                memberships = emptyList(),
                onFavoriteListClick = { _, _ -> },
                onObservingListClick = { _, _ -> },
                onRemoveFromList = { _, _ -> },
                onAddToFavoriteList = {},
                onAddToObservingList = {},
            )
        }
    }
}

/**
 * Two memberships stay under the threshold, so both rows show with no toggle row.
 */
@Preview(showBackground = true)
@Composable
private fun ObjectListMembershipCardPopulatedPreview() {
    MOTheme(darkTheme = true) {
        Box(modifier = Modifier.padding(16.dp)) {
            ObjectListMembershipCard(
                memberships = listOf(
                    ListMembership(listId = 1L, listName = "Messier Favorites", listType = ListMembershipType.FAVORITE_LIST),
                    ListMembership(listId = 1L, listName = "Tonight's Observation", listType = ListMembershipType.OBSERVING_LIST),
                ),
                onFavoriteListClick = { _, _ -> },
                onObservingListClick = { _, _ -> },
                onRemoveFromList = { _, _ -> },
                onAddToFavoriteList = {},
                onAddToObservingList = {},
            )
        }
    }
}

/**
 * Four memberships exceed the threshold: the collapsed card shows the first three and a show-more
 * label counting 1 hidden list.
 */
@Preview(showBackground = true)
@Composable
private fun ObjectListMembershipCardManyListsPreview() {
    MOTheme(darkTheme = true) {
        Box(modifier = Modifier.padding(16.dp)) {
            ObjectListMembershipCard(
                memberships = listOf(
                    ListMembership(listId = 1L, listName = "Messier Catalog", listType = ListMembershipType.FAVORITE_LIST),
                    ListMembership(listId = 2L, listName = "Summer Targets", listType = ListMembershipType.FAVORITE_LIST),
                    ListMembership(listId = 7L, listName = "Observed in March", listType = ListMembershipType.OBSERVING_LIST),
                    ListMembership(listId = 15L, listName = "Best of Nebulae", listType = ListMembershipType.FAVORITE_LIST),
                ),
                onFavoriteListClick = { _, _ -> },
                onObservingListClick = { _, _ -> },
                onRemoveFromList = { _, _ -> },
                onAddToFavoriteList = {},
                onAddToObservingList = {},
            )
        }
    }
}
