/*
 * Switches two coordinate fields between decimal entry and packed six-digit HHMMSS/DDMMSS strings,
 * in the direction chosen by `kind` (0 gives six-digit, anything else gives decimal). Each
 * direction does nothing when the mode is already its target, and it sets the mode last, so a
 * repeated press leaves the text alone. Declination keeps its sign in a separate state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.sollazo.feature.telescope.presentation.control.components.RaDecInputMode
import java.util.Locale

// () -> Unit that switches the RA/Dec inputs between decimal and HHMMSS/DDMMSS entry
class RaDecConverter(
    val modeState: MutableState<RaDecInputMode>,
    val raInput: MutableState<String>,
    val raOutput: MutableState<String>,
    val decInput: MutableState<String>,
    val sign: MutableState<String>,
    val decOutput: MutableState<String>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            // decimal -> HHMMSS / DDMMSS
            if (modeState.value != RaDecInputMode.HMS) {
                // Parts are truncated, not rounded: 5.5 gives 5 h, 30.0 min and 0 s, which becomes
                // "053000". Unparseable text leaves the output unchanged, but the mode still
                // switches.
                raInput.value.toDoubleOrNull()?.let { val h = it.toInt(); val minutes = (it - h) * 60.0; val m = minutes.toInt(); val s = ((minutes - m) * 60.0).toInt(); raOutput.value = "%02d%02d%02d".format(Locale.US, h, m, s) }

                // -12.25 stores "-" and formats 12.25 as "121500"; -0.0 is not below zero, so it
                // gets "+".
                decInput.value.toDoubleOrNull()?.let { dec -> sign.value = if (dec < 0) "-" else "+"; val d = Math.abs(dec); val deg = d.toInt(); val minutes = (d - deg) * 60.0; val min = minutes.toInt(); val sec = ((minutes - min) * 60.0).toInt(); decOutput.value = "%02d%02d%02d".format(Locale.US, deg, min, sec) }
                modeState.value = RaDecInputMode.HMS
            }
        } else {
            // HHMMSS / DDMMSS -> decimal
            if (modeState.value != RaDecInputMode.DECIMAL) {
                val raD = raInput.value
                // Fields are fixed two-digit slices, and any missing or non-numeric slice counts
                // as 0, so "0530" becomes 5 + 30/60 = 5.5000.
                val raH = raD.take(2).toIntOrNull() ?: 0
                val m = raD.drop(2).take(2).toIntOrNull() ?: 0
                val s = raD.drop(4).take(2).toIntOrNull() ?: 0
                raOutput.value = "%.4f".format(Locale.US, raH + (m / 60.0) + (s / 3600.0))
                
                val decD = decInput.value
                val decH = decD.take(2).toIntOrNull() ?: 0
                val decM = decD.drop(2).take(2).toIntOrNull() ?: 0
                val decS = decD.drop(4).take(2).toIntOrNull() ?: 0
                val totalDec = decH + (decM / 60.0) + (decS / 3600.0)
                // The magnitude is rebuilt without a sign, so the separately stored sign is
                // reapplied here.
                decOutput.value = "%.4f".format(Locale.US, if (sign.value == "-") -totalDec else totalDec)
                modeState.value = RaDecInputMode.DECIMAL
            }
        }
    }
}
