/*
 * Keeps Compose lambdas as fixed values in nested objects, so the same instances are reused on
 * every access. One shows the whole ObjectDatabaseScreen. One shows a single Solar System category
 * tile on the screen background with 16 dp padding. One draws an item's asterism only when the
 * item has geometry.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismCompactVisual
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

@Suppress("FunctionName")
internal object ComposableSingletons {
    internal object ObjectDatabaseScreenKt {
        val databaseScreenLambda: @Composable () -> Unit = {
            ObjectDatabaseScreen()
        }

        val solarSystemCategoryLambda: @Composable () -> Unit = {
            val context = LocalContext.current
            val colors = rememberDatabaseScreenColors()
            Box(
                modifier = Modifier
                    .background(colors.screenBackground, RectangleShape)
                    .padding(16.dp),
            ) {
                // The tile gets false as its third argument and a click handler that does nothing,
                // so tapping it has no effect.
                CategoryTile(
                    category = DatabaseCategory.SolarSystem(context),
                    colors = colors,
                    false,
                    onClick = {},
                )
            }
        }

        /**
         * Items whose asterismGeometry is null draw nothing, and the caller's modifier is passed
         * through unchanged.
         */
        val asterismVisualLambda: @Composable (ObjectListItem, Modifier) -> Unit = { item, modifier ->
            item.asterismGeometry?.let { geometry ->
                MOAsterismCompactVisual(modifier, item.displayName, geometry)
            }
        }
    }
}
