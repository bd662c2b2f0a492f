/*
 * Exposes one stored composable lambda that shows MOHorizonEditor with a flat sample profile
 * inside a full-size, 300dp-high box.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMOHorizonEditor {
    @JvmField
    val horizonEditorLambda: @Composable () -> Unit = { horizonEditor() }

    /**
     * Preview for MOHorizonEditor.
     */
    @Composable
    private fun horizonEditor() {
        // FloatArray(360) holds 360 entries, all zero; onProfileChange is a no-op, so edits are
        // not passed anywhere.
        MOHorizonEditor(
            profile = FloatArray(360),
            price = null,
            modifier = Modifier
                .fillMaxSize(1f)
                .height(300.dp),
            onProfileChange = {}
        )
    }
}
