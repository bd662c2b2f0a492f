/*
 * Puts content in an unmodified Box, so children stack at its top-start; adds no filter.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/**
 * Wraps [content] in a [Box].
 */
@Composable
fun MORedFilterWrapper(content: @Composable () -> Unit) {
    Box {
        content()
    }
}
