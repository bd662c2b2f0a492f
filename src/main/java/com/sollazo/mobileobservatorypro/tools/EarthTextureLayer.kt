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
    /** The colour of the 1x1 stand-in when no map can be loaded: ocean, no lights, no clouds, flat, matte. */
    @JvmField val fallbackColor: Int,
) {
    DAY(R.drawable.map_earth_day_4096, com.sollazo.mobileobservatorypro.core.resources.R.drawable.map_earth_2048, "map_earth_day_4096", 0xFF1A3F7A.toInt()),
    NIGHT(R.drawable.map_earth_night_4096, null, "map_earth_night_4096", 0xFF000000.toInt()),
    CLOUDS(R.drawable.map_earth_clouds_4096, R.drawable.map_earth_clouds_512x256, "map_earth_clouds_4096", 0x00000000),
    NORMAL(R.drawable.map_earth_normal_4096, null, "map_earth_normal_4096", 0xFF8080FF.toInt()),
    SPECULAR(R.drawable.map_earth_specular_4096, null, "map_earth_specular_4096", 0xFF000000.toInt()),
}
