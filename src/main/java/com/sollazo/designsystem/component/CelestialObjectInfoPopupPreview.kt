package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import com.sollazo.designsystem.theme.MOTheme

/** The theme a preview of the object info popup is drawn in. */
internal enum class ThemeMode { Light, Dark }

/** Where a preview puts the object info popup: at the foot of the frame, or in a strip at its top. */
internal enum class PopupPreviewPlacement { Bottom, TopStrip }

/**
 * One preview of the object info popup (Jupiter): [highlighted] marks it as the selected object,
 * [expanded] opens it, [withMetadata] adds its description; a top strip is at least
 * [topStripHeight] high; the object's picture is a plain disc of [imageSize].
 */
@Composable
internal fun showPopupPreview(
    theme: ThemeMode,
    placement: PopupPreviewPlacement,
    highlighted: Boolean,
    expanded: Boolean,
    withMetadata: Boolean = false,
    topStripHeight: Dp = Dp.Unspecified,
    imageSize: Dp = 48.dp,
) = MOTheme(theme == ThemeMode.Dark) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = if (placement == PopupPreviewPlacement.Bottom) Alignment.BottomCenter else Alignment.TopCenter) {
        val stripModifier = if (placement == PopupPreviewPlacement.TopStrip && topStripHeight.isSpecified) Modifier.fillMaxWidth().heightIn(min = topStripHeight) else Modifier.fillMaxWidth()
        CelestialObjectInfoPopup(
            title = "Jupiter", image = null, infoLines = InfoLines,
            isVisible = true, isLoading = false, isExpanded = expanded, isPinned = false, isFavorite = false,
            isSelected = highlighted, onDetails = {}, onShare = {}, onClose = {}, onRefresh = {},
            onSelect = {}, onPin = {}, onFavorite = {}, onUnpin = {}, modifier = stripModifier,
            subtitle = "Planet", objectTypeLabel = if (withMetadata) "The largest planet, with four Galilean moons visible in small telescopes." else null,
            extraContent = { Box(Modifier.size(imageSize).background(Color(0xFFC9A36B), CircleShape)) },
        )
    }
}
