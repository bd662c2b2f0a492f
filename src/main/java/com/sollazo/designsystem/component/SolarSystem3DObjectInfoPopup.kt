/*
 * Shows an info card for a selected object in a 3D solar-system view. The card is a side panel
 * when LocalConfiguration reports landscape and a full-width strip otherwise. The only state it
 * owns is whether the zoom dialog is open. Expanded and locked state come from the caller, and
 * each button just invokes the matching callback, so the caller decides how that state changes.
 * Both layouts reuse the same header, image, info-line and action-button pieces, and both send
 * image taps back up to open the zoom dialog. When isExpanded is true, both layouts render only
 * the header row.
 */
package com.sollazo.designsystem.component

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme

/**
 * Callers must flip isExpanded and isLocked themselves inside onExpandToggle and onLockToggle, or
 * the header arrow and lock icon never change. When both image sources are given, imageBitmap wins
 * over imageResId (see ObjectImage).
 */
@Composable
fun SolarSystem3DObjectInfoPopup(
    objectType: String,
    objectName: String,
    distanceText: String,
    imageBitmap: Bitmap?,
    imageResId: Int,
    infoLines: List<String>,
    isLocked: Boolean,
    isExpanded: Boolean,
    onExpandToggle: () -> Unit,
    onLockToggle: () -> Unit,
    onCenter: () -> Unit,
    onClose: () -> Unit,
    onMoreInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain remember rather than rememberSaveable, so the flag survives recomposition but is lost
    // whenever this composable leaves the composition or the composition is rebuilt.
    var showZoomDialog by remember { mutableStateOf(false) }

    // Any orientation other than landscape, including undefined, falls to the portrait branch.
    // Because the value comes from LocalConfiguration, a configuration change recomposes this code
    // and swaps layouts.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    if (isLandscape) {
        LandscapePopupLayout(
            objectName = objectName,
            imageBitmap = imageBitmap,
            imageResId = imageResId,
            infoLines = infoLines,
            isLocked = isLocked,
            isExpanded = isExpanded,
            onExpandToggle = onExpandToggle,
            onLockToggle = onLockToggle,
            onCenter = onCenter,
            onClose = onClose,
            onMoreInfo = onMoreInfo,
            onImageClick = { showZoomDialog = true },
            modifier = modifier,
        )
    } else {
        PortraitPopupLayout(
            objectName = objectName,
            imageBitmap = imageBitmap,
            imageResId = imageResId,
            infoLines = infoLines,
            isLocked = isLocked,
            isExpanded = isExpanded,
            onExpandToggle = onExpandToggle,
            onLockToggle = onLockToggle,
            onCenter = onCenter,
            onClose = onClose,
            onMoreInfo = onMoreInfo,
            onImageClick = { showZoomDialog = true },
            modifier = modifier,
        )
    }

    // Emitted after whichever layout is active, so the dialog works the same from either one.
    // Dismissing only clears the local flag and leaves the popup itself open.
    if (showZoomDialog) {
        ZoomableImageDialog(
            imageResId = imageResId,
            imageBitmap = imageBitmap,
            onDismiss = { showZoomDialog = false },
        )
    }
}

/**
 * Side panel with square left corners and 16 dp rounded right corners. Below the header it stacks
 * the image, the info lines and the action buttons vertically.
 */
@Composable
private fun LandscapePopupLayout(
    objectName: String,
    imageBitmap: Bitmap?,
    imageResId: Int,
    infoLines: List<String>,
    isLocked: Boolean,
    isExpanded: Boolean,
    onExpandToggle: () -> Unit,
    onLockToggle: () -> Unit,
    onCenter: () -> Unit,
    onClose: () -> Unit,
    onMoreInfo: () -> Unit,
    onImageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same three stops as the portrait layout, but running left to right instead of top to
    // bottom.
    val gradientBrush = Brush.horizontalGradient(
        colors =
            listOf(
                Color(0xB0243748),
                Color(0xB01E3240),
                Color(0xB0182C38),
            ),
    )

    // Background is applied before padding, so the gradient also covers the padded area. Example:
    // on an 800 dp wide parent, 40 percent gives 320 dp, and 12 dp of padding on each side leaves
    // 296 dp for content.
    Box(
        modifier =
            modifier
                .fillMaxWidth(fraction = 0.40f)
                .background(
                    gradientBrush,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 16.dp,
                    ),
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PopupHeader(
                objectName = objectName,
                isExpanded = isExpanded,
                onExpandToggle = onExpandToggle,
                onClose = onClose,
            )

            // The body exists only while isExpanded is false. When it is true, the panel shrinks
            // to header height.
            if (!isExpanded) {
                Column(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A fixed 120 dp square. align works here because this call sits in the inner
                    // ColumnScope, which centers the image while the info lines and buttons stay
                    // start-aligned.
                    ObjectImage(
                        imageBitmap = imageBitmap,
                        imageResId = imageResId,
                        onClick = onImageClick,
                        modifier = Modifier.size(120.dp).align(Alignment.CenterHorizontally),
                    )

                    // No weight or width is given, so the column is only as wide as its longest
                    // line, up to the panel width.
                    InfoLinesColumn(lines = infoLines)

                    SolarSystem3DActionButtonsRow(
                        isLocked = isLocked,
                        onLockToggle = onLockToggle,
                        onCenter = onCenter,
                        onClose = onClose,
                        onMoreInfo = onMoreInfo,
                    )
                }
            }
        }
    }
}

