/*
 * Holds composable lambdas for the observation logs list screen as object properties. These cover
 * snackbar display, trailing space in the list, a filter and sort bar, and an empty slot.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSnackbar

object ComposableSingletonsObservationLogsScreenKt {

    val snackbar: @Composable (SnackbarData) -> Unit = { data ->
        MOSnackbar(data)
    }

    // Trailing space at the end of the log list
    val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * Fixed to LogFilter.ALL and LogSort.DATE_NEWEST. Both callbacks are empty lambdas, so this
     * bar always shows those two choices.
     */
    val filterSortBarContent: @Composable () -> Unit = {
        val filter = LogFilter.ALL
        val sort = LogSort.DATE_NEWEST
        val colors = observationLogsColors()
        LogFilterSortBar(
            filter,
            sort,
            colors,
            {},
            {},
            Modifier.padding(16.dp)
        )
    }

    /**
     * Emits nothing, for a slot that needs no content.
     */
    val emptyContent: @Composable () -> Unit = {
    }
}
