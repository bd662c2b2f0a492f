/*
 * Holds the composable lambdas that MOSelectMultipleAction and its preview pass on, built once in
 * an object so each recomposition reuses the same instance.
 */
package com.sollazo.designsystem.component.selection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.mobileobservatory.R

internal object ComposableSingletonsMOSelectMultipleActionKt {
    /**
     * JvmField makes each lambda a plain field with no getter.
     */
    @JvmField
    val selectMultipleIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Checklist,
            contentDescription = stringResource(R.string.SelectMultiple)
        )
    }

    @JvmField
    val previewContent: @Composable () -> Unit = {
        MOSelectMultipleAction(onClick = {})
    }
}
