package com.sollazo.designsystem.component.annotation

import androidx.compose.ui.tooling.preview.Preview

/** Preview of a whole screen in a developer state, on a phone-sized canvas. */
@Preview(showBackground = true, backgroundColor = 0xFF0A0E27, widthDp = 411, heightDp = 891)
annotation class DeveloperPreview
