package com.sollazo.mobileobservatorypro.tools

import com.sollazo.mobileobservatorypro.R

/**
 * The Earth map textures: the bundled drawable, a smaller bundled drawable tried when the large one
 * cannot be decoded (null where there is none), and the base name of a compressed texture asset.
 */
enum class EarthTextureLayer(
    @JvmField val resourceId: Int,
    @JvmField val fallbackResourceId: Int?,
    @JvmField val assetName: String,
) {
    DAY(R.drawable.map_earth_day_4096, com.sollazo.mobileobservatorypro.core.resources.R.drawable.map_earth_2048, "map_earth_day_4096"),
    NIGHT(R.drawable.map_earth_night_4096, null, "map_earth_night_4096"),
    CLOUDS(R.drawable.map_earth_clouds_4096, R.drawable.map_earth_clouds_512x256, "map_earth_clouds_4096"),
    NORMAL(R.drawable.map_earth_normal_4096, null, "map_earth_normal_4096"),
    SPECULAR(R.drawable.map_earth_specular_4096, null, "map_earth_specular_4096"),
}
