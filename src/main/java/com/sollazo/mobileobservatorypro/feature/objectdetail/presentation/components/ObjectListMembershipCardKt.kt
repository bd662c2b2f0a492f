/*
 * Previews for the list-membership card, plus a standalone preview of a small close icon. The
 * three card previews differ only in their memberships: none, three and seven lists, mixing
 * favorite and observing types. Every callback is a no-op, and each card is padded by 16 dp.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembership
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembershipType

@MO_Preview
@Composable
fun showCardIcon() {
    // The null content description marks the icon as decorative for accessibility. Its tint comes
    // from nightAwareNeutral, given half-transparent white and true.
    Icon(
        Icons.Filled.Close,
        null,
        Modifier.size(18.dp),
        nightAwareNeutral(Color.White.copy(alpha = 0.5f), true)
    )
}

@MO_NightPreview
@Composable
private fun RecomposeObjectListMembershipCardEmptyPreview() {
    // An empty memberships list shows how the card renders when the object belongs to no list.
    ObjectListMembershipCard(
        memberships = emptyList(),
        onOpenInSearch = { _, _ -> },
        onOpenInFavoriteList = { _, _ -> },
        onOpenInObservingList = { _, _ -> },
        onOpenAddObjectToLists = {},
        onCreateFavoriteListAndAdd = {},
        modifier = Modifier.padding(16.dp)
    )
}

@MO_NightPreview
@Composable
private fun RecomposeObjectListMembershipCardPopulatedPreview() {
    // Three lists with distinct ids: two favorite lists and one observing list.
    val memberships = listOf(
        ListMembership(
            listId = 1L,
            listName = "My Favorites",
            listType = ListMembershipType.FAVORITE_LIST
        ),
        ListMembership(
            listId = 2L,
            listName = "Winter Targets 2025",
            listType = ListMembershipType.OBSERVING_LIST
        ),
        ListMembership(
            listId = 3L,
            listName = "Seen It",
            listType = ListMembershipType.FAVORITE_LIST
        )
    )

    ObjectListMembershipCard(
        memberships = memberships,
        onOpenInSearch = { _, _ -> },
        onOpenInFavoriteList = { _, _ -> },
        onOpenInObservingList = { _, _ -> },
        onOpenAddObjectToLists = {},
        onCreateFavoriteListAndAdd = {},
        modifier = Modifier.padding(16.dp)
    )
}

@MO_NightPreview
@Composable
private fun RecomposeObjectListMembershipCardManyListsPreview() {
    // The positional arguments follow the named order used above: listId, listName, listType.
    // Seven entries, including the longest name, show the card with many items.
    val memberships = listOf(
        ListMembership(1L, "My Favorites", ListMembershipType.FAVORITE_LIST),
        ListMembership(2L, "Winter Targets 2025", ListMembershipType.OBSERVING_LIST),
        ListMembership(3L, "Seen It", ListMembershipType.FAVORITE_LIST),
        ListMembership(4L, "Messier Marathon", ListMembershipType.OBSERVING_LIST),
        ListMembership(5L, "Best of Spring", ListMembershipType.OBSERVING_LIST),
        ListMembership(6L, "Astrophotography Targets", ListMembershipType.FAVORITE_LIST),
        ListMembership(7L, "Showpiece Objects", ListMembershipType.FAVORITE_LIST)
    )

    ObjectListMembershipCard(
        memberships = memberships,
        onOpenInSearch = { _, _ -> },
        onOpenInFavoriteList = { _, _ -> },
        onOpenInObservingList = { _, _ -> },
        onOpenAddObjectToLists = {},
        onCreateFavoriteListAndAdd = {},
        modifier = Modifier.padding(16.dp)
    )
}
