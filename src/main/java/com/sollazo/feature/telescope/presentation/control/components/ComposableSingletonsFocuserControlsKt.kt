/*
 * Keeps composable lambdas for the focuser area. One renders FocuserControls with no-op callbacks
 * and a false flag. The others supply slow and fast speed labels, read from string resources and
 * capped at one line, plus their check marks.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

internal object ComposableSingletonsFocuserControlsKt {
  public val focuserControls: @Composable () -> Unit = {
    FocuserControls({}, {}, false, {}, {})
  }

  public val focusSlowLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_focus_slow), maxLines = 1)
  }

  /**
   * Both check icons pass a null content description and share the 16 dp size, so the two speeds
   * differ only by their labels.
   */
  public val focusSlowCheck: @Composable () -> Unit = {
    Icon(Icons.Filled.Check, null, Modifier.size(16.dp))
  }

  public val focusFastLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_focus_fast), maxLines = 1)
  }

  public val focusFastCheck: @Composable () -> Unit = {
    Icon(Icons.Filled.Check, null, Modifier.size(16.dp))
  }
}
