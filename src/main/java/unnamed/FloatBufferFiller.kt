package unnamed

import android.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Locale

/**
 * Small shared helpers: float buffers for GL, string builders, and a few float formulas.
 */
object FloatBufferFiller {

    /** Puts the floats into the byte buffer in native order and returns it as a FloatBuffer at position. */
    @JvmStatic
    fun fill(byteBuffer: ByteBuffer, values: FloatArray, position: Int): FloatBuffer {
        byteBuffer.order(ByteOrder.nativeOrder())
        val floatBuffer = byteBuffer.asFloatBuffer()
        floatBuffer.put(values)
        floatBuffer.position(position)
        return floatBuffer
    }

    @JvmStatic
    fun fillFloatBuffer(byteBuffer: ByteBuffer, values: FloatArray, position: Int): FloatBuffer =
        fill(byteBuffer, values, position)

    @JvmStatic
    fun putFloats(byteBuffer: ByteBuffer, values: FloatArray, position: Int): FloatBuffer =
        fill(byteBuffer, values, position)

    /** (b - a * t) * t2; with a = 2, b = 3 and t2 = t * t this is the smoothstep t²(3 - 2t). */
    @JvmStatic
    fun subtractProductAndScale(t: Float, a: Float, b: Float, t2: Float): Float = (b - a * t) * t2

    @JvmStatic
    fun smoothStepTerm(t: Float, a: Float, b: Float, t2: Float): Float = subtractProductAndScale(t, a, b, t2)

    /** Maps a value of 0..span onto width pixels starting at left. */
    @JvmStatic
    fun mapAngleToX(value: Float, span: Float, width: Float, left: Float): Float = value / span * width + left

    @JvmStatic
    fun newBuilder(text: String?): StringBuilder = StringBuilder().append(text)

    @JvmStatic
    fun newBuilder(text: String?, suffix: String?): StringBuilder = StringBuilder().append(text).append(suffix)

    @JvmStatic
    fun newStringBuilder(text: String?): StringBuilder = newBuilder(text)

    @JvmStatic
    fun startBuilder(text: String?): StringBuilder = newBuilder(text)

    @JvmStatic
    fun startBuilder(text: String?, suffix: String?): StringBuilder = newBuilder(text, suffix)

    @JvmStatic
    fun concatToBuilder(text: String?, suffix: String?): StringBuilder = newBuilder(text, suffix)

    @JvmStatic
    fun appendStrings(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        sb.append(a).append(b).append(c).append(d)
    }

    /** text in lower case by the given locale (the first argument is the locale checked by the caller). */
    @JvmStatic
    fun lowercase(checked: Locale, text: String, locale: Locale): String = text.lowercase(locale)

    @JvmStatic
    fun nativeCanvas(drawScope: DrawScope): Canvas = drawScope.drawContext.canvas.nativeCanvas
}
