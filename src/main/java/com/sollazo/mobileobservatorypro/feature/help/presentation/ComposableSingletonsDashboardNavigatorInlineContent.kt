/*
 * Holds a shared composable lambda that draws an 18 dp Info icon in the theme's primary color,
 * with a string resource as its content description. As a val in an object, it is one lambda
 * instance that every caller shares.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R

/**
 * Internal, so code outside this module cannot reference the icon.
 */
internal object ComposableSingletonsDashboardNavigatorInlineContentKt {

	// Info icon labelled with the navigator examples title
	val infoIcon: @Composable () -> Unit = {
		Icon(
			Icons.Filled.Info,
			stringResource(R.string.dashboard_navigator_examples_title),
			Modifier.size(18.dp),
			MaterialTheme.colorScheme.primary,
		)
	}
}
