/*
 * Holds a Bitmap that applyTo sets on an ImageView; unlike the resource-id variant, any value
 * passed to setValue, null included, marks it as set.
 */
package com.sollazo.mobileobservatorypro.mylistview

import android.graphics.Bitmap
import android.widget.ImageView

class MyObjectNameBitmap : MyAbstractObjectName {
    public var bitmap: Bitmap? = null

    constructor() : super()

    constructor(source: MyObjectNameBitmap) : super(source) {
        // The copy refers to the same Bitmap object; its pixels are not duplicated.
        bitmap = source.bitmap
    }

    override fun copy(): MyAbstractObjectName {
        return MyObjectNameBitmap(this)
    }

    override fun applyTo(icon: ImageView) {
        if (hasValue) icon.setImageBitmap(bitmap)
    }

    override fun setValue(objectID: Long, value: Any?) {
        bitmap = value as Bitmap?

        hasValue = true
    }
}
