/*
 * A layout that draws Jupiter's four large moons in a MoonSpiralDraw and keeps a
 * MoonsSpiralCalculator matched to the drawing's size. initView inflates the layout and wires the
 * east-west, visibility and reset buttons. It configures the spiral drawing with the same Jupiter
 * and moon properties that JupiterMoons uses and registers this view for size changes. Each later
 * size change of the drawing goes to spiralCalculator.update, which is linked to the
 * MoonSpiralDraw assigned at the end of initView.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris

import unnamed.ClickHandler
import unnamed.MoonSpiralClickListener

class JupiterMoonsSpiral(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs), MoonSpiralDraw.OnSizeChangedListener {
    lateinit var moonSpiralDraw: MoonSpiralDraw
    val drawProperties = MoonDrawProperties()
    val spiralCalculator = MoonsSpiralCalculator()

    fun initView() {
        setWillNotDraw(false)
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.jupiter_moons_spiral, this)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val imageViewReset = findViewById<ImageView>(R.id.imageViewReset)
        val swapEastWestButton = findViewById<SwapEastWestButton>(R.id.swapEastWestButton)
        val showVisibilityButton =
            findViewById<ShowVisibilityButton>(R.id.showVisibilityButton)
        moonSpiralDraw = findViewById(R.id.basisMoonSpiralDraw)
        val jupiter = JupiterObject()
        JupiterMoonsEphemeris()
        // Both buttons use MoonSpiralClickListener with this view, told apart by index 0 for
        // east-west and 1 for visibility; the reset image uses ClickHandler with index 2.
        swapEastWestButton.setOnEastWestClickedListener(MoonSpiralClickListener(this, 0))
        showVisibilityButton.setOnShowVisibilityClickedListener(MoonSpiralClickListener(this, 1))
        imageViewReset.setOnClickListener(ClickHandler(2, this, swapEastWestButton))
        drawProperties.set(
            jupiter, R.string.Jupiter, 71492f,
            765.9467f, 200
        )
        drawProperties.addMoon(MoonsEphemeris.Moon.Io, 7500f)
        drawProperties.addMoon(MoonsEphemeris.Moon.Europa, 6000f)
        drawProperties.addMoon(MoonsEphemeris.Moon.Ganymede, 9000f)
        drawProperties.addMoon(MoonsEphemeris.Moon.Callisto, 6000f)
        val opts = MoonDraw.LABEL_MODE
        moonSpiralDraw.setMoonDrawProperties(
            drawProperties, 4000000f,
            false
        )
        moonSpiralDraw.setOnSizeChangedListener(this)
        moonSpiralDraw.setDrawRedSpot(true)
        spiralCalculator.spiralDraw = moonSpiralDraw
    }

    /**
     * Called by moonSpiralDraw once initView has registered this view; it passes the new width and
     * height straight to spiralCalculator.
     */
    override fun onSpiralSizeChanged(width: Int, height: Int) {
        spiralCalculator.update(width, height)
    }
}
