/*
 * Two callbacks share wasEmpty: kind 0 clears it when sel.a.a.o is not empty, and the other kinds
 * return true if it is set or the argument is non-null.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectableInfo
import kotlin.jvm.internal.Ref

class SelectionEmptyLambda(val wasEmpty: Ref.BooleanRef, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> run {
                val sel = (p1 as SelectableInfo).f
                if (sel.a.a.o.isNotEmpty()) wasEmpty.element = false
                Unit
            }
            else -> run {
                val term = p1
                // A null argument while the flag is false sets the flag and returns false; the
                // next null call then returns true.
                if (wasEmpty.element || term != null) {
                    true
                } else {
                    wasEmpty.element = true
                    false
                }
            }
        }
    }
}
