package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

/**
 * The icons a custom observation log can carry. [key] is what the log stores (ObservationLog.customIcon, "star" by
 * default) and what the picker hands back on a selection.
 */
enum class CustomObservationIcon(val key: String, @DrawableRes val iconRes: Int) {
    STAR("star", R.drawable.ic_obs_star),
    METEOR("meteor", R.drawable.ic_obs_meteor),
    COMET("comet", R.drawable.ic_obs_comet),
    GALAXY("galaxy", R.drawable.ic_obs_galaxy),
    MOON("moon", R.drawable.ic_obs_moon),
    SUN("sun", R.drawable.ic_obs_sun),
    SATELLITE("satellite", R.drawable.ic_obs_satellite),
    CLOUDS("clouds", R.drawable.ic_obs_clouds),
    LANDSCAPE("landscape", R.drawable.ic_obs_landscape);

    companion object {
        /** The icon stored under [key]; an unknown key shows the default star. */
        fun fromKey(key: String?): CustomObservationIcon = entries.firstOrNull { it.key == key } ?: STAR
    }
}

/** Shows the custom icon stored under [icon] at [size] dp. */
@Composable
fun CustomObservationIconDisplay(icon: String, modifier: Modifier = Modifier, size: Int = 40) {
    Image(
        painter = painterResource(CustomObservationIcon.fromKey(icon).iconRes),
        contentDescription = null,
        modifier = modifier.size(size.dp),
    )
}
