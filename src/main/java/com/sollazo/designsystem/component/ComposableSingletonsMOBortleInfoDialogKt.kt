package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/** Sample Bortle info dialog shown in the design system showcase. */
object ComposableSingletonsMOBortleInfoDialogKt {

    /**
     * Class 4.
     */
    val bortleInfoDialog: @Composable () -> Unit = {
        MOBortleInfoDialog(
            true,
            {},
            4,
        )
    }
}
