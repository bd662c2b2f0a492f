/*
 * Holds four fixed composable lambdas that render the event time selection dialog with sample
 * labels and times, each covering a different mix of optional inputs. Each time label is passed
 * alongside a numeric value, and every optional label-and-value pair is either fully set or fully
 * null. Only lambda1 passes phaseOptions; the others omit it and rely on the dialog's default.
 * Dismiss and select callbacks are no-ops, so interacting with these dialogs changes nothing.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.Composable
import com.sollazo.feature.events.presentation.TimeSelectionPhaseOption

internal object ComposableSingletonsEventTimeSelectionDialog {
  /**
   * Only case with phase options: three labelled times with rising values, and the range option
   * enabled even though the range start pair is null.
   */
  internal val lambda1: @Composable (() -> Unit) = @Composable {
    EventTimeSelectionDialog(
      mainTimeLabel = "Fr, 25.10.2025 22:30 UTC+2",
      mainTimeJd = 2460000.0,
      rangeStartTimeLabel = null,
      rangeStartTimeJd = null,
      q1TimeLabel = null,
      q1TimeJd = null,
      q3TimeLabel = null,
      q3TimeJd = null,
      phaseOptions = listOf(
        TimeSelectionPhaseOption(
          label = "First contact",
          subtitle = "Fr, 25.10.2025 21:18 UTC+2",
          jd = 2459999.95,
        ),
        TimeSelectionPhaseOption(
          label = "Maximum eclipse",
          subtitle = "Fr, 25.10.2025 22:44 UTC+2",
          jd = 2460000.01,
        ),
        TimeSelectionPhaseOption(
          label = "Last contact",
          subtitle = "Sa, 26.10.2025 00:05 UTC+2",
          jd = 2460000.07,
        ),
      ),
      showRangeOption = true,
      onDismiss = { },
      onSelect = { },
    )
  }

  /**
   * The range start pair is set here but showRangeOption is false, so this case exercises a
   * supplied range start alongside a hidden range option.
   */
  internal val lambda2: @Composable (() -> Unit) = @Composable {
    EventTimeSelectionDialog(
      mainTimeLabel = "Fr, 25.10.2025 12:30 UTC+2",
      mainTimeJd = 2460000.0,
      rangeStartTimeLabel = "Fr, 25.10.2025 23:45 UTC+2",
      rangeStartTimeJd = 2460000.05,
      q1TimeLabel = null,
      q1TimeJd = null,
      q3TimeLabel = null,
      q3TimeJd = null,
      showRangeOption = false,
      onDismiss = { },
      onSelect = { },
    )
  }

  /**
   * Minimal case: only the main time is given, every optional pair is null and the range option is
   * off.
   */
  internal val lambda3: @Composable (() -> Unit) = @Composable {
    EventTimeSelectionDialog(
      mainTimeLabel = "Fr, 25.10.2025 22:30 UTC+2",
      mainTimeJd = 2460000.0,
      rangeStartTimeLabel = null,
      rangeStartTimeJd = null,
      q1TimeLabel = null,
      q1TimeJd = null,
      q3TimeLabel = null,
      q3TimeJd = null,
      showRangeOption = false,
      onDismiss = { },
      onSelect = { },
    )
  }

  /**
   * Fullest case: all optional pairs are set, with the q1 value below the main value and the q3
   * value above it, and the range option shown.
   */
  internal val lambda5: @Composable (() -> Unit) = @Composable {
    EventTimeSelectionDialog(
      mainTimeLabel = "Fr, 25.10.2025 22:30 UTC+2",
      mainTimeJd = 2460000.0,
      rangeStartTimeLabel = "Fr, 25.10.2025 23:45 UTC+2",
      rangeStartTimeJd = 2460000.05,
      q1TimeLabel = "Fr, 25.10.2025 20:15 UTC+2",
      q1TimeJd = 2459999.9,
      q3TimeLabel = "Sa, 26.10.2025 01:30 UTC+2",
      q3TimeJd = 2460000.15,
      showRangeOption = true,
      onDismiss = { },
      onSelect = { },
    )
  }
}
