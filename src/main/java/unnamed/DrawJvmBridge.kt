/*
 * Gives Java callers DrawScope, Brush, text and star-drawing calls with every value class passed
 * as its packed Long, and boxed Colors passed as Any. Colors arrive as Color's 64-bit value and
 * are unpacked with toULong, so a Long from colorValue or starHotColor goes back in unchanged.
 * Offsets, sizes and corner radii are rebuilt from their Longs on each call, so Java never holds
 * these types directly.
 */
@file:JvmName("DrawJvmBridge")

package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.variablestar.drawStar
import com.sollazo.designsystem.component.variablestar.hotColor

// More calls in that short form (see ComposeJvmBridge): value classes as their packed Long,
// default-argument masks (bit i set = parameter i takes its default). Each does what the member does.

fun drawPath(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) {
    // Bit 2 takes full alpha and bit 3 or a null style takes Fill, e.g. mask 12 draws an opaque
    // filled path.
    scope.drawPath(
        path,
        Color(color.toULong()),
        if (mask and 4 != 0) 1.0f else alpha,
        if (mask and 8 != 0 || style == null) Fill else style,
    )
}

/** A stroke of [width] with the default miter, cap and join. */
fun stroke(width: Float, pathEffect: PathEffect?): Stroke = Stroke(width = width, pathEffect = pathEffect)

/**
 * Rebuilds the center and color from their packed Longs for the design system's drawStar
 * extension; radius and depthShade pass through unchanged.
 */
fun drawStar(scope: DrawScope, center: Long, radius: Float, color: Long, depthShade: Float) =
    scope.drawStar(Offset(center), radius, Color(color.toULong()), depthShade)

/**
 * hotColor's packed value, which any color Long parameter here accepts.
 */
fun starHotColor(): Long = hotColor.value.toLong()

/** [text] laid out in [color] at [fontSizeSp], centred. */
fun measureCentered(measurer: TextMeasurer, text: String, color: Long, fontSizeSp: Int): TextLayoutResult =
    measurer.measure(text, TextStyle(color = Color(color.toULong()), fontSize = fontSizeSp.sp, textAlign = TextAlign.Center))

/** The layout's size as IntSize packs it (width in the high 32 bits). */
fun layoutSize(layout: TextLayoutResult): Long = (layout.size.width.toLong() shl 32) or (layout.size.height.toLong() and 0xFFFFFFFFL)

/**
 * Draws an already measured layout, such as one from measureCentered, with its top-left at the
 * unpacked offset; the other drawText parameters keep their defaults.
 */
fun drawText(scope: DrawScope, layout: TextLayoutResult, topLeft: Long) = scope.drawText(layout, topLeft = Offset(topLeft))

/**
 * Boxes a packed color for gradient stop arrays and lists; colorValue reverses it and throws
 * ClassCastException for anything that is not a Color.
 */
fun boxColor(value: Long): Any = Color(value.toULong())

fun colorValue(color: Any): Long = (color as Color).value.toLong()

/**
 * The cast is unchecked, so every second element must really be a Color, e.g. from boxColor, or a
 * ClassCastException is thrown once the library reads it.
 */
@Suppress("UNCHECKED_CAST")
fun horizontalGradient(stops: Array<Pair<Float, Any>>, startX: Float, endX: Float): Brush =
    Brush.horizontalGradient(*(stops as Array<Pair<Float, Color>>), startX = startX, endX = endX)

/**
 * Unchecked like horizontalGradient: each list element must be a Color, e.g. from boxColor.
 */
@Suppress("UNCHECKED_CAST")
fun verticalGradient(colors: List<Any>, startY: Float, endY: Float): Brush =
    Brush.verticalGradient(colors as List<Color>, startY, endY)

/**
 * cornerRadius is CornerRadius's packed value, applied to all four corners alike.
 */
fun roundRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundRect =
    RoundRect(left, top, right, bottom, CornerRadius(cornerRadius))

fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long) = scope.drawRect(brush, Offset(topLeft), Size(size))

fun drawPath(scope: DrawScope, path: Path, brush: Brush) = scope.drawPath(path, brush)

/**
 * The size the context reports changes, so scope.size and size() read the new value afterwards.
 */
fun setSize(context: DrawContext, size: Long) {
    context.size = Size(size)
}
