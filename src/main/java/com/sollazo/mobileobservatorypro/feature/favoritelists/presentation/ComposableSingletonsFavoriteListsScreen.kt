/*
 * Provides small stateless composables for the favorite lists screen: labels read from string
 * resources, 20 dp action icons, a snackbar wrapper and two previews. Each reads resources or
 * theme values during composition, so it must run inside a composition. The previews build
 * FavoriteList values inline, with timestamps taken relative to the current clock, so the ages
 * they show stay the same on every run.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

// Composable content used by the favorite lists screen and its previews.

@androidx.compose.runtime.Composable
fun MigrationPrimaryLabel() {
    Text(text = stringResource(R.string.favorite_lists_migration_primary_label))
}

@androidx.compose.runtime.Composable
fun MigrationSeenLabel() {
    Text(text = stringResource(R.string.favorite_lists_migration_seen_label))
}

@androidx.compose.runtime.Composable
fun LazyItemScope.Content() {
    // Inserts 80 dp of blank space wherever this item is placed. Because it extends LazyItemScope,
    // it can only be called inside a lazy list item.
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(80.dp))
}

@androidx.compose.runtime.Composable
fun RowScope.TransparentButton() {
    // contentDescription is null because the Text that follows already gives the button its
    // meaning for accessibility.
    Icon(imageVector = Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(20.dp))
    // Puts an 8 dp gap between the icon and the label inside the row.
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = stringResource(R.string.favorite_lists_create_first))
}

@androidx.compose.runtime.Composable
fun EditIconAnchor() {
    // Tinted with EditIconTint rather than a theme color, unlike the delete icons, which take the
    // theme's error color.
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = stringResource(R.string.edit),
        modifier = Modifier.size(20.dp),
        tint = EditIconTint
    )
}

@androidx.compose.runtime.Composable
fun DeleteIconAnchor() {
    // Takes its color from colorScheme.error, so the tint follows whichever theme is active.
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = stringResource(R.string.Delete),
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

@androidx.compose.runtime.Composable
fun DeleteIconAnchorAlt() {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = stringResource(R.string.Delete),
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.error
    )
}

@androidx.compose.runtime.Composable
fun SnackBarHost(data: SnackbarData) {
    // Hands each snackbar message to the design-system MOSnackbar for rendering.
    MOSnackbar(data)
}

@androidx.compose.runtime.Composable
fun NameLabel() {
    Text(text = stringResource(R.string.favorite_lists_name_label))
}

@androidx.compose.runtime.Composable
fun NameHint() {
    Text(text = stringResource(R.string.favorite_lists_name_hint))
}

@androidx.compose.runtime.Composable
fun MyTextField() {
    Text(text = stringResource(R.string.favorite_lists_description_label))
}

@androidx.compose.runtime.Composable
fun DescriptionHint() {
    Text(text = stringResource(R.string.favorite_lists_description_hint))
}

@androidx.compose.runtime.Composable
fun AddCardPreview() {
    // No-op click with a full-width, 32 dp padded modifier, so the button shows as it would laid
    // out on the screen.
    AddListButton(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp)
    )
}

@androidx.compose.runtime.Composable
fun SampleListsPreview() {
    // Draws ScreenBackgroundColor behind the cards, and Arrangement.Top stacks them from the top.
    Column(
        modifier = Modifier.background(ScreenBackgroundColor, RectangleShape),
        verticalArrangement = Arrangement.Top
    ) {
        // 604_800_000 ms is 7 days and 7_200_000 ms is 2 hours. Both fit in Int and are widened to
        // Long when subtracted from currentTimeMillis.
        val list1 = FavoriteList(
            id = 1L,
            name = "Winter Deep Sky",
            description = "Best objects for winter observing in the Northern Hemisphere",
            itemCount = 12,
            createdAt = System.currentTimeMillis() - 604_800_000,
            updatedAt = System.currentTimeMillis() - 7_200_000
        )
        // Empty callbacks, so tapping the card or its buttons does nothing in the preview.
        FavoriteListCard(
            list = list1,
            onClick = {},
            onEditClick = {},
            onDeleteClick = {}
        )
        // A null description shows the card without one. 2_592_000_000L (30 days) needs the L
        // suffix because it exceeds Int's maximum of 2,147,483,647. 86_400_000 is one day.
        val list2 = FavoriteList(
            id = 2L,
            name = "Summer Milky Way",
            description = null,
            itemCount = 8,
            createdAt = System.currentTimeMillis() - 2_592_000_000L,
            updatedAt = System.currentTimeMillis() - 86_400_000
        )
        FavoriteListCard(
            list = list2,
            onClick = {},
            onEditClick = {},
            onDeleteClick = {}
        )
    }
}
