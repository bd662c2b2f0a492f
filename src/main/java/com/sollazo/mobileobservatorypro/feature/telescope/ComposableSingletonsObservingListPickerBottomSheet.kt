/*
 * Holds ready-made slot contents for the favorites and my-lists tabs: a 16 dp icon and a localized
 * label for each tab. Each value is a top-level lambda, created once and shared by every caller,
 * so the same instance is passed on every recomposition.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R

/**
 * A null content description marks the icon as decorative to accessibility services, so any
 * accessible name for the tab has to come from its text.
 */
internal val favoritesTabIcon: @Composable () -> Unit =
    { 
        Icon(
            imageVector = Icons.Filled.Favorite,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

internal val myListsTabIcon: @Composable () -> Unit =
    { 
        Icon(
            imageVector = Icons.AutoMirrored.Filled.FormatListBulleted,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

/**
 * The label is looked up through stringResource when composed, so it follows the current locale
 * and configuration.
 */
internal val myListsTabText: @Composable () -> Unit =
    { 
        Text(
            text = stringResource(R.string.telescope_tab_my_lists)
        )
    }

internal val favoritesTabText: @Composable () -> Unit =
    { 
        Text(
            text = stringResource(R.string.telescope_tab_favorites)
        )
    }
