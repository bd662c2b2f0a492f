/*
 * Holds three fixed composable lambdas that render the day header and the day events card with
 * hard-coded sample values, so each can be shown without live data. The first two put DayHeader
 * inside a padded column on an opaque dark background: one with all moon times and one with them
 * set to null. The third renders DayEventsCard with two sample events in the same background, but
 * without padding. Each lambda is a val on an object, so it is built once and reused on every
 * call. The lambdas share no state and can be invoked in any order.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.core.resources.R

internal object ComposableSingletonsDayHeader {
  /**
   * Full case: every rise and set text is filled in, so the header shows both sun and moon times.
   */
  internal val lambda1: @Composable (() -> Unit) = @Composable {
    Column(
      modifier = Modifier.background(color = Color(0xFF1E2A38), shape = RectangleShape)
          .padding(all = 16.dp),
      verticalArrangement = Arrangement.Top,
    )  {
      DayHeader(
        dateText = "Friday, October 15, 2025",
        sunriseText = "06:42",
        sunsetText = "18:15",
        moonriseText = "12:30",
        moonsetText = "22:45",
      )
    }
  }

  /**
   * Same layout as lambda1, but moonriseText and moonsetText are null, which exercises the
   * header's path for a day with no moon rise or set text.
   */
  internal val lambda2: @Composable (() -> Unit) = @Composable {
    Column(
      modifier = Modifier.background(color = Color(0xFF1E2A38), shape = RectangleShape)
          .padding(all = 16.dp),
      verticalArrangement = Arrangement.Top,
    )  {
      DayHeader(
        dateText = "Saturday, October 16, 2025",
        sunriseText = "06:43",
        sunsetText = "18:13",
        moonriseText = null,
        moonsetText = null,
      )
    }
  }

  /**
   * Unlike the two header cases, this column has no padding modifier, so the card sits flush
   * against the background.
   */
  internal val lambda3: @Composable (() -> Unit) = @Composable {
    Column(
      modifier = Modifier.background(color = Color(0xFF1E2A38), shape = RectangleShape),
      verticalArrangement = Arrangement.Top,
    )  {
      // The card is collapsed and its click callback does nothing. The first event sets
      // angularDistanceText, isHighlighted and isSelected. The second omits them and relies on
      // EventUiModel's parameter defaults. Both are pinned, so the pinned styling applies to each.
      DayEventsCard(
        dateText = "Friday, October 15, 2025",
        sunriseText = "06:42",
        sunsetText = "18:15",
        moonriseText = "12:30",
        moonsetText = "22:45",
        moonIcon = R.drawable.icon_moon,
        events = listOf(
          EventUiModel(
            id = "1",
            targetLabel = "Conjunction: Moon - Venus",
            title = "Conjunction with Venus",
            description = "The Moon will pass close to Venus",
            timeText = "Fr, 15.10.2025 22:30",
            timestampUtc =   2460000.0,
            primaryObjectName = "Moon",
            secondaryObjectId = null,
            secondaryObjectName = "Venus",
            eventType = "Conjunction",
            isPinned = true,
            primaryObjectIconRes = R.drawable.icon_events,
            eventTypeIconRes = R.drawable.icon_events,
            angularDistanceText = "2.5°",
            isHighlighted = false,
            isSelected = false,
          ),
          EventUiModel(
            id = "2",
            targetLabel = "Mars Opposition",
            title = "Mars at opposition",
            description = "Mars reaches opposition",
            timeText = "Fr, 15.10.2025 03:15",
            timestampUtc =   2460000.1,
            primaryObjectName = "Mars",
            secondaryObjectId = null,
            secondaryObjectName = null,
            eventType = "Opposition",
            isPinned = true,
            primaryObjectIconRes = R.drawable.icon_events,
          ),
        ),
        isExpanded = false,
        onEventClick = { },
      )
    }
  }
}
