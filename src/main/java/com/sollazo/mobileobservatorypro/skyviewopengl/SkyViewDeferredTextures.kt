/*
 * Loads the sky view's deferred graphics resources. It applies the display and landscape
 * preferences read from the default shared preferences file, then loads object textures, the named
 * mipmapped textures and deep-sky textures. Every call goes through the renderer or its
 * openGLLoader in a fixed sequence.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Activity
import android.content.Context
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.R

internal fun loadDeferredSkyViewTextures(
    activity: Activity,
    renderer: SkyViewOpenGLRenderer,
) {
    // Opens the default preferences file by its name in private mode, so both preference readers
    // below see the same stored values.
    val preferences = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
    renderer.applyDisplayPreference(renderer.readDisplayPreference(activity, preferences), activity)
    renderer.applyLandscape(renderer.readLandscapePreference(activity, preferences), activity)
    renderer.loadObjectTextures(activity, false)
    // Each texture is registered under the string key given here, together with its drawable
    // resource.
    renderer.openGLLoader.loadTextureMipmap(activity, "dither16", R.drawable.dither16)
    renderer.openGLLoader.loadTextureMipmap(activity, "comet", R.drawable.comet_sprite)
    renderer.openGLLoader.loadTextureMipmap(activity, "meteorshower", R.drawable.meteor_shower_texture)
    renderer.openGLLoader.loadTextureMipmap(activity, "artificial_satellite", R.drawable.artificial_satellite)
    renderer.openGLLoader.loadTextureMipmap(activity, "ubuntu_font2", R.drawable.ubuntu_font2)
    renderer.openGLLoader.loadTextureMipmap(activity, "constellationarttextures", R.drawable.constellationarttextures)
    renderer.loadDeepSkyTextures(activity, false)
    renderer.openGLLoader.loadTextureMipmap(activity, "deepskyplacer", SkyViewConstants.cardboardSkyViewIconRes)
}