/**
 * Full-width strip with rounded bottom corners only. The image and info lines sit side by side,
 * with the action buttons in a separate row underneath.
 */
@Composable
private fun PortraitPopupLayout(
    objectName: String,
    imageBitmap: Bitmap?,
    imageResId: Int,
    infoLines: List<String>,
    isLocked: Boolean,
    isExpanded: Boolean,
    onExpandToggle: () -> Unit,
    onLockToggle: () -> Unit,
    onCenter: () -> Unit,
    onClose: () -> Unit,
    onMoreInfo: () -> Unit,
    onImageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val gradientBrush =
        Brush.verticalGradient(
            colors =
                listOf(
                    Color(0xB0243748),
                    Color(0xB01E3240),
                    Color(0xB0182C38),
                ),
        )

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    gradientBrush,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp,
                    ),
                )
                .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PopupHeader(
            objectName = objectName,
            isExpanded = isExpanded,
            onExpandToggle = onExpandToggle,
            onClose = onClose,
        )

        if (!isExpanded) {
            // Example: on a 400 dp wide screen, subtract 24 dp of horizontal padding, the 100 dp
            // image and the 12 dp gap. That leaves 264 dp for the weighted info column.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                ObjectImage(
                    imageBitmap = imageBitmap,
                    imageResId = imageResId,
                    onClick = onImageClick,
                    modifier = Modifier.size(100.dp),
                )

                InfoLinesColumn(
                    lines = infoLines,
                    modifier = Modifier.weight(1f),
                )
            }

            // Placed outside the Row so the buttons span the full strip width instead of sharing
            // space with the image.
            SolarSystem3DActionButtonsRow(
                isLocked = isLocked,
                onLockToggle = onLockToggle,
                onCenter = onCenter,
                onClose = onClose,
                onMoreInfo = onMoreInfo,
                modifier = Modifier.padding(bottom = 6.dp),
            )
        }
    }
}

/**
 * Shared title bar for both layouts. The arrow and close buttons are always visible, even when the
 * body is hidden.
 */
@Composable
private fun PopupHeader(
    objectName: String,
    isExpanded: Boolean,
    onExpandToggle: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) plus a single ellipsized line keeps long names from pushing the two fixed 32
        // dp buttons out of the row.
        Text(
            text = objectName,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )

        IconButton(
            onClick = onExpandToggle,
            modifier = Modifier.size(32.dp),
        ) {
            // Icon and label switch with isExpanded. The click always calls onExpandToggle, so
            // what shows next depends entirely on the caller's new value.
            Icon(
                imageVector = if (isExpanded) Icons.Filled.ExpandMore else Icons.Filled.ExpandLess,
                contentDescription = if (isExpanded) "Expand" else "Collapse",
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
        }

        IconButton(
            onClick = onClose,
            modifier = Modifier.size(32.dp),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
        }
    }
}

/**
 * Chooses one of three sources in priority order: bitmap, then resource id, then a text
 * placeholder. Clipping comes before background and clickable, so both the dark fill and the click
 * area follow the 8 dp corners.
 */
