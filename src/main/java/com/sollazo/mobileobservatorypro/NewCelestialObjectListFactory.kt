package com.sollazo.mobileobservatorypro

/** The kinds of object list MinorPlanetList.getMinorPlanets loads (the object-list use case names them). */
object NewCelestialObjectListFactory {
    enum class ObjectType {
        MINOR_PLANETS_BRIGHT,
        MINOR_PLANETS_NEAR,
        MINOR_PLANETS_FAR,
        DWARF_PLANETS,
        MINOR_PLANETS_ALL_NAMED,
        /** Not a case of getMinorPlanets: it gets the position manager's own minor-planet objects. */
        INTERSTELLAR_OBJECTS,
    }
}
