/*
 * Supplies the row content for the center option of the deep sky image placement panel. It is a
 * single composable lambda held in an object, so every caller shares the same instance.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CenterFocusStrong
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

/**
 * Lambda extractions for the center option of the deep sky image placement panel.
 */
internal object DeepSkyImagePlacementLambdas {
    /**
     * The icon has a null content description, so screen readers skip it and announce only the
     * label text. The icon is fixed at 20 dp.
     */
    val deepSkyImagePlacementLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.CenterFocusStrong, null, Modifier.size(20.dp))
        Text(
            stringResource(R.string.deep_sky_image_placement_center),
            style = MaterialTheme.typography.labelMedium
        )
    }

}
