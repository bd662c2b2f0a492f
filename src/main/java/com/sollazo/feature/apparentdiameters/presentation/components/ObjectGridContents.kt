/*
 * Three identical previews render ObjectGrid with a freshly remembered lazy grid state, the shared
 * celestialObjects list and a no-op callback, so the grid can be viewed in the IDE without a
 * screen or ViewModel.
 */
package com.sollazo.feature.apparentdiameters.presentation.components

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun ObjectGridA() {
    val gridState = rememberLazyGridState()
    ObjectGrid(
        gridState,
        celestialObjects,
        {}
    )
}

@Preview(showBackground = true)
@Composable
private fun ObjectGridB() {
    val gridState = rememberLazyGridState()
    ObjectGrid(
        gridState,
        celestialObjects,
        {}
    )
}

@Preview(showBackground = true)
@Composable
private fun ObjectGridC() {
    val gridState = rememberLazyGridState()
    ObjectGrid(
        gridState,
        celestialObjects,
        {}
    )
}
