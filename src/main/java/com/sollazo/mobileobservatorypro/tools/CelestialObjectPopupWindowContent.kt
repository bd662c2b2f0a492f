/*
 * A RelativeLayout subclass that holds a view-binding property. Its three constructors only
 * forward to the matching RelativeLayout constructors.
 */
package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.sollazo.mobileobservatorypro.databinding.CelestialObjectPopupBinding

class CelestialObjectPopupWindowContent : RelativeLayout {
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CelestialObjectPopupBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
