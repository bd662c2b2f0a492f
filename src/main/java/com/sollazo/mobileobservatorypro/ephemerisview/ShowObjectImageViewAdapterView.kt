/*
 * Supplies an information section that shows a celestial object's image, titled with the object's
 * display name. On the first call, createView builds one ObjectImageView, gives it the object and
 * the state model, and returns that same instance on later calls. For an object of kind 0, it also
 * starts an image load whose callback decodes the returned file into sunBitmap.
 */
package com.sollazo.mobileobservatorypro.ephemerisview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.view.View
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import com.sollazo.mobileobservatorypro.draw.ObjectImageView
import com.sollazo.mobileobservatorypro.draw.SunImageLoader
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel

class ShowObjectImageViewAdapterView(
    context: Context,
    celestialObject: CelestialObject,
    model: ObservationStateModel,
    hideContentOnClick: Boolean
) : InformationBehavior(context, celestialObject, model, hideContentOnClick) {

/**
 * Null until the load callback runs, and left null when the file name is null or decodeFile cannot
 * decode it.
 */
private var sunBitmap: Bitmap? = null

private var imageView: ObjectImageView? = null

init {
	title = celestialObject.getDisplayName(context)
	selection = -1
}

override fun createView(context: Context): View? {
	if (imageView == null) {
		val celestialObject = celestialObject!!
		if (celestialObject.getKind() == 0) {
			if (sunBitmap == null) {
				val sunImageLoader = SunImageLoader(context)
				// Settings go on the loader before loadFullScreenImage starts the load.
				sunImageLoader.maxAgeHours = 1f
				sunImageLoader.sunSource = SunSource.SDOVisible
				sunImageLoader.loadFullScreenImage { fileName: String? ->
					this.sunBitmap = fileName?.let { BitmapFactory.decodeFile(it) }
				}
			}
		}
		val view = ObjectImageView(context, null)
		imageView = view
		view.celestialObject = celestialObject
		view.observationStateModel = stateModel
		view.objectImageView.setContentDescription(celestialObject.getDisplayName(view.context))
	}
	// Non-null here, because the branch above assigns it whenever it was null.
	return imageView!!
}

companion object {
	val defaultImageLazy = lazy {
		PointF(1f, 1.75f)
	}
}
}
