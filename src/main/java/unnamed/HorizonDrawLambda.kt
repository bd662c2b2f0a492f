/*
 * A single Function1 that runs one of four jobs, picked by the branch code its constructor sets.
 * It can shift paragraph box entries in a shared FloatArray, draw a right-aligned text label on a
 * DrawScope, update one favorite_locations row through an SQLiteConnection, or draw a cached
 * bitmap translated to a rectangle. The Long argument and the three untyped slots change meaning
 * per branch, and invoke casts them back to the types its matching constructor took. The input
 * given to invoke must be the receiver that branch expects, or the cast fails.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.internal.Ref

/**
 * The secondary constructors supply codes 0 to 3, and code 0 is handled by the else arm of invoke.
 */
class HorizonDrawLambda private constructor(
    val branch: Int,
    val argument: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function1<Any?, Any?> {
    
    // Branch 2: (Long, FloatArray, Ref.IntRef, Ref.FloatRef)
    constructor(arg: Long, array: FloatArray, indexRef: Ref.IntRef, yRef: Ref.FloatRef) : this(2, arg, array, indexRef, yRef)

    // Branch 3: (Density, Long, MutableState<Offset>, String)
    constructor(density: Density, arg: Long, offset: MutableState<Offset>, degreeLabel: String) : this(3, arg, density, offset, degreeLabel)

    // Branch 0: (Rect, Ref.ObjectRef, Long, BlendModeColorFilter)
    constructor(rect: Rect, cachedBitmap: Ref.ObjectRef<*>, arg: Long, colorFilter: BlendModeColorFilter) : this(0, arg, rect, cachedBitmap, colorFilter)

    // Branch 1: (String?, Long?, Int?, Long)
    constructor(horizonData: String?, computedAt: Long?, version: Int?, id: Long) : this(1, id, horizonData, computedAt, version)

    override fun invoke(input: Any?): Any? {
        when (branch) {
            2 -> {
                val boxes = first as FloatArray
                val offsetRef = second as Ref.IntRef
                val topRef = third as Ref.FloatRef
                // The offset and top refs are shared across calls. Paragraphs must therefore be
                // fed in order, because each call writes from the current offset and then advances
                // it.
                val paragraphInfo = input as ParagraphInfo
                val start = maxOf(paragraphInfo.b, TextRange.g(argument))
                val end = minOf(paragraphInfo.c, TextRange.f(argument))
                val localRange = TextRangeKt.a(paragraphInfo.d(start), paragraphInfo.d(end))
                val paragraph = paragraphInfo.a
                paragraph.s(localRange, boxes, offsetRef.element)
                // Shift the top and bottom of every filled box by the height of the preceding paragraphs
                for (index in offsetRef.element until offsetRef.element + (TextRange.e(localRange) * 4) step 4) {
                    val yOffset = topRef.element

                    boxes[index + 1] += yOffset
                    boxes[index + 3] += yOffset
                }
                offsetRef.element += TextRange.e(localRange) * 4
                // Because the heights accumulate, each later paragraph's entries are shifted by
                // the heights of all paragraphs before it.
                topRef.element = paragraph.height + topRef.element
                return Unit
            }
            3 -> {
                val densityScope = first as Density
                val gestureStartOffset = second as MutableState<Offset>
                val degreeLabel = third as String
                val canvas = input as DrawScope
                // The high 32 bits of the packed Long are read as a float and bound the label on
                // the right. The low half is decoded and discarded.
                val canvasWidth = Float.fromBits((canvas.m() shr 32).toInt())
                Float.fromBits((canvas.m() and 0xffffffffL).toInt())
                val paint = Paint().apply {
                    this.isAntiAlias = true
                    this.textSize = densityScope.S1(12f)
                    this.color = ColorKt.k(argument)
                    // Because the text is right-aligned, labelX is where the text ends, not where
                    // it starts.
                    this.textAlign = Paint.Align.RIGHT
                }
                // The x value comes from the high 32 bits of the state's packed value. coerceIn
                // throws IllegalArgumentException when its lower bound exceeds its upper bound,
                // which happens when the width is too small for both margins.
                val labelX = (Float.fromBits((gestureStartOffset.value.a shr 32).toInt()) - densityScope.S1(40f))
                    .coerceIn(densityScope.S1(80f), canvasWidth - densityScope.S1(20f))
                val labelY = densityScope.S1(26f)
                val nativeCanvas = AndroidCanvas_androidKt.b(canvas.W1().a())
                nativeCanvas.drawText(degreeLabel, labelX, labelY, paint)
                return Unit
            }
            1 -> {
                val horizonData = first as String?
                val time = second as Long?
                val currentId = third as Int?
                val connection = input as SQLiteConnection
                // Placeholders 1 to 3 take the three nullable values, and placeholder 4 takes the
                // row id from argument, which can never be null.
                val sql = """
        UPDATE favorite_locations
        SET horizonData = ?,
            horizonComputedAt = ?,
            horizonVersion = ?
        WHERE id = ?
        """
                val statement = connection.S2(sql)
                try {
                    // For a null value, G is called at its index instead of the typed call; the
                    // Int version is widened to Long before it is passed on.
                    if (horizonData == null) {
                        statement.G(1)
                    } else {
                        statement.l0(1, horizonData)
                    }
                    if (time == null) {
                        statement.G(2)
                    } else {
                        statement.D(2, time)
                    }
                    if (currentId == null) {
                        statement.G(3)
                    } else {
                        statement.D(3, currentId.toLong())
                    }
                    statement.D(4, argument)
                    statement.K2()
                    return Unit
                } finally {
                    // Closing in finally releases the statement even when binding or execution
                    // throws.
                    statement.close()
                }
            }
            else -> {
                val rect = first as Rect
                val cachedBitmap = second as Ref.ObjectRef<*>
                val colorFilter = third as ColorFilter
                val canvas = input as ContentDrawScope
                canvas.s2()
                val translateX = rect.a
                val translateY = rect.b
                // The translation is undone in finally, so later drawing in the same scope is not
                // left shifted even if drawImage throws.
                canvas.W1().a.f(translateX, translateY)
                try {
                    // cachedBitmap must hold an ImageBitmap by the time this draws; a null or any
                    // other value fails the cast.
                    canvas.drawImage(
                        image = cachedBitmap.element as ImageBitmap,
                        srcSize = IntSize(argument),
                        colorFilter = colorFilter
                    )
                    return Unit
                } finally {
                    canvas.W1().a.f(-translateX, -translateY)
                }
            }
        }
    }
}
