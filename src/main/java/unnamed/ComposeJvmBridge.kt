/*
 * Wraps Compose and coroutine calls whose JVM names Java cannot write, so Java code can size
 * modifiers, drive Updater, convert dp and colors, send to channels, trigger haptics and draw on a
 * DrawScope. Value classes cross the boundary in raw form: Offset, Size, IntOffset and IntSize as
 * packed Longs, Color as its 64-bit value, Dp as a Float, and BlendMode, StrokeCap and
 * FilterQuality as Ints. The draw calls also take a mask that picks the library default per
 * parameter, and private lookups turn the raw Ints back into library values.
 */
@file:JvmName("ComposeJvmBridge")

package unnamed

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonLocationBitmapCrop
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonOverlayProjection
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.channels.SendChannel

// Java cannot name Kotlin library members whose JVM names carry a '-' (those taking or being value
// classes such as Dp and ChannelResult, and the Updater value class). The Java helpers call these
// instead; each does exactly what the library member does.

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

/**
 * Like width, takes a raw dp count, e.g. 48f gives Modifier.height(48.dp).
 */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/**
 * Updater.set runs block on the node when it is new or when value differs from the one remembered
 * at this point of the composition.
 */
fun <T> updaterSet(composer: Composer, value: Int, block: T.(Int) -> Unit) =
    Updater<T>(composer).set(value, block)

/**
 * Updater.init runs block only while the node is being inserted, not on recomposition.
 */
fun <T> updaterInit(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)

/**
 * toULong keeps all 64 bits, so a negative Long is a valid packed color; toArgb converts it to
 * 8-bit sRGB ARGB.
 */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

fun <E> trySend(channel: SendChannel<E>, element: E) {
    // The ChannelResult is dropped: trySend neither suspends nor throws, so a full or closed
    // channel loses element without any sign to the caller.
    channel.trySend(element)
}

/**
 * Multiplies by the density's scale without rounding, e.g. 8 dp at density 2.0 gives 16f;
 * roundToPx below rounds to an Int.
 */
fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

fun performHapticFeedback(hapticFeedback: HapticFeedback, type: Int) =
    hapticFeedback.performHapticFeedback(HapticFeedbackType(type))

// DrawScope and Color calls in their short forms: value classes as their packed Long/Int, and
// the trailing mask of the Kotlin default-argument helper (bit i set = parameter i takes its default).

fun size(scope: DrawScope): Long = scope.size.packedValue

/**
 * The pointer position as Offset's packed Long, which the draw calls here rebuild with
 * Offset(packed).
 */
fun position(change: PointerInputChange): Long = change.position.packedValue

/**
 * Boxes a packed offset for Java code that must hold it as an object; offsetValue undoes this and
 * throws ClassCastException for anything that is not an Offset.
 */
fun boxOffset(packed: Long): Any = Offset(packed)

fun offsetValue(offset: Any): Long = (offset as Offset).packedValue

/**
 * Bit 0 keeps the color's own alpha, bit 1 red, bit 2 green, bit 3 blue; e.g. mask 14 keeps the
 * RGB and takes only the given alpha.
 */
fun copyColor(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
    val c = Color(color.toULong())
    return c.copy(
        alpha = if (mask and 1 != 0) c.alpha else alpha,
        red = if (mask and 2 != 0) c.red else red,
        green = if (mask and 4 != 0) c.green else green,
        blue = if (mask and 8 != 0) c.blue else blue,
    ).value.toLong()
}

fun drawRect(
    scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?,
    colorFilter: ColorFilter?, blendMode: Int, mask: Int,
) {
    // Bit 1 puts the origin at the scope's top-left; bit 2 sizes the rect from the origin to the
    // scope's far edges, e.g. origin (10, 20) in a 100×50 scope gives 90×30. A null style also
    // falls back to Fill.
    val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRect(
        Color(color.toULong()),
        origin,
        if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
        if (mask and 8 != 0) 1.0f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
        if (mask and 32 != 0) null else colorFilter,
        if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendModeOf(blendMode),
    )
}

fun drawLine(
    scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int,
    pathEffect: PathEffect?, blendMode: Int, mask: Int,
) {
    // Start and end are always taken from the arguments. Alpha and colorFilter are not passed, so
    // bits 6 and 7 change nothing and the library's defaults apply; bit 3 picks the hairline
    // width, bit 4 the default cap and bit 8 the default blend mode.
    scope.drawLine(
        Color(color.toULong()),
        Offset(start),
        Offset(end),
        if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth,
        if (mask and 16 != 0) Stroke.DefaultCap else strokeCapOf(cap),
        if (mask and 32 != 0) null else pathEffect,
        blendMode = if (mask and 256 != 0) DrawScope.DefaultBlendMode else blendModeOf(blendMode),
    )
}

