/*
 * Declares design-time Compose previews that the IDE renders through the @Preview annotation: two
 * for a small rounded bar, one for CreateNewListItem, and two for ListItem fed with sample
 * ObservingList data. Each preview is a private, parameterless composable with no shared state and
 * no callers in app code. The two ListItem previews differ in their sample list and in isSelected.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList

/**
 * Preview functions are invoked only by the preview tooling, so they are kept private and take no
 * arguments.
 */
@Suppress("UnusedPrivateProperty")
@Preview(name = "Handle Box", showBackground = true)
@Composable
private fun handleBoxPreview() {
    // Modifier order matters here: padding sits outside the 32 by 4 dp size, clip then rounds the
    // corners with a 2 dp radius (half the 4 dp height, so the ends are fully round), and the
    // rectangular background is cut to that clip.
    Box(modifier = Modifier
        .padding(top = 12.dp, bottom = 8.dp)
        .width(32.dp)
        .height(4.dp)
        .clip(RoundedCornerShape(2.dp))
        .background(Color.White.copy(alpha = 0.3f), RectangleShape))
}

@Suppress("UnusedPrivateProperty")
@Preview(name = "Handle Box Alt", showBackground = true)
@Composable
private fun handleBoxAltPreview() {
    Box(modifier = Modifier
        .padding(top = 12.dp, bottom = 8.dp)
        .width(32.dp)
        .height(4.dp)
        .clip(RoundedCornerShape(2.dp))
        .background(Color.White.copy(alpha = 0.3f), RectangleShape))
}

@Suppress("UnusedPrivateProperty")
@Preview(name = "Add Button", showBackground = true)
@Composable
private fun addButtonPreview() {
    // A no-op click lambda lets the item render without wiring any navigation or state.
    CreateNewListItem(
        onClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

@Suppress("UnusedPrivateProperty")
@Preview(name = "Winter Deep Sky Item", showBackground = true)
@Composable
private fun winterDeepSkyItemPreview() {
    // The list is built in place from constant fields, so the preview needs no repository or
    // database.
    val previewList = ObservingList(
        listId = 1,
        name = "Winter Deep Sky",
        itemCount = 12,
        createdAt = 0L,
        updatedAt = 0L
    )
    // isSelected is false here and true in the Messier preview, so both selection states can be
    // compared.
    ListItem(
        list = previewList,
        isSelected = false,
        onClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

@Suppress("UnusedPrivateProperty")
@Preview(name = "Messier Marathon Item", showBackground = true)
@Composable
private fun messierMarathonItemPreview() {
    val previewList = ObservingList(
        listId = 1,
        name = "Messier Marathon",
        itemCount = 110,
        createdAt = 0L,
        updatedAt = 0L
    )
    ListItem(
        list = previewList,
        isSelected = true,
        onClick = {},
        modifier = Modifier.padding(16.dp)
    )
}
