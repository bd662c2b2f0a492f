/*
 * Defines a RelativeLayout subclass with no behavior of its own, built from a context and XML
 * attributes.
 */
package com.sollazo.mobileobservatorypro.ephemerisview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class TwilightTimesView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs)
