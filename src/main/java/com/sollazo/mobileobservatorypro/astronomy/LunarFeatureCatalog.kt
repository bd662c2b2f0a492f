package com.sollazo.mobileobservatorypro.astronomy

val majorFeatureTypes = setOf(
    LunarFeatureType.MARE,
    LunarFeatureType.OCEANUS,
    LunarFeatureType.SINUS,
    LunarFeatureType.LACUS,
    LunarFeatureType.PALUS,
    LunarFeatureType.BASIN,
    LunarFeatureType.PLATEAU,
    LunarFeatureType.PLAIN,
    LunarFeatureType.REGION,
    LunarFeatureType.SWIRL
)

/**
 * Set lookups compare whole strings exactly, case and spacing included.
 */
val prominentFeatureNames = setOf(
    "Aristarchus",
    "Archimedes",
    "Clavius",
    "Copernicus",
    "Eratosthenes",
    "Gassendi",
    "Kepler",
    "Langrenus",
    "Mare Crisium",
    "Mare Humorum",
    "Mare Imbrium",
    "Mare Serenitatis",
    "Mare Tranquillitatis",
    "Montes Apenninus",
    "Oceanus Procellarum",
    "Petavius",
    "Plato",
    "Proclus",
    "Rupes Recta",
    "Schickard",
    "Sinus Iridum",
    "Theophilus",
    "Tycho",
    "Vallis Alpes"
)

/**
 * A list, so entries keep the written order, here alphabetical.
 */
val surfaceFeatureTags = listOf(
    "Craterlets",
    "Dark Edges",
    "Dark Spots",
    "Dark-Halo",
    "Rays",
    "Secondary",
    "Swirls"
)
