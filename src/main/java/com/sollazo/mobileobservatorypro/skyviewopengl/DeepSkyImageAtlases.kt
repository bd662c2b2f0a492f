/*
 * Declares the four deep-sky image atlases and pairs each texture drawable with its raw
 * image-location resource. The derived name set and first name follow the list order.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.R

internal object DeepSkyImageAtlases {
    /**
     * The drawable comes from the com.sollazo.mobileobservatorypro R class, and the location raw
     * resource comes from the com.sollazo.mobileobservatory R class.
     */
    data class Entry(
        val textureName: String,
        val drawableResId: Int,
        val locationShapeName: String,
        val locationRawResId: Int,
    )

    /**
     * The order matters, because textureNames and firstTextureName are derived from it.
     */
    val entries: List<Entry> = listOf(
        Entry(
            textureName = "deepskytextures_1",
            drawableResId = R.drawable.deepskytextures_1,
            locationShapeName = "deepskyimagelocations_1",
            locationRawResId = com.sollazo.mobileobservatory.R.raw.deepskyimagelocations_1,
        ),
        Entry(
            textureName = "deepskytextures_2",
            drawableResId = R.drawable.deepskytextures_2,
            locationShapeName = "deepskyimagelocations_2",
            locationRawResId = com.sollazo.mobileobservatory.R.raw.deepskyimagelocations_2,
        ),
        Entry(
            textureName = "deepskytextures_3",
            drawableResId = R.drawable.deepskytextures_3,
            locationShapeName = "deepskyimagelocations_3",
            locationRawResId = com.sollazo.mobileobservatory.R.raw.deepskyimagelocations_3,
        ),
        Entry(
            textureName = "deepskytextures_4",
            drawableResId = R.drawable.deepskytextures_4,
            locationShapeName = "deepskyimagelocations_4",
            locationRawResId = com.sollazo.mobileobservatory.R.raw.deepskyimagelocations_4,
        ),
    )

    /**
     * linkedSetOf keeps the list order and drops any repeated texture name.
     */
    val textureNames: LinkedHashSet<String> = entries.mapTo(linkedSetOf()) { it.textureName }

    /**
     * This is "deepskytextures_1". first() would throw during object initialization if entries
     * were empty.
     */
    val firstTextureName: String = entries.first().textureName
}
