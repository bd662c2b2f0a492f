/*
 * Builds parts of the solar system database screen: a tile for one body that shows its rendered
 * disk image, its name, and its apparent diameter and magnitude, plus a card with notes on the
 * data. The tile turns the diameter and magnitude into text for the current locale and caches it
 * with remember, keyed on the value and the locale. The bitmap in the state may have been rendered
 * for a different scale mode than the one now selected, so the tile computes a ratio that rescales
 * the image to the active mode. A spinner covers the wait until a first bitmap arrives.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode
import com.sollazo.mobileobservatorypro.astronomy.computeSolarSystemDiskDisplayFraction
import com.sollazo.mobileobservatory.R
import java.text.NumberFormat

/**
 * Shows one body's disk. The state supplies the metadata, the bitmap and the scale mode and
 * diameter it was rendered with, while mode is the mode currently selected.
 */
@Composable
private fun RenderedSolarSystemDiskTile(
    state: RenderedSolarSystemDiskState,
    mode: SolarSystemDiskScaleMode,
    colors: SolarSystemOverviewColors,
    tileWidth: Dp,
    diskSize: Dp,
) {
    val metadata = state.metadata
    val bitmapScaleMode = state.bitmapScaleMode
    val bitmapApparentDiameter = state.bitmapApparentDiameterArcsec
    val contentDescription = stringResource(metadata.target.nameResId)
    val locale = LocalLocale.current.platformLocale
    val apparentDiameterArcsec = metadata.apparentDiameterArcsec
    val apparentMagnitude = metadata.apparentMagnitude
    
    // Whole parts are truncated, not rounded. For example, 5430 arcsec gives "1 deg 30'" (5430 /
    // 3600 is 1.5, and 1830 / 60 is 30.5), and 125.4 gives "2' 05"". Zero, negative, NaN or
    // infinite values show "-".
    val diameterText = remember(apparentDiameterArcsec, locale) {
        if (apparentDiameterArcsec.isFinite() && apparentDiameterArcsec > 0.0) {
            if (apparentDiameterArcsec >= 3600.0) {
                "${(apparentDiameterArcsec / 3600.0).toInt()} deg " +
                    "${(apparentDiameterArcsec % 3600.0 / 60.0).toInt().toString().padStart(2, '0')}'"
            } else if (apparentDiameterArcsec >= 60.0) {
                "${(apparentDiameterArcsec / 60.0).toInt()}' " +
                    "${(apparentDiameterArcsec % 60.0).toInt().toString().padStart(2, '0')}\""
            } else {
                // Below one arcminute the value uses the locale's decimal separator with exactly
                // one decimal, so 17.46 becomes "17.5" or "17,5".
                val format = NumberFormat.getNumberInstance(locale).apply {
                    minimumFractionDigits = 1
                    maximumFractionDigits = 1
                }
                format.format(apparentDiameterArcsec) + "\""
            }
        } else {
            "-"
        }
    }
    
    // Magnitudes may be negative, so only a non-finite value falls back to "-". For example, -2.34
    // is shown as "-2.3".
    val magnitudeText = remember(apparentMagnitude, locale) {
        if (apparentMagnitude.isFinite()) {
            val format = NumberFormat.getNumberInstance(locale).apply {
                minimumFractionDigits = 1
                maximumFractionDigits = 1
            }
            format.format(apparentMagnitude)
        } else {
            "-"
        }
    }
    
    // Scale of the rendered bitmap relative to the scale mode it was rendered for
    val modeScale = remember(mode, apparentDiameterArcsec, bitmapApparentDiameter, bitmapScaleMode) {
        val targetPlanet = metadata.target.planet
        // The fraction the active mode wants. ACTUAL always means full size.
        val activeFraction = when (mode) {
            SolarSystemDiskScaleMode.ACTUAL -> 1f
            SolarSystemDiskScaleMode.PLANET -> {
                // If no fraction can be computed, the whole block returns 1f and the image is not
                // rescaled.
                computeSolarSystemDiskDisplayFraction(targetPlanet, apparentDiameterArcsec) ?: return@remember 1f
            }
        }
        // The fraction the bitmap was rendered at. A bitmap with no recorded mode counts as
        // ACTUAL.
        val bitmapFraction = when (bitmapScaleMode) {
            null, SolarSystemDiskScaleMode.ACTUAL -> 1f
            SolarSystemDiskScaleMode.PLANET -> {
                // This is null when the bitmap has no recorded diameter or no fraction can be
                // computed for it.
                bitmapApparentDiameter?.let { computeSolarSystemDiskDisplayFraction(targetPlanet, it) }
            }
        }
        // A null, zero or non-finite fraction falls back to 1 to avoid dividing by it. For
        // example, an active fraction of 0.6 over a bitmap fraction of 0.3 scales by 2.0, and the
        // result is clamped to 0.05 to 8.
        val resolvedBitmapFraction = bitmapFraction?.takeIf { it.isFinite() && it > 0f } ?: 1f
        (activeFraction / resolvedBitmapFraction).coerceIn(0.05f, 8f)
    }
    
    val cellShape = RoundedCornerShape(9.dp)
    
    // Equal min and max widths pin every tile to tileWidth, so tiles line up in a row.
    Column(
        modifier = Modifier
            .widthIn(min = tileWidth, max = tileWidth)
            .clip(cellShape)
            .background(colors.statRowB)
            .border(1.dp, colors.statRowA, cellShape)
            .padding(horizontal = 8.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip on this box crops an image scaled above 1 to the diskSize square.
        Box(
            modifier = Modifier
                .size(diskSize)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Black.copy(alpha = 0.34f)),
            contentAlignment = Alignment.Center
        ) {
            val displayBitmap = rememberMOStableImageBitmap(metadata.bitmap)
            if (displayBitmap != null) {
                // Modifier.scale changes only how the image is drawn, not its layout size, so the
                // text below does not move when the scale changes.
                Image(
                    bitmap = displayBitmap,
                    contentDescription = contentDescription,
                    modifier = Modifier.fillMaxSize().scale(modeScale),
                    contentScale = ContentScale.Fit
                )
            }
            // The spinner shows only while nothing is drawn yet. An existing bitmap stays visible
            // during a reload.
            if (state.isLoading && metadata.bitmap == null) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = colors.accent,
                    strokeWidth = 2.dp
                )
            }
        }
        Spacer(Modifier.size(7.dp))
        Text(
            text = contentDescription,
            color = colors.primaryText,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.solar_system_database_disk_apparent_diameter, diameterText),
            color = colors.secondaryText,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(R.string.solar_system_database_disk_apparent_magnitude, magnitudeText),
            color = colors.secondaryText,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

