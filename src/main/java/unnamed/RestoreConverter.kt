/*
 * Each call casts its single input to what the chosen branch expects and returns that branch's
 * result, so the caller must pair the id with the right input type; a mismatch throws
 * ClassCastException. The first three ids run one SQL statement on the given connection and close
 * it in a finally block, even when stepping throws. The text ids rebuild Compose values from the
 * list or primitive a Saver stored, and they pass nested entries through restoreSaved. Ids above
 * 28, and negative ones, all reach the locale-list branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationRangeListSaver
import androidx.compose.ui.text.AnnotationRangeSaver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.configureEarthSatellitesView
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import kotlinx.serialization.KSerializer
import org.joda.time.MutableDateTime
import java.util.Locale

// One function object per [id]: satellite database queries, value formatters and Compose text restorers.
class RestoreConverter(val id: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (this.id) {
            0 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT MAX(lastUpdated) FROM satellites")
                try {
                    // MAX over an empty table still yields one row holding NULL, so the isNull
                    // check returns null rather than 0.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }

            1 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT COUNT(*) FROM satellites")
                try {
                    // COUNT(*) returns a single row; the 0 fallback covers a step that yields
                    // none, and the Long is narrowed to Int.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            2 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("DELETE FROM satellites")
                try {
                    // A single step executes the delete; its Boolean result is dropped and the
                    // branch returns Unit.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            3 -> {
                val entity = input as SatelliteEntity
                entity.standardMagnitude.toDouble()
            }

            4 -> {
                val view = input as NewSolarSystemOpenGLView
                configureEarthSatellitesView(view)
                // The render is requested after configuration, so the redraw shows the configured
                // view.
                view.requestRender()
                Unit
            }

            5 -> {
                val magnitude = input as Float
                // The sign is always printed and the decimal separator follows the default locale:
                // 3.0 gives "+3.0 mag", or "+3,0 mag" under a comma locale.
                String.format(Locale.getDefault(), "%+.1f mag", magnitude)
            }

            6 -> {
                val magnitude = input as Float
                // This rounds the same way but has no sign flag or suffix, so only negatives carry
                // a sign: -1.25 gives "-1.3".
                String.format(Locale.getDefault(), "%.1f", magnitude)
            }

            7 -> {
                (input as MutableDateTime).millis
            }

            8 -> {
                val list = input as List<*>
                // Only the first element is used as the value serializer; an empty list throws
                // NoSuchElementException.
                MutableStateFlowSerializer(list.first() as KSerializer<Any?>)
            }

            9 -> {
                val list = input as List<*>
                SparseArraySerializer(list.first() as KSerializer<Any?>)
            }

            10 -> {
                // Identity: the stored value is returned as it is.
                input
            }

            11 -> {
                val list = input as List<*>
                // Indices 0 to 3 are read as the plain, focused, hovered and pressed styles, and
                // any of them may come back null.
                val style = restoreSaved(list[0], SpanStyleSaver)
                val focusedStyle = restoreSaved(list[1], SpanStyleSaver)
                val hoveredStyle = restoreSaved(list[2], SpanStyleSaver)
                val pressedStyle = restoreSaved(list[3], SpanStyleSaver)
                TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
            }

            12 -> {
                val list = input as List<*>
                // The list holds the text at 0 and the annotation ranges at 1; a null text fails
                // the !! with a NullPointerException.
                val annotations = restoreSaved(list[1], AnnotationRangeListSaver)
                val text = list[0] as String?
                AnnotatedString(annotations, text!!)
            }

            13 -> {
                TextDecoration(input as Int)
            }

            14 -> {
                val list = input as List<*>
                // Reading through Number accepts any boxed numeric type, not just Float.
                val scaleX = (list[0] as Number).toFloat()
                val skewX = (list[1] as Number).toFloat()
                TextGeometricTransform(scaleX, skewX)
            }

            15 -> {
                val list = input as List<*>
                // Both indents must restore to non-null values, or the !! throws.
                val firstLine = restoreSaved(list[0], TextUnit.Saver)!!
                val restLine = restoreSaved(list[1], TextUnit.Saver)!!
                TextIndent(firstLine, restLine)
            }

            16 -> {
                FontWeight(input as Int)
            }

            17 -> {
                BaselineShift(input as Float)
            }

            18 -> {
                val list = input as List<*>
                // Nullable casts followed by !! make a missing bound fail with
                // NullPointerException; a value that is not an Int still fails the cast.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                TextRange(start, end)
            }

            19 -> {
                TextAlign(input as Int)
            }

            20 -> {
                val list = input as List<*>
                val url = (list[0] as String?)!!
                val styles = restoreSaved(list[1], TextLinkStylesSaver)
                LinkAnnotation.Url(url, styles)
            }

            21 -> {
                TextDirection(input as Int)
            }

            22 -> {
                Hyphens(input as Int)
            }

            23 -> {
                val list = input as List<*>
                // Capacity is preset to the list size; each entry is restored in order, and a null
                // result throws.
                val ranges = ArrayList<AnnotatedString.Range<*>>(list.size)
                for (index in 0 until list.size) {
                    val range = restoreSaved(list[index], AnnotationRangeSaver)
                    ranges.add(range!!)
                }
                ranges
            }

            24 -> {
                FontStyle(input as Int)
            }

            25 -> {
                FontSynthesis(input as Int)
            }

            26 -> {
                // A stored false means Unspecified; otherwise the list is [value, saved unit
                // type], and both parts must be non-null.
                if (input == false) {
                    TextUnit.Unspecified
                } else {
                    val list = input as List<*>
                    val value = (list[0] as Float?)!!
                    val type = restoreSaved(list[1], TextUnitType.Saver)!!
                    TextUnit(value, type)
                }
            }

            27 -> {
                when {
                    // Only a boxed Int matches, so 0L or null falls through to Unspecified just as
                    // 2 does.
                    input == 0 -> TextUnitType.Sp
                    input == 1 -> TextUnitType.Em
                    else -> TextUnitType.Unspecified
                }
            }

            28 -> {
                // A stored false marks Offset.Unspecified; otherwise x and y must be non-null
                // Floats at indices 0 and 1.
                if (input == false) {
                    Offset.Unspecified
                } else {
                    val list = input as List<*>
                    val x = (list[0] as Float?)!!
                    val y = (list[1] as Float?)!!
                    Offset(x, y)
                }
            }

            else -> {
                // This is the fallback for every other id: each entry is restored as a Compose
                // Locale, null entries throw, and the list keeps the saved order.
                val list = input as List<*>
                val locales = ArrayList<androidx.compose.ui.text.intl.Locale>(list.size)
                for (index in 0 until list.size) {
                    val locale = restoreSaved(list[index], androidx.compose.ui.text.intl.Locale.Saver)
                    locales.add(locale!!)
                }
                LocaleList(locales)
            }
        }
    }

    // A saved `false` stands for null, except for savers of non-null value classes.
    private fun <T> restoreSaved(value: Any?, saver: androidx.compose.runtime.saveable.Saver<T, Any>): T? {
        if (value == false && saver !is NonNullValueClassSaver<*, *>) return null
        // A null value returns null without calling restore.
        return if (value != null) saver.restore(value) else null
    }
}
