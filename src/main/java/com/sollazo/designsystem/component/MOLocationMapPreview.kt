/*
 * Draws a square map preview for a coordinate, starting from a shared cached bitmap. produceState
 * seeds its value from the cache and loads only when the cache is empty. The Canvas hands the
 * bitmap state, coordinates, zoom and packed color to MapTileDrawAction.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import unnamed.MapTileDrawAction

@Composable
fun MOLocationMapPreview(
    latitude: Double,
    longitude: Double,
    modifier: Modifier = Modifier,
    zoom: Float = 12f,
    color: Color = Color.Unspecified,
) {
    // The application context stays the same across activity recreation, so the produceState key
    // does not change and restart loading.
    val context = LocalContext.current.applicationContext
    // Start from the cached bitmap and load it only when nothing is cached yet
    val bitmap = produceState(
        initialValue = LocationMapPreviewBitmapCache.cachedBitmap,
        key1 = context,
    ) {
        // When the cache already seeded a bitmap, no load runs. Otherwise value stays null until
        // getOrLoad returns.
        if (value == null) {
            value = LocationMapPreviewBitmapCache.getOrLoad(context)
        }
    }

    // The bitmap is passed as a State object rather than its value. color.value is the Color's
    // packed ULong, converted to Long.
    Canvas(
        modifier = modifier.fillMaxWidth().aspectRatio(1f),
        onDraw = MapTileDrawAction(bitmap, longitude, latitude, zoom, color.value.toLong()).let { draw -> { draw.invoke(this) } },
    )
}

/**
 * Previews a fixed coordinate at zoom 12 inside MOTheme, with its first argument set to true.
 */
@Preview
@Composable
private fun MOLocationMapPreviewPreview() {
    MOTheme(true) {
        MOLocationMapPreview(
            latitude = 38.454937,
            longitude = 27.233585,
            modifier = Modifier.padding(32.dp),
            zoom = 12f
        )
    }
}
