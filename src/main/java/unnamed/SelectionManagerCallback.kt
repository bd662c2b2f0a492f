/*
 * Packages one-argument callbacks that feed events into a SelectionManager; kind decides whether
 * the argument is a dispose scope, a selection, a focus state, a flag, layout coordinates or a
 * selectable id. Several branches compare the incoming value with state held on the manager, such
 * as the focus flag in j, the rect in k, the offset in l and the coordinates in m. They call j(),
 * o() or q() only when that comparison calls for it. Only kinds 0 and 4 return something other
 * than Unit.
 */
package unnamed

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.`SelectionContainerKt$SelectionContainer$lambda$10$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt

/** Callbacks bound to a [SelectionManager]; [kind] selects which one runs. */
class SelectionManagerCallback(private val selectionManager: SelectionManager, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as DisposableEffectScope
                // The scope is only cast. The result of this kind is a new object built from the
                // manager, not Unit.
                return `SelectionContainerKt$SelectionContainer$lambda$10$0$$inlined$onDispose$1`(selectionManager)
            }

            1 -> {
                selectionManager.n(value as Selection?)
                return Unit
            }

            2 -> {
                val focusedState = selectionManager.j
                val focusState = value as FocusState
                // Calls j() only when focus is lost: the new state's b() is false while the stored
                // flag is still true. The flag is then overwritten, so a second unfocused event
                // does not call j() again.
                if (!focusState.b() && focusedState.value as Boolean) {
                    selectionManager.j()
                }
                focusedState.value = focusState.b()
                return Unit
            }

            3 -> {
                selectionManager.m(value as Boolean?)
                return Unit
            }

            4 -> {
                val coordinates = value as LayoutCoordinates
                // Returns null when k holds no rect. If a rect exists but the manager's
                // coordinates in m are null, it calls the failure helpers instead of returning.
                val rect = selectionManager.k.value as Rect?
                if (rect != null) {
                    val managerCoordinates = selectionManager.m
                    if (managerCoordinates != null) {
                        return TextContextMenuToolbarHandlerModifierKt.b(rect, managerCoordinates, coordinates)
                    }
                    InlineClassHelperKt.d("Required value was null.")
                    NullCheckHelper.fail()
                }
                return null
            }

            5 -> {
                val selectableId = value as Long
                // Kinds 5 to 7 act only when selectionManager.a.b().a returns true for the id.
                // Other ids are ignored, apart from the start and end clearing in kind 7.
                if (selectionManager.a.b().a(selectableId)) {
                    selectionManager.n.value = Unit
                    selectionManager.o()
                    selectionManager.q()
                }
                return Unit
            }

            6 -> {
                val selectableId = value as Long
                if (selectionManager.a.b().a(selectableId)) {
                    selectionManager.j()
                    selectionManager.n(null)
                }
                return Unit
            }

            7 -> {
                val selectableId = value as Long
                val selection = selectionManager.g()
                // If the id matches the selection's start, q is cleared; if it matches the end, r
                // is cleared. A selection whose start and end share one id clears both, and with
                // no selection both checks are skipped.
                val startId = selection?.a?.c
                if (startId != null) {
                    if (selectableId == startId) {
                        selectionManager.q.value = null
                    }
                }
                val currentSelection = selectionManager.g()
                val endId = currentSelection?.b?.c
                if (endId != null) {
                    if (selectableId == endId) {
                        selectionManager.r.value = null
                    }
                }
                if (selectionManager.a.b().a(selectableId)) {
                    selectionManager.q()
                }
                return Unit
            }

            else -> {
                val coordinates = value as LayoutCoordinates?
                selectionManager.m = coordinates
                if (selectionManager.j.value as Boolean) {
                    if (selectionManager.g() != null) {
                        val offset: Offset? =
                            if (coordinates != null) {
                                Offset(LayoutCoordinatesKt.f(coordinates))
                            } else {
                                null
                            }
                        val previousOffset = selectionManager.l
                        // o() and q() run only when the flag in j is true, a selection exists and
                        // the new offset differs from the stored one. Null coordinates give a null
                        // offset, which counts as a change if an offset was stored before.
                        if (previousOffset != offset) {
                            selectionManager.l = offset
                            selectionManager.o()
                            selectionManager.q()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
