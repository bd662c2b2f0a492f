/*
 * Receives the sun image name from SunImageLoader. It passes that name to loadSunBitmapIntoWidget,
 * together with the elevation, widget manager, widget id and views ref captured at construction.
 * The call runs on a new Default-dispatcher coroutine, off the calling thread.
 */
package com.sollazo.mobileobservatorypro

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.sollazo.mobileobservatorypro.draw.SunImageLoader

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class SunImageUpdateCallback(
    private val context: Context,
    private val sunElevation: Double,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val drawableRef: Ref.ObjectRef<RemoteViews?>
) : SunImageLoader.UpdateImageListener {
    override fun onImageLoaded(drawable: String?) {
        Timber.tag("RiseSetWidget").d("Sun image callback - drawable: %s", drawable)
        // A new scope is created on each call and not kept, so nothing here can cancel the
        // launched job.
        CoroutineScope(Dispatchers.Default).launch {
            loadSunBitmapIntoWidget(context, drawable, sunElevation, appWidgetManager, appWidgetId, drawableRef)
        }
    }
}
