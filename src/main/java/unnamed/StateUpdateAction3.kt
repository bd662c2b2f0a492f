/*
 * Runs one of several fixed updates on a shared MutableState each time the callback is invoked,
 * chosen by kind. An update may write a constant, flip a Boolean, cycle a sign string, pick a
 * FilterType, or hand the state to setBooleanState or setFlagState. The state is untyped, so each
 * kind relies on its caller to store the type it expects.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.sollazo.feature.events.presentation.components.setBooleanState
import com.sollazo.feature.events.presentation.setFlagState
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType

/** Callbacks that update a captured [MutableState]; [kind] selects which update runs. */
class StateUpdateAction3(
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Any kind not listed, including negative ones, falls through to writing false.
        when (kind) {
            0 -> setBooleanState(state, true)
            // The cast throws if the state holds null or anything other than a Boolean.
            1 -> state.value = !(state.value as Boolean)
            2 -> state.value = true
            3 -> setBooleanState(state, true)
            4 -> state.value = !(state.value as Boolean)
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = null
            9 -> state.value = true
            10 -> state.value = false
            11 -> state.value = true
            12 -> setBooleanState(state, true)
            13 -> setFlagState(state, true)
            14 -> state.value = false
            15 -> state.value = Unit
            16 -> state.value = true
            17 -> state.value = false
            // Kinds 18 to 22 each store one FilterType, so readers of this state must expect that
            // type.
            18 -> state.value = FilterType.SHOW_ABOVE_HORIZON
            19 -> state.value = FilterType.SHOW_VISIBLE_CURRENT_PERIOD
            20 -> state.value = FilterType.SHOW_VISIBLE_FROM_LATITUDE
            21 -> state.value = FilterType.SHOW_NOW_VISIBLE
            22 -> state.value = FilterType.SHOW_ALL
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = false
            26 -> state.value = true
            // Alternates between "+" and "-". Null or any other string becomes "+" first.
            27 -> state.value = if ((state.value as String?) == "+") "-" else "+"
            28 -> state.value = false
            else -> state.value = false
        }
    }
}
