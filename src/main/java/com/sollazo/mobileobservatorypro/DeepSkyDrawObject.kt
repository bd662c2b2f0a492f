package com.sollazo.mobileobservatorypro

import com.sollazo.mobileobservatorypro.draw.AsterismSymbol
import com.sollazo.mobileobservatorypro.draw.DarkNebulaSymbol
import com.sollazo.mobileobservatorypro.draw.GalaxySymbol
import com.sollazo.mobileobservatorypro.draw.GlobularClusterSymbol
import com.sollazo.mobileobservatorypro.draw.MilkyWayPatchSymbol
import com.sollazo.mobileobservatorypro.draw.NebulaOpenClusterSymbol
import com.sollazo.mobileobservatorypro.draw.NebulaSymbol
import com.sollazo.mobileobservatorypro.draw.OpenClusterSymbol
import com.sollazo.mobileobservatorypro.draw.PlanetaryNebulaSymbol

/**
 * Base of the deep-sky draw objects (the draw/ *Symbol classes and the image entries). A deep-sky row
 * takes the symbol of its type code, or its image entry when its key names one.
 */
open class DeepSkyDrawObject {
    companion object {
        /** Image entries by deep-sky key ("ID50DeepSky<catalog>,<number>"). */
        @JvmField
        val drawImagesByName: HashMap<String, DeepSkyDrawObject> = HashMap()

        /** One shared symbol per deep-sky type code, as the DeepSky table stores it. */
        @JvmField
        val symbolsByType: Map<Short, DeepSkyDrawObject> = HashMap<Short, DeepSkyDrawObject>().apply {
            val galaxy = GalaxySymbol()
            val asterism = AsterismSymbol()
            put(0, OpenClusterSymbol())
            put(1, GlobularClusterSymbol())
            put(2, NebulaSymbol())
            put(3, galaxy)
            put(4, galaxy)
            put(5, PlanetaryNebulaSymbol())
            put(6, galaxy)
            put(7, asterism)
            put(8, DarkNebulaSymbol())
            put(9, asterism)
            put(10, MilkyWayPatchSymbol())
            put(11, NebulaOpenClusterSymbol())
        }
    }
}
