/*
 * A static initializer runs once, when the class is first loaded. It builds a HashMap from the
 * string resource ids of the Sun, the Moon, seven planets and Pluto to a new instance of each
 * matching object class.
 */
package com.sollazo.mobileobservatorypro.tools;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject;
import com.sollazo.mobileobservatorypro.astronomy.MarsObject;
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.NeptuneObject;
import com.sollazo.mobileobservatorypro.astronomy.PlutoObject;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.astronomy.UranusObject;
import com.sollazo.mobileobservatorypro.astronomy.VenusObject;

import java.util.HashMap;

class CelestialObjectSearchManager {
    static {
        // Keys are R.string resource ids, not localized names, and values are typed only as
        // Object.
        final HashMap<Integer, Object> customCelestialObjects = new HashMap<>();
        // Each object is built eagerly at class load, so any cost of building it is paid then,
        // even if it is never looked up.
        customCelestialObjects.put(R.string.Sun, new SunObject());
        customCelestialObjects.put(R.string.Moon, new MoonObject());
        customCelestialObjects.put(R.string.Mercury, new MercuryObject());
        customCelestialObjects.put(R.string.Venus, new VenusObject());
        customCelestialObjects.put(R.string.Mars, new MarsObject());
        customCelestialObjects.put(R.string.Jupiter, new JupiterObject());
        customCelestialObjects.put(R.string.Saturn, new SaturnObject());
        customCelestialObjects.put(R.string.Uranus, new UranusObject());
        customCelestialObjects.put(R.string.Neptune, new NeptuneObject());
        customCelestialObjects.put(R.string.Pluto, new PlutoObject());
    }
}
