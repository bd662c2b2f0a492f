/*
 * Acts as a disposable-effect body that does nothing on entry; on disposal it passes the stored
 * value to callback, or does nothing if callback is null.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class OnDisposeEffect(
    private val callback: ((Any?) -> Unit)?,
    private val value: Any?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                callback?.invoke(value)
            }
        }
}
