/*
 * Base type for a value shown on an ImageView: subclasses keep the value given to setValue, flag
 * it in hasValue, and duplicate themselves through copy.
 */
package com.sollazo.mobileobservatorypro.mylistview

import android.widget.ImageView

abstract class MyAbstractObjectName {
    var hasValue: Boolean = false

    abstract fun copy(): MyAbstractObjectName

    constructor() {
    }

    constructor(source: MyAbstractObjectName) {
        this.hasValue = source.hasValue
    }

    abstract fun applyTo(icon: ImageView)

    abstract fun setValue(objectID: Long, value: Any?)
}
