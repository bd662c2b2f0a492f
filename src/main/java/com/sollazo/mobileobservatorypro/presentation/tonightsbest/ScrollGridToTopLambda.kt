/*
 * A suspending lambda that calls f on the given LazyGridState; its CoroutineScope receiver is not
 * used.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

private class ScrollGridToTopLambda(
    private val gridState: LazyGridState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        gridState.f()
    }
}
