/*
 * Handles the callback that delivers a sun image path: it builds a round, brightened sun bitmap
 * and puts it into a home-screen widget's RemoteViews before calling updateAppWidget. Both modes
 * run identical steps and differ only in the log tag, one used by mode 0 and the other by every
 * other value. The RemoteViews are read through a Ref holder when the callback fires, so whatever
 * view object the caller stored last is the one updated.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews

import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.draw.DrawingTools
import com.sollazo.mobileobservatorypro.draw.SunImageLoader
import com.sollazo.mobileobservatorypro.tools.BitmapLoader

import kotlin.jvm.internal.Ref

import timber.log.Timber

class SunWidgetImageUpdater(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val remoteViewsRef: Ref.ObjectRef<RemoteViews>,
    private val sunObject: SunObject,
    private val mode: Int
) : SunImageLoader.UpdateImageListener {
    override fun onImageLoaded(imagePath: String?) {
        when (mode) {
            0 -> {
                var bitmap: Bitmap? = null
                try {
                    // A null path falls back to the bundled resource. BitmapFactory.decodeFile
                    // returns null for an unreadable file, and then no image is set but the widget
                    // update still runs.
                    val sunBitmap = if (imagePath != null) {
                        BitmapFactory.decodeFile(imagePath)
                    } else {
                        BitmapLoader.decodeResource(context.resources, R.drawable.raw_sun)
                    }
                    if (sunBitmap != null) {
                        // Example: an angular diameter of 1920 arcsec gives 0.5333°, which is
                        // 0.0093084 rad. Times 394 that is 3.6675, and divided by 0.009163 about
                        // 400.3 px. The 200-pixel cap below then shrinks the result.
                        val sunSizeInPixels = if (imagePath != null) {
                            val sunAngularSizeDeg = sunObject.getAngularDiameterArcsec() / 3600.0
                            val sunAngularSizeRad = sunAngularSizeDeg * (Math.PI / 180.0)
                            val fov = 0.009163f
                            val displaySize = 394
                            (sunAngularSizeRad.toFloat() * displaySize) / fov
                        } else {
                            // The fixed 120 applies only when no path was given, not when decoding
                            // a given file fails.
                            120f // Default size for fallback resource
                        }

                        // Resize the sun image to match the calculated angular size
                        val circularSun = DrawingTools.createCircleBitmap(sunBitmap, sunSizeInPixels)
                        val brightBitmap = DrawingTools.adjustBrightness(circularSun, 20f)
                        // Resize to a reasonable widget size
                        bitmap = brightBitmap?.let {
                            // The cap checks width only: anything wider than 200 becomes exactly
                            // 200x200 whatever its height, so a 400.3 px circle ends at 200x200.
                            // Narrower bitmaps pass through unchanged.
                            if (it.width > 200) {
                                Bitmap.createScaledBitmap(it, 200, 200, true)
                            } else {
                                brightBitmap
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.tag("RiseSetSolarsystemWidget").e(e, "Error loading sun image")
                    // Try to load fallback sun image
                    val fallbackSunBitmap = BitmapLoader.decodeResource(context.resources, R.drawable.raw_sun)
                    bitmap = fallbackSunBitmap?.let { sunBitmap ->
                        val circularSun = DrawingTools.createCircleBitmap(sunBitmap, 120f)
                        DrawingTools.adjustBrightness(circularSun, 20f)
                    }
                }

                // Update widget
                if (bitmap != null) {
                    remoteViewsRef.element.setImageViewBitmap(com.sollazo.mobileobservatory.R.id.ImageViewSun, bitmap)
                }
                // The update is sent even when no bitmap was built, so other changes already made
                // to the views still reach the widget.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViewsRef.element)
            }
            else -> {
                var bitmap: Bitmap? = null
                try {
                    val sunBitmap = if (imagePath != null) {
                        BitmapFactory.decodeFile(imagePath)
                    } else {
                        BitmapLoader.decodeResource(context.resources, R.drawable.raw_sun)
                    }

                    if (sunBitmap != null) {
                        // The same size derivation and fallback as in mode 0; see the worked
                        // example there.
                        val sunSizeInPixels = if (imagePath != null) {
                            // Resize sun image to match angular size
                            val sunAngularSizeDeg = sunObject.getAngularDiameterArcsec() / 3600.0
                            val sunAngularSizeRad = sunAngularSizeDeg * (Math.PI / 180.0)
                            val fov = 0.009163f
                            val displaySize = 394
                            (sunAngularSizeRad.toFloat() * displaySize) / fov
                        } else {
                            120f // Default size for the fallback resource
                        }

                        // Resize the sun image to match the calculated angular size
                        val circularSun = DrawingTools.createCircleBitmap(sunBitmap, sunSizeInPixels)
                        val brightBitmap = DrawingTools.adjustBrightness(circularSun, 20f)
                        // Resize to a reasonable widget size
                        bitmap = brightBitmap?.let {
                            if (it.width > 200) {
                                Bitmap.createScaledBitmap(it, 200, 200, true)
                            } else {
                                brightBitmap
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Apart from this log tag, the recovery path matches mode 0's.
                    Timber.tag("RiseSetWidgetSmall").e(e, "Error loading sun image")
                    // Try to load fallback sun image
                    val fallbackSunBitmap = BitmapLoader.decodeResource(context.resources, R.drawable.raw_sun)
                    bitmap = fallbackSunBitmap?.let { sunBitmap ->
                        val circularSun = DrawingTools.createCircleBitmap(sunBitmap, 120f)
                        DrawingTools.adjustBrightness(circularSun, 20f)
                    }
                }

                // Update widget
                if (bitmap != null) {
                    remoteViewsRef.element.setImageViewBitmap(com.sollazo.mobileobservatory.R.id.ImageViewSun, bitmap)
                }
                // As in mode 0, the widget is updated whether or not a bitmap was set.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViewsRef.element)
            }
        }

    }
}
