/*
 * Binds a fixed value to composable content, so invoking it with a Modifier renders content(value,
 * modifier).
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ModifierContentWrapper(
    private val content: @Composable (Any?, Modifier) -> Unit,
    private val value: Any?,
) {
    @Composable
    operator fun invoke(modifier: Modifier) = content(value, modifier)
}
