/*
 * Shows a celestial image in a square slot inside MOCard, choosing one of three states: a skeleton
 * while loading, the bitmap cropped into a rounded square, or a tinted square with unavailableText
 * when there is no bitmap. A remembered flag links the image to ZoomableImageDialog. Tapping the
 * image sets the flag, and the dialog's onDismiss clears it. The previews show the loading and
 * no-image states under a dark MOTheme.
 */
package com.sollazo.designsystem.component

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme

/**
 * Default for loadingBackgroundColor, which in the shown code fills only the no-image placeholder
 * and not the skeleton.
 */
private val HeroCardBackground = Color(0xFF213751)

/**
 * A reusable celestial hero card (e.g. Sun, Moon) with consistent layout, skeleton/loading state,
 * and a click-only zoomable image viewer.
 */
@Composable
fun MOCelestialHeroCard(
    title: String,
    imageBitmap: Bitmap?,
    isLoading: Boolean,
    unavailableText: String,
    modifier: Modifier = Modifier,
    caption: String? = null,
    imageContentDescription: String = title,
    imageBackgroundColor: Color = Color.Unspecified,
    loadingBackgroundColor: Color = HeroCardBackground,
) {
    // Remembered so the open/closed state survives recomposition of the card; it starts closed on
    // first composition.
    val showZoomDialog = remember { mutableStateOf(false) }
    MOCard(
        modifier = modifier,
        title = title,
        subtitle = caption,
    ) {
        // Loading is checked first, so a non-null bitmap stays hidden behind the skeleton until
        // isLoading becomes false.
        if (isLoading) {
            MOHeroCardSkeleton()
        } else if (imageBitmap != null) {
            // fillMaxWidth followed by aspectRatio(1f) makes a square whose side equals the card's
            // content width. clip comes before background and clickable so the fill and touch
            // feedback stay inside the 12dp corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(imageBackgroundColor)
                    .clickable { showZoomDialog.value = true },
            ) {
                // If this returns null, the box still shows its background colour and can still be
                // tapped to open the dialog.
                val safeBitmap = rememberMOStableImageBitmap(imageBitmap)
                if (safeBitmap != null) {
                    Image(
                        bitmap = safeBitmap,
                        contentDescription = imageContentDescription,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        } else {
            // Placeholder shown when no image is available
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(loadingBackgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                // The white text at 80% alpha assumes a dark fill behind it, such as the default
                // HeroCardBackground.
                Text(
                    text = unavailableText,
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
    // Placed outside MOCard's content lambda, and it needs both the flag and a non-null bitmap.
    // The dialog gets the raw Bitmap rather than the value remembered above.
    if (showZoomDialog.value && imageBitmap != null) {
        ZoomableImageDialog(
            imageBitmap = imageBitmap,
            onDismiss = { showZoomDialog.value = false },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MOCelestialHeroCardLoadingPreview() {
    MOTheme(darkTheme = true) {
        Column(modifier = Modifier.padding(16.dp)) {
            MOCelestialHeroCard(
                title = "Loading State",
                imageBitmap = null,
                isLoading = true,
                unavailableText = "Image unavailable",
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MOCelestialHeroCardMoonUnavailablePreview() {
    MOTheme(darkTheme = true) {
        Column(modifier = Modifier.padding(16.dp)) {
            MOCelestialHeroCard(
                title = "Moon",
                imageBitmap = null,
                isLoading = false,
                unavailableText = "Moon image unavailable",
            )
        }
    }
}

/**
 * This is the only preview that sets caption, which MOCard receives as its subtitle.
 */
@Preview(showBackground = true)
@Composable
private fun MOCelestialHeroCardUnavailablePreview() {
    MOTheme(darkTheme = true) {
        Column(modifier = Modifier.padding(16.dp)) {
            MOCelestialHeroCard(
                title = "Unavailable",
                imageBitmap = null,
                isLoading = false,
                unavailableText = "Unavailable",
                caption = "Sunrise 07:00, sunset 20:00",
            )
        }
    }
}
