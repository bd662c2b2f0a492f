package com.sollazo.designsystem.component

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
private fun popupContentFade(
    target: PopupObjectVisualTransitionTarget, spec: CelestialObjectPopupLayoutSpec, bitmap: Bitmap?,
    generatedContent: (@Composable () -> Unit)?, imageRes: Int, showImage: Boolean,
    imageDescription: String, infoLines: List<StringOrRes>, showMagnitude: Boolean,
    showDistance: Boolean, showRise: Boolean, showSet: Boolean, showTransit: Boolean,
    showConstellation: Boolean, showCatalog: Boolean, showNotes: Boolean, showLinks: Boolean,
    showSimbad: Boolean, showWiki: Boolean, showAltitude: Boolean, showAzimuth: Boolean,
    tableBottomPadding: Float,
    onInfo: () -> Unit, onClose: () -> Unit, onPinToggle: () -> Unit,
    summaryText: String?, onSimbad: () -> Unit, onWikipedia: () -> Unit,
    onAltitude: () -> Unit, onAzimuth: () -> Unit, onDegrees: () -> Unit,
    onHms: () -> Unit, onDms: () -> Unit, onCopy: () -> Unit, onShare: () -> Unit,
    showFooterLeft: Boolean, showFooterCenter: Boolean, showPinButton: Boolean,
    showCopyButton: Boolean, onTableBottomPaddingChanged: (Float) -> Unit,
    onBottomInset: (Float) -> Unit, onTopInset: (Float) -> Unit, onStripHeightChanged: (Float) -> Unit,
    onAnimationCompleted: () -> Unit, onImageLongPress: () -> Unit, onExpand: () -> Unit,
    onCollapse: () -> Unit, canLongPressImage: Boolean, isExpanded: Boolean,
    onCollapseImage: () -> Unit, useBottomChrome: Boolean,
    scaleState: MutableFloatState, animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Each child of the fade reads the object name and type label from its own popupTarget, so the
    // outgoing popup keeps its old title while it fades out over 180 ms. All other arguments are
    // current values shared by both children.
    Crossfade(targetState = target, animationSpec = tween(durationMillis = 180), label = "celestialObjectPopupContentFade") { popupTarget ->
        val scale = scaleState.floatValue
        // Writes the new scale back into the shared state
        val scaleSetter = remember { { value: Float -> scaleState.floatValue = value } }
        TopInstrumentStripPopup(spec, popupTarget.objectName, bitmap, generatedContent, imageRes, showImage, popupTarget.objectTypeLabel, imageDescription, infoLines, showMagnitude, showDistance, showRise, showSet, showTransit, showConstellation, showCatalog, showNotes, showLinks, showSimbad, showWiki, showAltitude, showAzimuth, scale, scaleSetter, tableBottomPadding, onInfo, onClose, onPinToggle, summaryText, onSimbad, onWikipedia, onAltitude, onAzimuth, onDegrees, onHms, onDms, onCopy, onShare, showFooterLeft, showFooterCenter, showPinButton, showCopyButton, onTableBottomPaddingChanged, onBottomInset, onTopInset, onStripHeightChanged, onAnimationCompleted, onImageLongPress, onExpand, onCollapse, canLongPressImage, isExpanded, onCollapseImage, useBottomChrome)
    }
}

@Composable
private fun CelestialObjectInfoPopupLandscapeCollapsedPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Light, PopupPreviewPlacement.Bottom, false, false) } }

@Composable
private fun CelestialObjectInfoPopupLandscapeExpandedPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Dark, PopupPreviewPlacement.Bottom, false, true, withMetadata = true) } }

@Composable
private fun CelestialObjectInfoPopupPhonePortraitCollapsedPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Light, PopupPreviewPlacement.TopStrip, false, false, topStripHeight = 98.dp, imageSize = 40.dp) } }

@Composable
private fun CelestialObjectInfoPopupPhonePortraitExpandedPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Light, PopupPreviewPlacement.TopStrip, false, true, topStripHeight = 98.dp, imageSize = 40.dp) } }

@Composable private fun CelestialObjectInfoPopupRedFilterPreview() { PopupPreviewFrame(true) { showPopupPreview(ThemeMode.Light, PopupPreviewPlacement.Bottom, true, true, withMetadata = true) } }
@Composable private fun CelestialObjectInfoPopupTabletLandscapeTopStripPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Dark, PopupPreviewPlacement.Bottom, false, true, withMetadata = true) } }
@Composable private fun CelestialObjectInfoPopupTabletPortraitTopStripPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Dark, PopupPreviewPlacement.TopStrip, false, true) } }

@Composable
private fun CollapsedObjectImage(
    bitmap: Bitmap?,
    generatedContent: (@Composable () -> Unit)?,
    imageRes: Int,
    showSkeleton: Boolean,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Order decides priority. Generated content wins over a bitmap, and a bitmap wins over a
    // resource. An imageRes of 0 is treated as no resource, since 0 is never a valid Android
    // resource id.
    val visualKind = when {
        generatedContent != null -> ObjectVisualKind.Generated
        bitmap != null -> ObjectVisualKind.Bitmap
        imageRes != 0 -> ObjectVisualKind.Resource
        else -> ObjectVisualKind.Placeholder
    }
    // Generated content never shows the skeleton, even while loading is requested.
    val showsSkeleton = showSkeleton && visualKind != ObjectVisualKind.Generated
    // Only a loaded bitmap or resource image reacts to taps. Generated content, the placeholder
    // star and the skeleton ignore clicks.
    val imageIsClickable = !showsSkeleton &&
        (visualKind == ObjectVisualKind.Bitmap || visualKind == ObjectVisualKind.Resource)
    // Generated content gets a transparent background so its own drawing is not darkened. Every
    // other kind sits on a 30% black tile.
    Box(modifier = modifier.size(48.dp).clip(RoundedCornerShape(6.dp)).background(if (visualKind == ObjectVisualKind.Generated) Color.Transparent else Color.Black.copy(alpha = 0.30f)).then(if (imageIsClickable) Modifier.clickable(onClick = onClick) else Modifier), contentAlignment = Alignment.Center) {
        if (showsSkeleton) {
            ObjectImageSkeleton(Modifier.fillMaxSize())
            // Leaves the Box content early, so the skeleton is the only thing drawn.
            return@Box
        }
        when (visualKind) {
            ObjectVisualKind.Generated -> generatedContent?.invoke()
            // If no ImageBitmap is produced, nothing is drawn and only the dark tile remains.
            ObjectVisualKind.Bitmap -> rememberMOStableImageBitmap(bitmap)?.let { image -> Image(bitmap = image, contentDescription = contentDescription, modifier = Modifier.size(48.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop, colorFilter = popupImageColorFilter()) }
            ObjectVisualKind.Resource -> Image(painter = painterResource(id = imageRes), contentDescription = contentDescription, modifier = Modifier.size(48.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop, colorFilter = popupImageColorFilter())
            ObjectVisualKind.Placeholder -> Text("★", color = popupNeutral(0.6f), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