@Composable
private fun ObjectImage(
    imageBitmap: Bitmap?,
    imageResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1A1A1A), RectangleShape)
                .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        when {
            // This branch is chosen whenever a bitmap is passed, even if imageResId is also
            // nonzero. If rememberMOStableImageBitmap returns null, only the dark background
            // shows. The "No image" text does not appear, because the when branch is already
            // fixed.
            imageBitmap != null -> {
                val imgBitmap = rememberMOStableImageBitmap(imageBitmap)
                if (imgBitmap != null) {
                    Image(
                        bitmap = imgBitmap,
                        contentDescription = "Object image",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // 0 is the Android resource id that means no resource, so it counts as having no
            // image.
            imageResId != 0 -> {
                // Crop fills the whole square, trimming the edges of non-square images instead of
                // leaving bars.
                Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = "Object image",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {
                // Both previews pass a null bitmap and id 0, so they land here.
                Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                    Text(text = "No image", color = Color.Gray, fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * Blank entries are skipped, so they leave no gaps. The 4 dp spacing applies only between emitted
 * Text items. Example: ["A", " ", "B"] yields two Texts with a single 4 dp gap between them.
 */
@Composable
private fun InfoLinesColumn(
    lines: List<String>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        lines.forEach { line ->
            if (line.isNotBlank()) {
                Text(
                    text = line,
                    color = Color.White.copy(alpha = 0.90f),
                    fontSize = 13.sp,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}

/**
 * SpaceEvenly spreads the four 32 dp buttons with equal space around each. This Close button calls
 * the same onClose as the header's close button.
 */
@Composable
private fun SolarSystem3DActionButtonsRow(
    isLocked: Boolean,
    onLockToggle: () -> Unit,
    onCenter: () -> Unit,
    onClose: () -> Unit,
    onMoreInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon and highlight follow isLocked. The description names the action a tap will
        // perform, not the current state.
        ActionButton(
            icon = if (isLocked) Icons.Filled.Lock else Icons.Filled.LockOpen,
            contentDescription = if (isLocked) "Unlock" else "Lock",
            isActive = isLocked,
            onClick = onLockToggle,
        )

        ActionButton(
            icon = Icons.Filled.CenterFocusStrong,
            contentDescription = "Center",
            isActive = false,
            onClick = onCenter,
        )

        ActionButton(
            icon = Icons.Filled.Close,
            contentDescription = "Close",
            isActive = false,
            onClick = onClose,
        )

        ActionButton(
            icon = Icons.Filled.Info,
            contentDescription = "Details",
            isActive = false,
            onClick = onMoreInfo,
        )
    }
}

@Composable
private fun ActionButton(
    icon: ImageVector,
    contentDescription: String,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // isPressed is read inside the background modifier below. Writes to it from the gesture
    // coroutine therefore trigger recomposition and a color change.
    val isPressed = remember { mutableStateOf(false) }

    val contentColor = if (isActive) Color(0xFF87CEEB) else Color.White.copy(alpha = 0.85f)

    // The content color reaches the Icon through IconButton's content color, which is why Icon
    // sets no tint of its own.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(32.dp),
        colors = IconButtonDefaults.iconButtonColors(contentColor = contentColor),
    ) {
        Box(
            modifier =
                Modifier
                    .size(28.dp)
                    .pointerInput(onClick) {
                        // onPress keeps isPressed true until tryAwaitRelease returns, which
                        // happens on either release or cancellation. onTap then calls onClick from
                        // this inner detector.
                        detectTapGestures(
                            onPress = {
                                isPressed.value = true
                                tryAwaitRelease()
                                isPressed.value = false
                            },
                            onTap = { onClick() },
                        )
                    }
                    .background(
                        when {
                            // The pressed color is checked first, so a held finger overrides the
                            // active highlight. Reordering these branches would hide press
                            // feedback on an active button.
                            isPressed.value -> Color(0xFF5A6578)
                            isActive -> Color(0xFF336699).copy(alpha = 0.35f)
                            else -> Color.White.copy(alpha = 0.08f)
                        },
                        CircleShape,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

/**
 * Preview of the Moon with no image, unlocked and collapsed. It shows the "No image" placeholder
 * and an unhighlighted lock button.
 */
@Preview(
    name = "Landscape",
    widthDp = 800,
    heightDp = 400,
    showBackground = true,
    backgroundColor = 0xFF000000,
)
@Composable
private fun SolarSystem3DObjectInfoPopupLandscapePreview() {
    MOTheme(darkTheme = true) {
        SolarSystem3DObjectInfoPopup(
            objectType = "Moon",
            objectName = "Moon",
            distanceText = "384,400 km",
            imageBitmap = null,
            imageResId = 0,
            infoLines = listOf("Distance: 384,400 km", "Magnitude: -12.7"),
            isLocked = false,
            isExpanded = false,
            onExpandToggle = {},
            onLockToggle = {},
            onCenter = {},
            onClose = {},
            onMoreInfo = {},
        )
    }
}

/**
 * Preview of Jupiter with isLocked set to true, so the lock button renders with the active color
 * and background.
 */
@Preview(
    name = "Portrait",
    widthDp = 400,
    heightDp = 800,
    showBackground = true,
    backgroundColor = 0xFF000000,
)
@Composable
private fun SolarSystem3DObjectInfoPopupPreview() {
    MOTheme(darkTheme = true) {
        SolarSystem3DObjectInfoPopup(
            objectType = "Planet",
            objectName = "Jupiter",
            distanceText = "5.2 AU",
            imageBitmap = null,
            imageResId = 0,
            infoLines = listOf("Distance: 5.2 AU", "Magnitude: -2.5"),
            isLocked = true,
            isExpanded = false,
            onExpandToggle = {},
            onLockToggle = {},
            onCenter = {},
            onClose = {},
            onMoreInfo = {},
        )
    }
}
