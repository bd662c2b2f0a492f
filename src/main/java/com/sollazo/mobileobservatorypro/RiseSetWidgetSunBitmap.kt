/*
 * Builds the round sun image for the widget and pushes it. The image is decoded from the
 * downloaded file at the given path, or from a bundled default, then clipped to a circle,
 * brightened and limited to 200 pixels wide. The radius of the circle follows the sun's angular
 * diameter for downloaded images and is fixed for the default. The result is set on the shared
 * RemoteViews, and any failure in that chain falls back to the bundled image with fixed settings.
 */
package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.core.graphics.scale
import com.sollazo.mobileobservatorypro.draw.DrawingTools
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import timber.log.Timber
import kotlin.jvm.internal.Ref
import kotlin.math.PI

internal suspend fun loadSunBitmapIntoWidget(
    context: Context,
    bestSunImagePath: String?,
    sunDiameter: Double,
    manager: AppWidgetManager,
    widgetId: Int,
    widget: Ref.ObjectRef<RemoteViews?>,
) {
    var sunBitmap: Bitmap? = null
    try {
        // A path that cannot be decoded throws, so the catch block draws the bundled image
        // instead.
        val originalSunImage = if (bestSunImagePath != null) {
            BitmapFactory.decodeFile(bestSunImagePath)
                ?: throw IllegalStateException("Sun image could not be decoded")
        } else {
            // Load default sun image
            val context1 = context.resources
            BitmapLoader.decodeResource(context1, R.drawable.raw_sun)
        }
        Timber.tag("RiseSetWidget")
            .d(
                "Sun bitmap loaded: %s, size: %dx%d",
                originalSunImage != null,
                originalSunImage?.width ?: 0,
                originalSunImage?.height ?: 0
            )

        // Apply circular masking
        sunBitmap = if (originalSunImage != null) {
            val circleCornerRadius: Float
            if (bestSunImagePath != null) {
                // Calculate circular masking based on sun's angular diameter
                val angularDiameterRad = (sunDiameter / 3600.0 * (PI / 180.0)).toFloat()
                circleCornerRadius =
                    394f * angularDiameterRad / 0.009163f
                Timber.tag("RiseSetWidget")
                    .d(
                        "Clipping radius: %.2f (diameter: %.6f)",
                        circleCornerRadius,
                        angularDiameterRad
                    )
            } else {
                // The bundled image always uses a fixed radius of 120, both here and in the
                // fallback below.
                circleCornerRadius = 120f
            }

            val finalBitmap = DrawingTools.createCircleBitmap(
                originalSunImage,
                circleCornerRadius
            )
            Timber.tag("RiseSetWidget")
                .d(
                    "Clipped bitmap: %s, size: %dx%d",
                    true,
                    finalBitmap.width,
                    finalBitmap.height
                )

            // Adjust brightness of the clipped image
            sunBitmap = DrawingTools.adjustBrightness(finalBitmap, 20f)

            // Scale bitmap for better memory usage
            if (sunBitmap != null && sunBitmap.width > 200) {
                // scale(200, 200) sets both sides, so a wider image that is not square comes out
                // square.
                sunBitmap = sunBitmap.scale(200, 200)
            }

            sunBitmap
        } else {
            null
        }
    } catch (e: Exception) {
        Timber.tag("RiseSetWidget")
            .e(e, "Error loading sun image")
        // Fall back to default
        val context1 = context.resources
        val originalSunImage = BitmapLoader.decodeResource(context1, R.drawable.raw_sun)

        if (originalSunImage != null) {
            sunBitmap = DrawingTools.createCircleBitmap(
                /* source = */ originalSunImage,
                /* circleCornerRadius = */ 120f
            )

            if (sunBitmap != null) {
                sunBitmap = DrawingTools.adjustBrightness(sunBitmap, 20f)
                if (sunBitmap != null && sunBitmap.width > 200) {
                    sunBitmap = sunBitmap.scale(200, 200)
                }
            }
        } else {
            sunBitmap = null
        }
    }

    if (sunBitmap != null) {
        Timber.tag("RiseSetWidget")
            .d("Setting sun bitmap: %dx%d", sunBitmap.width, sunBitmap.height)
        // The !! throws if the Ref holds no views. That throw happens outside the try block, so it
        // is not caught by the fallback above.
        widget.element!!.setImageViewBitmap(com.sollazo.mobileobservatory.R.id.ImageViewSun, sunBitmap)
    }
    // The views are pushed even when no bitmap was made, so the rest of the widget is still
    // redrawn.
    manager.updateAppWidget(widgetId, widget.element)
}
