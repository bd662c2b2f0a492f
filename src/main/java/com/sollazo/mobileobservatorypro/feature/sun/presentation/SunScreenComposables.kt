package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

// Info icon for the object detail action
internal val ObjectDetailActionIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.object_detail_action),
        tint = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true)
    )
}

// Box content that draws nothing
internal val EmptyBoxContent: @Composable BoxScope.() -> Unit = {}

// Info icon shown next to the wavelengths section
internal val SunWavelengthsInfoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = stringResource(R.string.sun_wavelengths_info_title),
        modifier = Modifier.size(20.dp),
        tint = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
    )
}
