/*
 * Wraps a one-argument callback and converts each incoming value according to caseIndex:
 * float-to-number conversions, text filtering or parsing, list-to-map restoring, enum lookup, or
 * plain casts. Most cases call the callback for its effect and return Unit. Cases 4, 7, 12, 21 and
 * 26 instead return a value built from the callback or its result. Inputs are cast unchecked, so a
 * value of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.navigation.compose.NavHostKt

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsCategory
import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SettingsCategory
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsCategory

import kotlin.math.roundToInt

/**
 * Single-argument callback adapter; [caseIndex] selects how the incoming value is converted
 * before it is passed on to [callback].
 */
class ConvertingFunction(
        val caseIndex: Int,
        val callback: (Any?) -> Any?
    ) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                callback((value as Float).toDouble())
                Unit
            }
            1 -> {
                callback((value as Float).toDouble())
                Unit
            }
            2 -> {
                // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2. NaN gives 0.
                callback((value as Float).toInt())
                Unit
            }
            3 -> {
                callback((value as Float).toDouble())
                Unit
            }
            4 -> callback(value)
            5 -> {
                // roundToInt rounds to the nearest integer with halves going up, so 2.5f gives 3
                // and -2.5f gives -2. NaN throws IllegalArgumentException.
                callback((value as Float).roundToInt())
                Unit
            }
            6 -> {
                val it = value as Float
                if (callback != null) {
                    // Maps -1..1 onto 0..1: -1f gives 0f, 0f gives 0.5f and 1f gives 1f.
                    callback((it * .5f + .5f))
                }
                Unit
            }
            // Returns a new DrawerState whose state-change confirmation is the callback itself.
            7 -> DrawerState(value as DrawerValue, callback as (DrawerValue) -> Boolean)
            8 -> {
                // The Int is an index into the enum's entries. An index outside 0 until the entry
                // count throws IndexOutOfBoundsException.
                callback(EquipmentType.entries[value as Int])
                Unit
            }
            9 -> {
                callback(value as Boolean)
                Unit
            }
            10 -> {
                callback((value as Float).toInt())
                Unit
            }
            11 -> {
                callback(value as Boolean)
                Unit
            }
            12 -> {
                val o = value as Throwable
                // The copy is only accepted when it kept the original message.
                runCatching {
                    // Any exception from the callback or the cast is turned into null. A copy
                    // whose message matches neither the original message nor the original's
                    // toString() also yields null.
                    val throwable = callback(o) as Throwable
                    throwable.takeIf { o.message == throwable.message || throwable.message == o.toString() }
                }.getOrNull()
            }
            13 -> {
                callback((value as Float).toDouble())
                Unit
            }
            14 -> {
                // Keeps only digits, dots and minus signs, so "12.5 km" becomes "12.5". isDigit
                // also admits non-ASCII digits.
                callback(
                    (value as String).filter { it.isDigit() || it == '.' || it == '-' }
                )
                Unit
            }
            15 -> {
                callback(
                    (value as String).filter { it.isDigit() || it == '.' || it == '-' || it == '+' }
                )
                Unit
            }
            16 -> {
                callback((value as Float).roundToInt())
                Unit
            }
            17 -> {
                callback((value as Float).roundToInt())
                Unit
            }
            18 -> {
                val text = value as String
                val normalized = text.replace(",", ".")
                // A comma is read as a decimal point, so "3,5" sends 3.5. Empty text sends 0.0,
                // and any other text that does not parse sends nothing.
                normalized.toDoubleOrNull()?.let(callback) ?: if (text.isEmpty()) callback(0.0) else Unit
                Unit
            }
            19 -> {
                val text = value as String
                val normalized = text.replace(",", ".")
                normalized.toDoubleOrNull()?.let(callback) ?: if (text.isEmpty()) callback(0.0) else Unit
                Unit
            }
            20 -> {
                callback(value as String)
                Unit
            }
            21 -> {
                // Restores a map saved as a flat list of alternating keys and values.
                val list = value as List<*>
                if (list.size % 2 == 0) {
                    callback(linkedMapOf<String, Any?>().apply {
                        // The linked map keeps key order. A repeated key keeps its first position
                        // but takes the later value, so [a,1,b,2,a,3] gives {a=3, b=2}.
                        for (i in list.indices step 2) put(list[i] as String, list[i + 1])
                    })
                } else {
                    // An odd-length list cannot be paired, so the callback is skipped and the
                    // result is null.
                    Errors.fail("non-zero remainder")
                    null
                }
            }
            22 -> {
                callback(value as AugmentedSettingsCategory)
                Unit
            }
            23 -> {
                callback(value as SettingsCategory)
                Unit
            }
            24 -> {
                callback(value as SolarSystem3DSettingsCategory)
                Unit
            }
            25 -> {
                // Only the event's id is passed on, not the whole model.
                callback((value as EventUiModel).eventId)
                Unit
            }
            26 -> NavHostKt.z(callback, value as AnimatedContentTransitionScope<*>)
            27 -> {
                callback((value as Float).toInt())
                Unit
            }
            28 -> {
                callback(value as ObjectListItem)
                Unit
            }
            else -> {
                callback(value as ObservingListItem)
                Unit
            }
        }
}
