/*
 * A no-argument lambda over a shared Ref: kind 0 reads the LayoutCoordinates held in the
 * referenced MutableState, possibly null, and any other kind quietly closes the referenced
 * Closeable and returns Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import java.io.Closeable
import kotlin.jvm.internal.Ref
import okhttp3.internal.closeQuietly

class LayoutOrCloseAction(val ref: Ref.ObjectRef<*>, val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return if (kind == 0) {
            (ref.element as MutableState<*>).value as LayoutCoordinates?
        } else {
            (ref.element as Closeable).closeQuietly()
            Unit
        }
    }
}
