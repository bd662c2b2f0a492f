/*
 * Suspend function that ignores its CoroutineScope and just calls callback with the stored value.
 */
package com.sollazo.designsystem.component

import kotlinx.coroutines.CoroutineScope

internal class ScopedValueCall(
    private val callback: (Any?) -> Unit,
    private val value: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(value)
    }
}
