/*
 * Keeps one reusable composable lambda that shows ARSafetyWarningDialog already visible, with
 * remembered no-op confirm and dismiss callbacks, so the dialog renders without any surrounding
 * screen state.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember

/**
 * Singleton holding the sample ARSafetyWarningDialog composable.
 */
internal object ComposableSingletonsARSafetyWarningDialogKt {
    val `composableLambda` = composableLambdaInstance(
        516314017,
        false,
        @Composable {
            ARSafetyWarningDialog(
                visible = true,
                onConfirm = remember { {} },
                onDismiss = remember { {} },
            )
        },
    )
}
