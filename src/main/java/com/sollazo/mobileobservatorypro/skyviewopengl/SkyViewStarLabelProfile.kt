package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode

/**
 * How labels look on a surface that draws the sky (the sky view, an object's detail chart): their
 * size, outline and shadow, and how many stars and deep-sky objects get one. Labels grow as the
 * field narrows; the natural presentation labels fewer and fainter-limited objects.
 */
object SkyViewStarLabelProfile {
    enum class Surface { SKY_VIEW, OBJECT_DETAIL }

    data class Values(
        val textSize: Int?,
        val outlineWidth: Float?,
        val shadowAlpha: Float,
        val fontScale: Float,
        val outline: Float,
        val starLabelMagnitudeLimit: Double?,
        val templatePhotometricLabelMagnitudeLimit: Float,
        val dsoLabelMagnitudeLimit: Float,
        val maxStarLabels: Int,
        val maxDsoLabels: Int,
    )

    /**
     * [fieldDegrees] is the widest field angle shown; [widthPx]/[heightPx] the surface (0 when
     * unknown), [minimumPx] the smallest point drawn and [scale] the surface's label scale.
     */
    @JvmStatic
    fun resolve(
        surface: Surface, mode: SkyViewPresentationMode, fieldDegrees: Float,
        widthPx: Int, heightPx: Int, minimumPx: Float, scale: Float,
    ): Values {
        val field = if (fieldDegrees.isFinite() && fieldDegrees > 0f) fieldDegrees else 120f
        val fontScale = (60f / field).coerceIn(0.8f, 1.3f) * scale
        val natural = mode == SkyViewPresentationMode.NATURAL
        // 10° shows stars to about magnitude 6, 100° to about 3.5.
        val starLimit = 8.5 - 2.5 * kotlin.math.log10(field.toDouble())
        val labels = if (surface == Surface.OBJECT_DETAIL) 12 else if (natural) 15 else 30
        val shortSide = minOf(widthPx, heightPx)
        return Values(
            textSize = if (shortSide > 0) (shortSide / 40f * fontScale).toInt() else null,
            outlineWidth = if (natural) null else maxOf(1f, minimumPx) * scale,
            shadowAlpha = if (natural) 0.4f else 0.7f,
            fontScale = fontScale,
            outline = if (natural) 0.5f else 1f,
            starLabelMagnitudeLimit = if (natural) starLimit - 1.0 else starLimit,
            templatePhotometricLabelMagnitudeLimit = (starLimit - 1.5).toFloat(),
            dsoLabelMagnitudeLimit = (starLimit + 2.0).toFloat(),
            maxStarLabels = labels,
            maxDsoLabels = labels / 2,
        )
    }
}
