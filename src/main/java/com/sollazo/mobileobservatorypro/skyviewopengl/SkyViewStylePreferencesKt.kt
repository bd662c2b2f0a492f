/*
 * Chooses a star sprite profile from the drawer's presentation mode and uploads its fields as
 * float uniforms on the given shader; the JvmName fixes the facade class name Java callers see.
 */
@file:JvmName("SkyViewStylePreferencesKt")

package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

/** Passes the star sprite profile of the current presentation mode to the shader. */
internal fun applyStarSpriteStyle(sp: ShaderHelper, instance: SkyViewOpenGLDrawer) {
    // No else branch, so adding a presentation mode makes this fail to compile until it is mapped.
    val style = when (instance.presentationMode) {
        SkyViewPresentationMode.MAPPING -> SkyViewStylePreferences.standardStarProfile
        SkyViewPresentationMode.TELE -> SkyViewStylePreferences.detailedStarProfile
        SkyViewPresentationMode.EYETELE -> SkyViewStylePreferences.naturalStarProfile
    }
    // The boolean is sent as 1f or 0f; each string must match a uniform name in the shader.
    sp.putFloat("uStarSpritePointSizeCompressionEnabled", if (style.compressionEnabled) 1f else 0f)
    sp.putFloat("uStarSpritePointSizeCompressionStart", style.compressionStartPx)
    sp.putFloat("uStarSpritePointSizeCompressionMax", style.maxPointSizePx)
    sp.putFloat("uStarSpritePointSizeCompressionGrowth", style.compressionGrowthPx)
    sp.putFloat("uStarSpriteGlowAlphaScale", style.glowAlphaScale)
    sp.putFloat("uStarSpriteHaloPointSizeFactor", style.haloPointSizeFactor)
    sp.putFloat("uStarSpriteHaloMaxPointSize", style.haloMaxPointSizePx)
}
