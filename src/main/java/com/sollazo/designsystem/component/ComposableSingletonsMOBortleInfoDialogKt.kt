package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/** Sample Bortle info dialog shown in the design system showcase. */
object ComposableSingletonsMOBortleInfoDialogKt {

    /**
     * Class 4 with showSubClass enabled, so the subClass value "4b" is passed through.
     */
    val bortleInfoDialog: @Composable () -> Unit = {
        MOBortleInfoDialog(
            true,
            {},
            4,
            showSubClass = true,
            subClass = "4b"
        )
    }
}
