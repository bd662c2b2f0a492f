/*
 * Binds a fixed value to composable content, so invoking it needs only an index.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

internal class IndexedContentWrapper(
    private val content: @Composable (Any?, Int) -> Unit,
    private val value: Any?,
) {
    @Composable
    operator fun invoke(index: Int) = content(value, index)
}
