package com.sollazo.designsystem.component.annotation

import androidx.compose.ui.tooling.preview.Preview

/** Preview of a single component on the dark theme's background. */
@Preview(showBackground = true, backgroundColor = 0xFF0A0E27)
annotation class ComponentPreview
