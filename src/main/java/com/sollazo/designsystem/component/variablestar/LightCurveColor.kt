package com.sollazo.designsystem.component.variablestar

import androidx.compose.ui.graphics.Color

/** Colour of a variable star's light curve and of the marks drawn with it. */
val LightCurveColor = Color(0xFF5FD8DD)
