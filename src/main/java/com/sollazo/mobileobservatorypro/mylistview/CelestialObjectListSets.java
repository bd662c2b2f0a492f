/*
 * Names the sets of celestial object lists, one constant for each kind of list.
 */
package com.sollazo.mobileobservatorypro.mylistview;

public enum CelestialObjectListSets {

    General, NaturalSatellite, Constellation, DeepSky, MeteorShowers, MinorPlanets, SolarSystem,Stars, Comets,
    ArtificialSatellites, TonightsBest, TonightsBestOverview, Binaries, Variables

}
