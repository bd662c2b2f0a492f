/*
 * Supplies preview content for MOSelectionModeTopBar with 3 of 10 items selected and empty
 * callbacks, held once in an object for reuse.
 */
package com.sollazo.designsystem.component.selection

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMOSelectionModeTopBarKt {
    @JvmField
    val selectionModeTopBarPreview: @Composable () -> Unit = {
        MOSelectionModeTopBar(
            selectedCount = 3,
            totalCount = 10,
            onFirstAction = {},
            onThirdAction = {},
            onFourthAction = {},
            onFirstAction2 = {},
        )
    }
}
