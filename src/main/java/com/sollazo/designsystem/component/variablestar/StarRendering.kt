/*
 * Draws a shaded star as three stacked circles. It also blends a star colour between a cool orange
 * and a warm white by a fraction.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawScope.drawStar(
    center: Offset,
    radius: Float,
    color: Color,
    depthShade: Float,
) {
    // Example: a shade of 1.2 on a red channel of 0.9 gives 1.08, which is clamped to 1.0. The
    // alpha is kept from color.
    val shade = depthShade.coerceIn(0.2f, 1.2f)
    val topColor = color.copy(
        red = (color.red * shade).coerceIn(0f, 1f),
        green = (color.green * shade).coerceIn(0f, 1f),
        blue = (color.blue * shade).coerceIn(0f, 1f),
    )
    // The rim keeps less blue than red, so the gradient edge darkens toward orange.
    val rimColor = color.copy(
        red = topColor.red * 0.4f,
        green = topColor.green * 0.35f,
        blue = topColor.blue * 0.3f,
    )
    // Order matters: the faint halo is drawn first so the body covers all but its outer ring, and
    // the dark disc is drawn last so it lies on top.
    drawCircle(
        color = topColor.copy(alpha = 0.16f),
        radius = radius * 1.2f,
        center = center,
    )
    drawCircle(
        brush = Brush.radialGradient(
            0f to topColor,
            0.6f to topColor.copy(alpha = 0.95f),
            1f to rimColor,
            center = center,
            radius = radius,
        ),
        radius = radius,
        center = center,
    )
    drawCircle(
        color = Color.Black.copy(alpha = 0.2f * shade),
        radius = radius * 0.28f,
        center = Offset(center.x - radius * 0.24f, center.y - radius * 0.24f),
    )
}
val hotColor = Color(0xFFFFF4E0)
val coolColor = Color(0xFFFFB070)
/**
 * A fraction of 1 gives hotColor and 0 gives coolColor. Values outside 0..1 are clamped.
 */
fun lerpStarColor(fraction: Float): Color {
    val t = fraction.coerceIn(0f, 1f)
    return Color(
        red = hotColor.red * t + coolColor.red * (1f - t),
        green = hotColor.green * t + coolColor.green * (1f - t),
        blue = hotColor.blue * t + coolColor.blue * (1f - t),
        alpha = 1f,
    )
}
