/*
 * Holds five fixed composable lambdas for the add-to-list bottom sheet. Two draw a small rounded
 * drag bar. Three render ListItem or CreateNewListItem with sample data and empty click handlers.
 * Because they live in an object, each lambda is built once and every read returns that same
 * instance.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components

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
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

object ComposableSingletonsAddToFavoriteListBottomSheetKt {
    /**
     * Draws a 32 by 4 dp bar with a 2 dp corner radius, so both ends are fully round, filled with
     * light gray at 30 percent alpha. Padding is applied before the size, so the 12 dp above and 8
     * dp below sit outside the bar.
     */
    val dragHandle: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 8.dp)
                .width(32.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.LightGray.copy(alpha = 0.3f))
        )
    }

    /**
     * Uses the same modifier chain as dragHandle, so the two draw identical bars; editing one does
     * not change the other.
     */
    val dragHandleVariant: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 8.dp)
                .width(32.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.LightGray.copy(alpha = 0.3f))
        )
    }

    /**
     * Builds a sample list of 110 items and passes it to ListItem with selected set to true and an
     * empty onClick.
     */
    val messierMarathonPreview: @Composable () -> Unit = {
        val favoriteList = FavoriteList(
            id = 1L,
            name = "Messier Marathon",
            itemCount = 110,
            createdAt = 0L,
            updatedAt = 0L,
        )
        ListItem(
            list = favoriteList,
            selected = true,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Shows CreateNewListItem with the same 16 dp padding as the list samples.
     */
    val newListSheetPreview: @Composable () -> Unit = {
        CreateNewListItem(
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Counterpart to messierMarathonPreview with selected set to false, so the two samples cover
     * both selection states of ListItem.
     */
    val winterDeepSkyPreview: @Composable () -> Unit = {
        val favoriteList = FavoriteList(
            id = 1L,
            name = "Winter Deep Sky",
            itemCount = 12,
            createdAt = 0L,
            updatedAt = 0L,
        )
        ListItem(
            list = favoriteList,
            selected = false,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }
}
