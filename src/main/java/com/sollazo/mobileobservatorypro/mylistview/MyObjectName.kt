/*
 * Holds a drawable resource id that applyTo puts on an ImageView only after setValue has received
 * a positive id; copy carries over both id and flag.
 */
package com.sollazo.mobileobservatorypro.mylistview

import android.widget.ImageView

class MyObjectName : MyAbstractObjectName {
    public var resourceId: Int? = null // drawable id

    constructor() : super()

    constructor(source: MyObjectName) : super(source) {
        resourceId = source.resourceId
    }

    override fun copy(): MyAbstractObjectName {
        return MyObjectName(this)
    }

    override fun applyTo(icon: ImageView) {
        if (hasValue) icon.setImageResource(resourceId!!)
    }

    override fun setValue(objectID: Long, value: Any?) {
        // hasValue is only raised here, so a later id of 0 or less leaves the flag as it was.
        resourceId = value as Int?

        if (resourceId!! > 0) hasValue = true
    }
}
