/*
 * Supplies a lock icon as a reusable composable, sized to 16 dp and tinted with a fixed ARGB
 * color, with its content description read from the premium_required string resource so screen
 * readers get a localized label.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R

public object ComposableSingletonsQuickAccessMenuBarKt {
  @JvmField
  public val premiumLockIconContent: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Lock,
      contentDescription = stringResource(id = R.string.premium_required),
      modifier = Modifier.size(16.dp),
      tint = Color(0xFFFFD700))
  }
}
