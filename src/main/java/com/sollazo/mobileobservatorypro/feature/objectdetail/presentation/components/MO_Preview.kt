package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview setup the object-detail components share: a preview with its background drawn.
 */
@Preview(showBackground = true)
annotation class MO_Preview
