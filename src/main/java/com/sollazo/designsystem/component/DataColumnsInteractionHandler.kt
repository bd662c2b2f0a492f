/*
 * Pointer-input handler for a table's data columns that shares a mutable offset with its caller.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.i
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.ComposeFormatFunction
import unnamed.DefaultValueProvider2
import unnamed.TableDragCallback

/**
 * offsetState is owned by the caller, so whatever the drag callback writes into it is seen by
 * readers of that state.
 */
internal class DataColumnsInteractionHandler(
    private val offsetState: MutableFloatState,
    private val maxOffset: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Hands i three fixed callback objects plus a TableDragCallback built from maxOffset and
        // the shared offsetState.
        i(
            ComposeFormatFunction(24),
            DefaultValueProvider2(27),
            DefaultValueProvider2(28),
            TableDragCallback(maxOffset, offsetState, 0),
        )
    }
}
