/*
 * Supplies a Retry button label and a preview of ObjectEventsCard that is fed a hand-built
 * ObjectEventsUiState for "Jupiter". The state is passed positionally: the name, false, null, then
 * two DayEventsGroup entries. Each group carries a date label, four time strings, a moon drawable,
 * a list with a single EventUiModel, and a trailing number equal to the one inside that event. The
 * second group passes null for its last two times. Its EventUiModel also passes fewer arguments,
 * so it relies on the constructor's defaults for the remaining fields. The card itself receives a
 * plain Modifier and the number 6.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.mobileobservatorypro.core.resources.R

import kotlin.collections.listOf

/**
 * Two R classes are in use here. The Retry string is referenced by its full
 * com.sollazo.mobileobservatory name, while the drawables come from the imported core resources R.
 * Swapping either reference would point at a different resource class.
 */
@Suppress("TestFunctionName")
object ComposableSingletonsObjectEventsCard {
    /** Retry button label. */
    val retryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(com.sollazo.mobileobservatory.R.string.Retry))
    }

    /** ObjectEventsCard preview. */
    val objectEventsCardPreview: @Composable () -> Unit = {
        ObjectEventsCard(
            ObjectEventsUiState(
                "Jupiter",
                false,
                null,
                listOf(
                    DayEventsGroup(
                        "Fri, Oct 15, 2025", "06:42", "18:15", "12:30", "22:45", R.drawable.icon_moon,
                        listOf(
                            EventUiModel(
                                "1", "Conjunction: Moon - Jupiter", "Conjunction with Jupiter",
                                "The Moon will pass 2.5\u00b0 from Jupiter", "Fr, 15.10.2025 22:30",
                                2.46E6, null, "Moon", null, "Jupiter", null, "Conjunction", 0, true, null, false,
                                R.drawable.icon_events, R.drawable.icon_events, "2.5\u00b0", null, false, false
                            )
                        ),
                        2.46E6
                    ),
                    DayEventsGroup(
                        "Sat, Oct 16, 2025", "06:43", "18:13", null, null, R.drawable.icon_moon,
                        listOf(
                            EventUiModel(
                                "2", "Mars Opposition", "Mars at opposition", "Mars reaches opposition",
                                "Sa, 16.10.2025 03:15", 2.460001E6, null, "Mars", null, null, null,
                                "Opposition", 0, true, null, false, R.drawable.icon_events
                            )
                        ),
                        2.460001E6
                    )
                )
            ),
            Modifier,
            6
        )
    }
}
