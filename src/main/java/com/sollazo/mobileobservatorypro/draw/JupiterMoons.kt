/*
 * A layout that shows Jupiter, its four large moons and a list of moon events, all set up in
 * initView. initView inflates the layout and wires the reset and swap-direction buttons to
 * listeners that hold this view. It then fills a MoonDrawProperties with Jupiter and the moons and
 * configures the MoonDraw child with it. The same properties go to a MoonsEventSearcherLegacy,
 * which is built with the event list view. initView must run before jupiter, moonDraw or
 * moonEventsView are used, because they are only assigned there.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.tools.MoonsEventSearcherLegacy

import unnamed.MoonButtonClickListener
import unnamed.MoonOrientationListener

class JupiterMoons(context: Context, attrs: AttributeSet?) : RelativeLayout(
    context, attrs
) {
    var moonDraw: MoonDraw? = null
    lateinit var jupiter: JupiterObject
    var moonEventsView: MoonEventsView? = null
    val drawProperties = MoonDrawProperties()
    fun initView(observationStateModel: ObservationStateModel?) {
        setWillNotDraw(false)
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.jupiter_moons, this)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val imageViewReset = findViewById<ImageView>(R.id.imageViewReset)
        val swapEastWestButton = findViewById<SwapEastWestButton>(R.id.swapEastWestButton)
        val swapNorthSouthButton = findViewById<SwapNorthSouthButton>(R.id.swapNorthSouthButton)
        moonDraw = findViewById(R.id.basisMoonDraw)
        moonEventsView = findViewById(R.id.moonEventsView)
        // moonDraw comes from the inflated layout, so this !! relies on the jupiter_moons layout
        // containing basisMoonDraw.
        moonDraw!!.touchDisabled = false
        jupiter = JupiterObject()
        JupiterMoonsEphemeris()
        imageViewReset.setOnClickListener(MoonButtonClickListener(this, swapEastWestButton, swapNorthSouthButton, 0))
        // Both orientation buttons use the same listener class with this view, told apart by index
        // 0 for north-south and 1 for east-west.
        swapNorthSouthButton.setOnNorthSouthClickedListener(MoonOrientationListener(
                        this, 0))
        swapEastWestButton.setOnEastWestClickedListener(MoonOrientationListener(
                        this, 1))
        drawProperties.set(
            jupiter, R.string.Jupiter, 71492f,
            765.9467f, 200
        )
        // Each moon is added with its own float value; JupiterMoonsSpiral adds the same four moons
        // with the same values.
        drawProperties.addMoon(MoonsEphemeris.Moon.Io, 7500f)
        drawProperties.addMoon(MoonsEphemeris.Moon.Europa, 6000f)
        drawProperties.addMoon(MoonsEphemeris.Moon.Ganymede, 9000f)
        drawProperties.addMoon(MoonsEphemeris.Moon.Callisto, 6000f)
        moonDraw!!.configure(
            drawProperties, 4000000f,
            MoonDraw.LABEL_MODE
        )
        moonEventsView!!.visibility = VISIBLE
        // Tapping an event row goes to a MoonEventItemClickListener that holds the observation
        // state model, which may be null here.
        moonEventsView!!.listView
            .onItemClickListener =
            MoonEventItemClickListener(moonEventsView!!, observationStateModel)
        MoonsEventSearcherLegacy(
            moonEventsView!!.context, moonEventsView!!,
            JupiterMoonsEphemeris(), drawProperties
        )
    }

    init {
        Coordinates3D()
        Coordinates3D()
        SunObject()
    }
}
