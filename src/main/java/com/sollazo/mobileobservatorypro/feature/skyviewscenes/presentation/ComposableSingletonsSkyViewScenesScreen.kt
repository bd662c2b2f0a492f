/*
 * Holds fixed composable lambdas for the sky view scenes screen: a full-size lazy list with rows
 * one dp apart, a default empty state, a sort icon and a snackbar renderer. Each is a top-level
 * value, so it is built once and can be passed straight into any matching composable slot.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.mobileobservatory.R

/**
 * The one dp gap shows the list background between rows. The 8.dp top padding keeps the first row
 * off the top edge.
 */
internal val lambda1073596152: @Composable () -> Unit = {
    androidx.compose.foundation.lazy.LazyColumn(
        modifier = androidx.compose.ui.Modifier.Companion.fillMaxSize().background(
            androidx.compose.material3.MaterialTheme.colorScheme.n,
            RectangleShape
        ),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(1.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(top = 8.dp),
        content = unnamed.LambdaSwitch(17)
    )
}

internal val lambda1853200296: @Composable () -> Unit = {
    emptyStateDefault(Modifier.fillMaxSize(1f))
}

internal val lambda1844052854: @Composable () -> Unit = {
    Icon(
        imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.Sort,
        contentDescription = androidx.compose.ui.res.stringResource(R.string.SortBy),
        tint = MaterialTheme.colorScheme.q,
    )
}

/**
 * Lets a snackbar host slot take this value directly.
 */
internal val lambda1263454273: @Composable (SnackbarData) -> Unit = {
    MOSnackbar(snackbarData = it)
}
