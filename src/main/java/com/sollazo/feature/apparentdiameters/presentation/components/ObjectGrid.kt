/*
 * Shows celestial objects as a scrollable grid of square tiles, and includes sample data and
 * previews that use it. ObjectGrid picks a column count from the screen width and passes each list
 * entry to ObjectGridItem. ObjectGridItem reports a click by passing back the entry's id. Each
 * tile draws either the object's bitmap or its fallback drawable, scaled by relativeSize and cut
 * off at the tile edge. The object's name sits at the top left of the tile and its apparent
 * diameter at the bottom left. The caller owns the scroll state and the click handling.
 */
package com.sollazo.feature.apparentdiameters.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.apparentdiameters.presentation.model.CelestialObjectData
import com.sollazo.mobileobservatory.R

// Dummy data for gallery-like tiles for celestial objects
val celestialObjects = listOf(
    CelestialObjectData(
        id = 1,
        name = "Sun",
        bitmap = null,
        fallbackImageResId = android.R.drawable.ic_dialog_alert,
        apparentDiameter = "31' 59\"",
        apparentDiameterArcsec = 1919.0,
        physicalDiameter = "1,392,000 km",
        magnitude = "-26.7",
        relativeSize = 1f
    ),
    CelestialObjectData(
        id = 2,
        name = "Moon",
        bitmap = null,
        fallbackImageResId = android.R.drawable.ic_dialog_info,
        apparentDiameter = "29' 15\"",
        apparentDiameterArcsec = 1755.0,
        physicalDiameter = "3,474 km",
        magnitude = "-12.6",
        relativeSize = 0.9f
    ),
    CelestialObjectData(
        id = 3,
        name = "Venus",
        bitmap = null,
        fallbackImageResId = android.R.drawable.ic_dialog_info,
        apparentDiameter = "1' 02\"",
        apparentDiameterArcsec = 62.0,
        physicalDiameter = "12,104 km",
        magnitude = "-4.6",
        relativeSize = 0.03f
    ),
    CelestialObjectData(
        id = 4,
        name = "Jupiter",
        bitmap = null,
        fallbackImageResId = android.R.drawable.ic_dialog_info,
        apparentDiameter = "49\"",
        apparentDiameterArcsec = 49.0,
        physicalDiameter = "139,820 km",
        magnitude = "-2.9",
        relativeSize = 0.025f
    ),
    CelestialObjectData(
        id = 5,
        name = "Saturn",
        bitmap = null,
        fallbackImageResId = android.R.drawable.ic_dialog_info,
        apparentDiameter = "20\"",
        apparentDiameterArcsec = 20.0,
        physicalDiameter = "116,460 km",
        magnitude = "0.5",
        relativeSize = 0.01f
    ),
    CelestialObjectData(
        id = 6,
        name = "Mars",
        bitmap = null,
        fallbackImageResId = android.R.drawable.ic_dialog_info,
        apparentDiameter = "25\"",
        apparentDiameterArcsec = 25.0,
        physicalDiameter = "6,779 km",
        magnitude = "-2.0",
        relativeSize = 0.013f
    )
)

/**
 * The click callback receives the object's id, not its position in the list, so callers look
 * objects up by id.
 */
@Composable
fun ObjectGrid(
    state: LazyGridState,
    list: List<CelestialObjectData>,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading the width from LocalConfiguration means a configuration change, such as a rotation,
    // recomposes the grid with a column count suited to the new width.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    // Column count depends on the screen width
    val columns = when {
        // Widths of 900dp or more give 6 columns, 600 to 899dp give 5, and anything narrower gives
        // 3. For example, a 411dp-wide phone gets 3 tiles about 137dp square, because the padding
        // and spacing are zero.
        screenWidthDp >= 900 -> 6
        screenWidthDp >= 600 -> 5
        else -> 3
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // Keys come from id, so every id in list must be unique, since LazyVerticalGrid rejects
        // duplicate keys. The keys also keep each item's state tied to its object when the list
        // changes.
        items(list, key = { it.id }) { obj ->
            ObjectGridItem(data = obj, onClick = { onItemClick.invoke(obj.id) })
        }
    }
}

@Composable
private fun ObjectGridItem(
    data: CelestialObjectData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth followed by aspectRatio(1f) makes each tile as tall as its column is wide. With
    // zero spacing between tiles, the faint 0.5dp borders are the only grid lines.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(MaterialTheme.colorScheme.background, shape = RectangleShape)
            .border(0.5.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f), shape = RectangleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A negative relativeSize becomes 0 and hides the image entirely. There is no upper bound,
        // so a factor above 1 enlarges the image past the tile. For example, Venus at 0.03 in a
        // 137dp tile is drawn about 4dp wide.
        val clampedFactor = data.relativeSize.coerceAtLeast(0f)
        
        // clipToBounds keeps an image scaled above 1 from drawing over the neighbouring tiles and
        // the labels' edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds(),
            contentAlignment = Alignment.Center
        ) {
            val moImageBitmap = rememberMOStableImageBitmap(data.bitmap)
            // Both branches apply the same size, crop and scaling, so only the image source
            // differs between them.
            if (moImageBitmap != null) {
                Image(
                    bitmap = moImageBitmap,
                    contentDescription = data.name,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1f)
                        .graphicsLayer {
                            // graphicsLayer scales at draw time around the layer's centre. The
                            // image keeps its full-tile layout size and shrinks toward the middle
                            // without moving the labels.
                            scaleX = clampedFactor
                            scaleY = clampedFactor
                        },
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = data.fallbackImageResId),
                    contentDescription = data.name,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1f)
                        .graphicsLayer {
                            scaleX = clampedFactor
                            scaleY = clampedFactor
                        },
                    contentScale = ContentScale.Crop
                )
            }
        }

        // The shadow is applied only to the name label. It is offset 3 pixels right and down with
        // a translucent black.
        val labelShadow = Shadow(
            color = Color(0x44000000),
            offset = Offset(3f, 3f),
            blurRadius = 2f
        )

        // The Box draws its children in order, so this label and the diameter label paint over the
        // image.
        Text(
            text = data.name,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            style = TextStyle(
                color = Color(0xFFCCCCCC).nightAwareNeutral(true),
                fontSize = 13.sp,
                shadow = labelShadow
            )
        )

        // The label is the string resource text, a space, then the preformatted apparentDiameter
        // value, for example 49" for Jupiter.
        Text(
            text = stringResource(R.string.Diameter) + " ${data.apparentDiameter}",
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            style = TextStyle(
                color = Color(0xFFAAAAAA).nightAwareNeutral(true),
                fontSize = 11.sp
            )
        )
    }
}

/**
 * The three previews pass identical arguments. Any difference in column count between them comes
 * only from the width of the preview device.
 */
@Preview
@Composable
private fun ObjectGridPortraitPreview() {
    MOTheme {
        ObjectGrid(
            state = rememberLazyGridState(),
            list = celestialObjects,
            onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun ObjectGridLandscapePreview() {
    MOTheme {
        ObjectGrid(
            state = rememberLazyGridState(),
            list = celestialObjects,
            onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun ObjectGridTabletPreview() {
    MOTheme {
        ObjectGrid(
            state = rememberLazyGridState(),
            list = celestialObjects,
            onItemClick = {}
        )
    }
}
