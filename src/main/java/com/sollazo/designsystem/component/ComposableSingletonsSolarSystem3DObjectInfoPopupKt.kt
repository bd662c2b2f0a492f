/*
 * Holds three fixed composable lambdas as properties of a singleton object, so each is built once
 * and can be reused wherever it is referenced. Two of them show SolarSystem3DObjectInfoPopup with
 * sample data over a full-size black backdrop, one collapsed and one expanded. The third draws a
 * white close icon.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object ComposableSingletonsSolarSystem3DObjectInfoPopupKt {
  /**
   * Collapsed case: isExpanded is false, badgeText is null and seven sample ephemeris lines are
   * passed, so this shows the popup's compact layout.
   */
  public val `lambda-2`: @Composable () -> Unit = @Composable() fun() {
    // The Box fills all available space and paints it black, so the popup is seen against a dark
    // backdrop and can be aligned inside the Box through its own modifier.
    Box(
      modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape),
    ) {
      // Every callback is an empty lambda, so taps on close, info, sky view, compare or sky
      // culture have no effect here.
      SolarSystem3DObjectInfoPopup(
        objectId = "5",
        title = "Jupiter",
        subtitle = "Planet",
        badgeText = null,
        thumbnailRes = android.R.drawable.ic_menu_gallery,
        ephemerisItems = listOf(
          "Alt: 45.3° Az: 180.0°",
          "RA: 12h 34m 56s",
          "Dec: +23° 45' 12\"",
          "Mag: -2.5",
          "Rise: 18:34",
          "Transit: 23:12",
          "Set: 03:50",
        ),
        isExpanded = false,
        showHitzone = false,
        onClose = {  },
        onInfoClick = {  },
        onSkyViewClick = {  },
        onCompareClick = {  },
        onSkyCultureClick = {  },
        modifier = Modifier.align(Alignment.c),
      )
    }
  }

  public val `lambda-3`: @Composable () -> Unit = @Composable() fun() {
    Box(
      modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape),
    ) {
      // Expanded case: isExpanded is true and objectId is a word rather than a number, with the
      // same seven kinds of ephemeris lines as the collapsed sample.
      SolarSystem3DObjectInfoPopup(
        objectId = "moon",
        title = "Moon",
        subtitle = "Moon",
        badgeText = null,
        thumbnailRes = android.R.drawable.ic_menu_gallery,
        ephemerisItems = listOf(
          "Alt: 65.8° Az: 120.5°",
          "RA: 8h 12m 30s",
          "Dec: +18° 23' 45\"",
          "Mag: -12.6",
          "Rise: 14:20",
          "Transit: 20:45",
          "Set: 03:10",
        ),
        isExpanded = true,
        showHitzone = false,
        onClose = {  },
        onInfoClick = {  },
        onSkyViewClick = {  },
        onCompareClick = {  },
        onSkyCultureClick = {  },
        modifier = Modifier.align(Alignment.e),
      )
    }
  }

  /**
   * Draws a 20 dp close icon tinted white and gives it "Close" as its content description for
   * accessibility services.
   */
  public val `lambda-1`: @Composable () -> Unit = @Composable() fun() {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = "Close",
      modifier = Modifier.size(20.dp),
      tint = Color.White,
    )
  }
}
