/*
 * Draws a static, non-draggable cell of the menu grid. The item at the given index appears in a
 * square, full-width Card with zero elevation, with MenuGridTileContent as its body and a click
 * that forwards the item to onClick.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.sollazo.feature.menu.domain.model.MenuItem

class MenuGridItemContent(
    private val items: List<MenuItem>,
    private val onClick: (MenuItem) -> Unit
) : @Composable LazyGridItemScope.(Int) -> Unit { @Composable override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // The click wrapper is remembered per onClick and item. The test tag joins
        // "MenuGrid_Item_premium_" with the id and turns every run of characters outside letters,
        // digits and underscore into one underscore.
        Card(
            onClick = remember(onClick, item) { MenuGridClickLambda(onClick, item) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .testTag("MenuGrid_Item_premium_${item.id}".replace(Regex("[^A-Za-z0-9_]+"), "_")),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            content = MenuGridTileContent(item),
        )
    } }
