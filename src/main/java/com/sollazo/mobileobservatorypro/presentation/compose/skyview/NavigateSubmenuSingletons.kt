/*
 * Private composables for the navigate submenu: two labels, each a plain Text from a string
 * resource. A preview renders NavigateSubmenu inside a Box with empty callbacks.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.mobileobservatory.R

// Navigate Submenu Singletons

@Composable
private fun setAsDefaultLabel() = Text(stringResource(R.string.SetAsDefault))

/**
 * Same shape as the set-as-default label, with the DefaultView string.
 */
@Composable
private fun defaultViewLabel() = Text(stringResource(R.string.DefaultView))

@Preview
@Composable
private fun navigateSubmenuPreview() {
    Box(modifier = Modifier) {
        // expanded = true keeps the menu open in the preview, and hasSavedDefault = true shows the
        // state where a saved default view exists.
        NavigateSubmenu(
            expanded = true,
            onCardinal = {},
            onZenith = {},
            onSetAsDefault = {},
            hasSavedDefault = true
        )
    }
}
