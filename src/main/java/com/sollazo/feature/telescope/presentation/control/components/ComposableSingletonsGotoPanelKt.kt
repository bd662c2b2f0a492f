/*
 * Holds fixed composable lambdas for GotoPanel and for its small text and icon slots. Four lambdas
 * render the whole panel with sample coordinates and no-op callbacks: a target with list
 * navigation, two single targets, and an empty panel. The rest supply field labels, range hints,
 * monospace placeholders and close icons.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.feature.telescope.presentation.control.ListNavigation
import com.sollazo.mobileobservatory.R

internal object ComposableSingletonsGotoPanelKt {
  public val messierListPanel: @Composable () -> Unit = {
    val defaultState: String =
        "Messier Best"
    val defaultTargets: List<GotoTarget> = (1..42).map { GotoTarget("M${it}", 0.0, 0.0, 0.0,
        17301618) }
    GotoPanel(state = GotoTarget("M42 - Orion Nebula", 5.588, -5.391, 58.0, 17301618),
        raHours = 5.588, decDegrees = -5.391, onRaChanged = { _, _ -> }, onDecChanged = {},
        onGoto = { _, _ -> }, onClearTarget = {}, isMerdianFlipped = false,
        listNavigation = ListNavigation(defaultState, defaultTargets, 2))
  }

  public val saturnPanel: @Composable () -> Unit = {
    GotoPanel(state = GotoTarget("Saturn", 20.803, -9.471, 42.0, 17301618), raHours = 20.803,
        decDegrees = -9.471, onRaChanged = { _, _ -> }, onDecChanged = {}, onGoto = { _, _ -> },
        onClearTarget = {}, isMerdianFlipped = false)
  }

  /**
   * Apart from the name and coordinates, this differs from the Saturn lambda in having a negative
   * fourth GotoTarget argument, -12.0 against 42.0.
   */
  public val canopusPanel: @Composable () -> Unit = {
    GotoPanel(state = GotoTarget("Canopus", 6.399, -52.696, -12.0, 17301618), raHours = 6.399,
        decDegrees = -52.696, onRaChanged = { _, _ -> }, onDecChanged = {}, onGoto = { _, _ -> },
        onClearTarget = {}, isMerdianFlipped = false)
  }

  /**
   * Passes null for the target and for both coordinates, which gives the panel with nothing
   * selected. As in the two lambdas above, listNavigation is left out.
   */
  public val emptyPanel: @Composable () -> Unit = {
    GotoPanel(state = null, raHours = null, decDegrees = null, onRaChanged = { _, _ -> },
        onDecChanged = {}, onGoto = { _, _ -> }, onClearTarget = {}, isMerdianFlipped = false)
  }

  public val hmsLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_hms))
  }

  public val decimalLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_decimal))
  }

  public val raInputLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_ra_input))
  }

  public val decInputLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_dec_input))
  }

  /**
   * The hints state RA as 0.0 to 24.0 and Dec as -90.0 to +90.0. They are literals, not string
   * resources like the labels above.
   */
  public val raRangeHint: @Composable () -> Unit = {
    Text("0.0 - 24.0")
  }

  public val decRangeHint: @Composable () -> Unit = {
    Text("-90.0 - +90.0")
  }

  public val raPlaceholder: @Composable () -> Unit = {
    Text("00h 00m 00s", fontFamily = FontFamily.Monospace)
  }

  /**
   * Uses the degree, prime and double prime characters in a monospace font, matching the layout of
   * the RA placeholder.
   */
  public val decPlaceholder: @Composable () -> Unit = {
    Text("00\u00B0 00\u2032 00\u2033", fontFamily = FontFamily.Monospace)
  }

  /**
   * Matches clearTargetIcon below in icon, size and tint. Only the content description resource
   * differs.
   */
  public val closeListIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Close,
        stringResource(R.string.telescope_close_list), Modifier.size(16.dp), tint =
        MOColors.textSecondary)
  }

  public val clearTargetIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Close,
        stringResource(R.string.telescope_clear_target), Modifier.size(16.dp), tint =
        MOColors.textSecondary)
  }
}