fun drawCircle(
    scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, blendMode: Int,
    mask: Int,
) {
    // Bit 1 gives half the scope's shorter side, e.g. 40 in a 100×80 scope, and bit 2 centres the
    // circle in the scope. Alpha and colorFilter are not passed, so the library's defaults apply.
    scope.drawCircle(
        Color(color.toULong()),
        if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius,
        if (mask and 4 != 0) scope.center else Offset(center),
        style = if (mask and 16 != 0 || style == null) Fill else style,
        blendMode = if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendModeOf(blendMode),
    )
}

fun drawImage(
    scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long,
    dstSize: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: Int,
    filterQuality: Int, mask: Int,
) {
    // The default source size is the whole image, and the default destination size reuses the
    // resolved source size, so mask 30 draws the full image unscaled at the scope's top-left.
    val sourceSize = if (mask and 4 != 0) IntSize(image.width, image.height) else intSizeOf(srcSize)
    scope.drawImage(
        image,
        if (mask and 2 != 0) IntOffset.Zero else IntOffset(srcOffset),
        sourceSize,
        if (mask and 8 != 0) IntOffset.Zero else IntOffset(dstOffset),
        if (mask and 16 != 0) sourceSize else intSizeOf(dstSize),
        if (mask and 32 != 0) 1.0f else alpha,
        if (mask and 64 != 0 || style == null) Fill else style,
        if (mask and 128 != 0) null else colorFilter,
        if (mask and 256 != 0) DrawScope.DefaultBlendMode else blendModeOf(blendMode),
        if (mask and 512 != 0) DrawScope.DefaultFilterQuality else filterQualityOf(filterQuality),
    )
}

// The Int/Long behind these value classes, mapped back through their public constants and factories
// (their constructors are internal to the library).

private val blendModes = with(BlendMode) {
    // Lookup table for blendModeOf: a value class's hashCode is its underlying Int's, so comparing
    // hashCode against the raw value finds the matching constant.
    listOf(
        Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
        Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight,
        Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity,
    )
}

/**
 * first throws NoSuchElementException when the Int matches no listed mode.
 */
private fun blendModeOf(value: Int): BlendMode = blendModes.first { it.hashCode() == value }

/**
 * Same hashCode lookup over the three caps; an unknown value throws NoSuchElementException.
 */
private fun strokeCapOf(value: Int): StrokeCap =
    with(StrokeCap) { listOf(Butt, Round, Square) }.first { it.hashCode() == value }

/**
 * Same hashCode lookup over the four qualities; an unknown value throws NoSuchElementException.
 */
private fun filterQualityOf(value: Int): FilterQuality =
    with(FilterQuality) { listOf(None, Low, Medium, High) }.first { it.hashCode() == value }

/**
 * Width comes from the high 32 bits and height from the low 32, e.g. 0x0000006400000032 gives
 * 100×50.
 */
private fun intSizeOf(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

/**
 * Packed like IntOffset, x high and y low, so the result fits drawImage's srcOffset; cropSize
 * below packs width and height the same way for srcSize.
 */
internal fun cropOffset(crop: MoonLocationBitmapCrop): Long = packInts(crop.srcOffset.x, crop.srcOffset.y)

internal fun cropSize(crop: MoonLocationBitmapCrop): Long = packInts(crop.srcSize.width, crop.srcSize.height)

/**
 * Forwards its arguments in order to MoonOverlayProjection.project and hands back the result
 * untyped for Java callers.
 */
internal fun projectOnMoon(
    raRad: Double, decRad: Double, epochDay: Float, l: Float, b: Float, lib: Float, colat: Float,
    originX: Float, originY: Float, radius: Float, extent: Float,
): Any? = MoonOverlayProjection.project(raRad, decRad, epochDay, l, b, lib, colat, originX, originY, radius, extent)

/**
 * Masks second to 32 bits so a negative value cannot sign-extend over first, e.g. packInts(1, -1)
 * gives 0x00000001FFFFFFFF.
 */
private fun packInts(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)

/**
 * Rounds the pixel value to an Int, where toPx keeps the fraction.
 */
fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

fun dpEquals(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/**
 * Dp.Unspecified as a raw Float, for Java code that keeps dp values as Floats.
 */
fun dpUnspecified(): Float = Dp.Unspecified.value
