/*
 * Draws a rounded card, 138 dp tall, with a map preview at the given coordinates and a red dot
 * over its centre. The Box stacks its children in order: the map at the bottom, the marker above
 * it, and, when a click handler is given, a transparent clickable layer of full size on top that
 * takes every tap. The card is merged into one accessibility node with a single label. A preview
 * function shows the card inside the app theme with sample coordinates.
 */
package com.sollazo.feature.location.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOLocationMapPreview
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

@Composable
internal fun BortleLightPollutionMapPreview(
    latitude: Double,
    longitude: Double,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable semantics block.
    val mapLabel = stringResource(R.string.sky_quality_bortle_info_map_content_description)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(138.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.42f))
            .semantics(mergeDescendants = true) {
                contentDescription = mapLabel
            },
    ) {
        MOLocationMapPreview(
            latitude = latitude,
            longitude = longitude,
            modifier = Modifier.fillMaxSize(),
            markerSize = 10.dp,
            markerColor = Color.Red,
        )
        
        BortleInfoCenterMarker(
            modifier = Modifier.align(Alignment.Center)
        )
        
        // Without a handler no clickable layer is added, so the card exposes no button role or
        // click action.
        if (onClick != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        role = Role.Button,
                        onClick = onClick,
                    )
            )
        }
    }
}

@Composable
@Preview(name = "Map Preview", showBackground = true)
private fun BortleLightPollutionMapPreviewPreview() {
    MOTheme {
        Surface(color = MaterialTheme.colorScheme.background) {
            BortleLightPollutionMapPreview(
                latitude = 45.4642,
                longitude = 9.1900,
                modifier = Modifier.padding(24.dp)
            )
        }
    }
}

@Composable
private fun BortleInfoCenterMarker(modifier: Modifier = Modifier) {
    val haloColor = Color.Red.copy(alpha = 0.9f)
    val fillColor = Color(0xFFDC2626)
    val outlineColor = Color(0xFF7F1D1D)
    
    Canvas(modifier = modifier.size(18.dp)) {
        // On the 18 dp canvas the halo fills the default 9 dp radius, the dark ring reaches 0.35 ×
        // 18 = 6.3 dp and the fill reaches 0.28 × 18 ≈ 5 dp, leaving about 1.3 dp of ring visible.
        drawCircle(color = haloColor)
        drawCircle(color = outlineColor, radius = size.minDimension * 0.35f)
        drawCircle(color = fillColor, radius = size.minDimension * 0.28f)
    }
}
