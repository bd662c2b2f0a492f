package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector
import com.sollazo.mobileobservatory.R

/**
 * Where the sky view's "Navigate" submenu points the view: azimuth (degrees from north), altitude
 * (degrees; null keeps the 30 degrees the view uses) and field of view. DEFAULT stands for the view
 * saved with "Set Default View" (NavigateViewModel), which the sky view reads instead.
 */
enum class NavigationPreset(
    val titleRes: Int,
    val icon: ImageVector,
    val azimuth: Float,
    val altitude: Float?,
    val fov: Float,
) {
    DEFAULT(R.string.Navigate, Icons.Outlined.Bookmark, 180f, 30f, 90f),
    NORTH(R.string.North, Icons.Outlined.Explore, 0f, null, 90f),
    EAST(R.string.East, Icons.Outlined.Explore, 90f, null, 90f),
    SOUTH(R.string.South, Icons.Outlined.Explore, 180f, null, 90f),
    WEST(R.string.West, Icons.Outlined.Explore, 270f, null, 90f),
    ZENITH(R.string.Zenith, Icons.Outlined.KeyboardArrowUp, 180f, 90f, 120f),
}
