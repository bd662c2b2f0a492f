/*
 * Holds the drawing state for the moons of one object. moons and sizes are parallel lists appended
 * only by addMoon, so getMoon(i) and getMoonSize(i) describe the same moon. set records the target
 * object, index, angle and scale, and allocates fresh drawing buffers.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.tools.PixelBuffer
import java.nio.IntBuffer

class MoonDrawProperties {
    val moons: ArrayList<MoonsEphemeris.Moon>
    val sizes: ArrayList<Float>
    var angle: Float = 0.toFloat()
    var bitmap: Bitmap? = null
    var celestialObject: CelestialObject? = null

    init {
        this.sizes = ArrayList<Float>()
        this.moons = ArrayList<MoonsEphemeris.Moon>()
    }

    var index: Int = 0
    var maskBitmap: Bitmap? = null
    var scale: Float = 0.toFloat()
    var size: Int = 0
    var pixelBuffer: IntBuffer? = null

    fun addMoon(moon: MoonsEphemeris.Moon, size: Float) {
        sizes.add(size)
        moons.add(moon)
    }

    fun getMoon(index: Int): MoonsEphemeris.Moon {
        return this.moons[index]
    }

    fun getMoonSize(index: Int): Float {
        return sizes[index]
    }

    fun set(
        celestialObject: CelestialObject?, index: Int, angle: Float, scale: Float,
        size: Int
    ) {
        this.celestialObject = celestialObject
        this.scale = scale
        this.size = size
        this.index = index
        this.angle = angle
        // Each call replaces bitmap and pixelBuffer with new size × size allocations; size 64
        // gives a 4096-int buffer.
        bitmap = PixelBuffer.createBitmap(size, size)
        this.pixelBuffer = IntBuffer.allocate(size * size)
    }
}
