/*
 * Supplies fixed default values by index. Each case returns a constant, a freshly built object,
 * the result of a CrashlyticsWorkers companion call, or Unit.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers

/**
 * The index is fixed at construction, so one instance always yields the same kind of value;
 * indexes outside 0 to 28 return Unit.
 */
class DefaultValueProvider2(val i: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (i) {
            0 -> {
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                return Unit
            }
            5 -> {
                // Case 5 is the only case that returns null.
                return null
            }
            6 -> {
                // Case 6 is a guard: invoking it throws the error built by failComposition instead
                // of returning.
                throw CommonHelpers.failComposition("Unexpected call to default provider")
            }
            7 -> {
                return Unit
            }
            8 -> {
                return CrashlyticsWorkers.Companion.c()
            }
            9 -> {
                return CrashlyticsWorkers.Companion.a()
            }
            10 -> {
                return CrashlyticsWorkers.Companion.b()
            }
            11 -> {
                return Unit
            }
            12 -> {
                return Unit
            }
            13 -> {
                // Cases 13 to 16 build a new MutableState on every call, so two callers never
                // share one holder.
                return mutableStateOf(false)
            }
            14 -> {
                return mutableStateOf(false)
            }
            15 -> {
                return mutableStateOf(TextFieldValue())
            }
            16 -> {
                return mutableStateOf(false)
            }
            17 -> {
                // Cases 17 and 19 return Float values, 0 and 1 respectively, boxed as Any.
                return 0.0f
            }
            18 -> {
                return Unit
            }
            19 -> {
                return 1.0f
            }
            20 -> {
                return Unit
            }
            21 -> {
                // Size labels are returned as literal text; cases 21 and 23 give the same string.
                return "~9 MB"
            }
            22 -> {
                return "~14 MB"
            }
            23 -> {
                return "~9 MB"
            }
            24 -> {
                return true
            }
            25 -> {
                return true
            }
            26 -> {
                return true
            }
            27 -> {
                return Unit
            }
            28 -> {
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
