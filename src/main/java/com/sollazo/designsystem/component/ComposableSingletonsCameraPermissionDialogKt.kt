/*
 * Keeps one reusable composable lambda that renders CameraPermissionDialog in its visible state
 * with remembered do-nothing callbacks, so the dialog can be shown alone without any permission
 * handling behind it.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember

/**
 * Singleton holding the sample CameraPermissionDialog composable.
 */
internal object ComposableSingletonsCameraPermissionDialogKt {
    val `composableLambda` = composableLambdaInstance(
        374729489,
        false,
        @Composable {
            CameraPermissionDialog(
                visible = true,
                onConfirm = remember { {} },
                onDismiss = remember { {} },
            )
        },
    )
}
