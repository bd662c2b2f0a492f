package com.sollazo.designsystem.component

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

private val InfoLines = listOf(
    "Alt: 45.2°  Az: 180.5° (S)",
    "Magnitude: -2.5",
    "Distance: 5.2 AU",
    "Rise: 18:34  Transit: 23:12  Set: 03:50",
    "Constellation: Sagittarius"
)

@Composable
private fun FloatingImageOverlay(bitmap: Bitmap?, imageResId: Int, description: String, onDismiss: () -> Unit) {
    val hasBitmap = bitmap != null
    // Nothing to show: close the overlay right away.
    if (!hasBitmap && imageResId == 0) {
        onDismiss()
        return
    }
    // The scale starts at 0 so the spring grows the frame from nothing to full size. A damping
    // ratio below 1 lets it overshoot slightly before settling.
    val targetScale = remember { mutableFloatStateOf(0.0f) }
    val animatedScale = animateFloatAsState(
        targetScale.floatValue,
        spring(dampingRatio = 0.75f, stiffness = 400.0f),
        label = "imageScale"
    )
    // Pop the image in once the overlay is shown.
    LaunchedEffect(Unit) {
        targetScale.floatValue = 1.0f
    }
    val zoom = remember { mutableFloatStateOf(1.0f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // This stays zero until the first layout pass, so a pan before then is pinned to the centre.
    val imageSize = remember { mutableStateOf(IntSize.Zero) }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(1.0f).pointerInput(Unit) {
                detectTapGestures(onTap = { onDismiss() })
            },
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxHeight(1.0f)
                    .aspectRatio(1.0f)
                    .graphicsLayer {
                        // The scale is read inside the layer block, so animation frames update the
                        // layer without recomposing the content.
                        scaleX = animatedScale.value
                        scaleY = animatedScale.value
                    }
                    .shadow(16.dp, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Black)
                    .border(1.dp, popupNeutral(0.2f), RoundedCornerShape(12.dp))
                    .pointerInput(Unit) {
                        // Double tap resets zoom and pan.
                        detectTapGestures(onDoubleTap = {
                            offset.value = Offset.Zero
                            zoom.floatValue = 1.0f
                        })
                    }
                    .pointerInput(Unit) {
                        // Pinch to zoom, drag to pan within the zoomed image bounds.
                        detectTransformGestures { _, pan, gestureZoom, _ ->
                            val newZoom = (zoom.floatValue * gestureZoom).coerceAtLeast(1.0f)
                            zoom.floatValue = newZoom
                            // The clamp keeps pan within the zoomed image. Scaling is about the
                            // layer centre, so zoom z overhangs each side by size*(z-1)/2. For an
                            // 800 px box at zoom 2 that gives ±400 px; at zoom 1 it gives 0, so
                            // the image stays centred.
                            val maxX = imageSize.value.width * (newZoom - 1.0f) / 2.0f
                            val maxY = imageSize.value.height * (newZoom - 1.0f) / 2.0f
                            val moved = offset.value + pan
                            offset.value = Offset(moved.x.coerceIn(-maxX, maxX), moved.y.coerceIn(-maxY, maxY))
                        }
                    }
                    .onSizeChanged { imageSize.value = it },
                contentAlignment = Alignment.Center
            ) {
                // This layer's default origin is its centre, which is what the symmetric pan
                // limits rely on. The clip on the parent keeps the zoomed image inside the rounded
                // frame.
                val imageModifier = Modifier.fillMaxSize(1.0f).graphicsLayer(
                    scaleX = zoom.floatValue,
                    scaleY = zoom.floatValue,
                    translationX = offset.value.x,
                    translationY = offset.value.y
                )
                if (hasBitmap) {
                    val imageBitmap = rememberMOStableImageBitmap(bitmap)
                    // When no image bitmap comes back, only the caption is drawn.
                    if (imageBitmap != null) {
                        Image(
                            bitmap = imageBitmap,
                            contentDescription = description,
                            modifier = imageModifier,
                            contentScale = ContentScale.Crop,
                            colorFilter = popupImageColorFilter()
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(imageResId),
                        contentDescription = description,
                        modifier = imageModifier,
                        contentScale = ContentScale.Crop,
                        colorFilter = popupImageColorFilter()
                    )
                }
                val style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp)
                Text(
                    text = description,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(1.0f)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = popupNeutral(0.9f),
                    style = style
                )
            }
        }
    }
}

@Composable
private fun HudChromeButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(28.dp),
        colors = IconButtonDefaults.iconButtonColors(contentColor = popupNeutral(0.72f))
    ) {
        Icon(icon, contentDescription, Modifier.size(18.dp))
    }
}

@Composable
private fun HudDivider() {
    Box(modifier = Modifier.fillMaxWidth(1.0f).height(0.5.dp).background(popupNeutral(0.12f)))
}

fun AnnotatedString.Builder.appendSuperscript(text: String) {
    // The superscript uses a fixed 7 sp size no matter how large the surrounding text is.
    withStyle(SpanStyle(fontSize = 7.sp, baselineShift = BaselineShift.Superscript)) {
        append(text)
    }
}
