/*
 * Lists every kind of object list a screen can show. Most kinds are singletons; a specific
 * favourites list and a sky area search are data classes that carry their own key. Every case
 * supplies a string resource id for its title, and some also supply a description resource id,
 * while the rest keep the base class's null. Because the class is sealed, a when expression over
 * it can cover every case without an else branch. Many cases share title and description
 * resources, so only the type itself, not its text, tells those cases apart.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

import com.sollazo.mobileobservatory.R

/** What a list screen is showing. */
sealed class ObjectListType {
    /**
     * Android string resource id shown as the list's heading. Every case must set one, and several
     * cases set the same id.
     */
    abstract val titleRes: Int
    /**
     * Optional resource id for a longer explanation. Null means the case has none. That is the
     * value for every case that does not override it, for example VariableStars, Stars and all the
     * galaxy, cluster and nebula cases.
     */
    open val descriptionRes: Int? = null

    /**
     * Uses the same description resource as BinaryStars further down, so only the title tells
     * these two apart on screen.
     */
    data object SelectedBinaries : ObjectListType() {
        override val titleRes = R.string.SelectedBinaries
        override val descriptionRes = R.string.StarsBinaryLongDescription
    }
    data object BinocularBinaries : ObjectListType() {
        override val titleRes = R.string.BinocularBinaries
        override val descriptionRes = R.string.StarsBinocularBinaryLongDescription
    }
    data object PopularBinaries : ObjectListType() {
        override val titleRes = R.string.PopularBinaries
        override val descriptionRes = R.string.StarsPopularBinaryLongDescription
    }
    /**
     * A data object is a singleton with generated toString and equals, so it can be compared with
     * == or matched by is in a when branch.
     */
    data object VariableStars : ObjectListType() { override val titleRes = R.string.VariableStars }
    /**
     * The title comes from the SelectedObjects string resource, not from one named after this
     * case.
     */
    data object PopularObjects : ObjectListType() { override val titleRes = R.string.SelectedObjects }
    data object Caldwell : ObjectListType() {
        override val titleRes = R.string.Caldwell
        override val descriptionRes = R.string.CaldwellLongDescription
    }
    data object Messier : ObjectListType() {
        override val titleRes = R.string.Messier
        override val descriptionRes = R.string.MessierLongDescription
    }
    /**
     * EarthMoons and MarsMoons share the NaturalSatellites title with the Jupiter to Pluto moon
     * cases further down. A screen therefore shows the same heading for each, and which body is
     * meant is known only from the type.
     */
    data object EarthMoons : ObjectListType() { override val titleRes = R.string.NaturalSatellites }
    data object MarsMoons : ObjectListType() { override val titleRes = R.string.NaturalSatellites }
    data object MinorPlanets : ObjectListType() {
        override val titleRes = R.string.MinorPlanets
        override val descriptionRes = R.string.MinorPlanetBrightLongDescription
    }
    data object NearEarthAsteroids : ObjectListType() {
        override val titleRes = R.string.NearEarthAsteroids
        override val descriptionRes = R.string.MinorPlanetNearLongDescription
    }
    data object Transneptunians : ObjectListType() {
        override val titleRes = R.string.Transneptunians
        override val descriptionRes = R.string.MinorPlanetFarLongDescription
    }
    data object Comets : ObjectListType() {
        override val titleRes = R.string.Comets
        override val descriptionRes = R.string.CometsLongDescription
    }

    data object Constellations : ObjectListType() {
        override val titleRes = R.string.Constellations
        override val descriptionRes = R.string.ConstellationsLongDescription
    }
    data object Asterisms : ObjectListType() {
        override val titleRes = R.string.Asterisms
        override val descriptionRes = R.string.AsterismsLongDescription
    }
    /**
     * Stars has no description, while BrightStars and BinaryStars below each set one.
     */
    data object Stars : ObjectListType() { override val titleRes = R.string.Stars }
    data object BrightStars : ObjectListType() {
        override val titleRes = R.string.BrightStars
        override val descriptionRes = R.string.StarsBrightLongDescription
    }
    data object BinaryStars : ObjectListType() {
        override val titleRes = R.string.BinaryStars
        override val descriptionRes = R.string.StarsBinaryLongDescription
    }
    data object MeteorShowers : ObjectListType() {
        override val titleRes = R.string.MeteorShowers
        override val descriptionRes = R.string.MeteorShowersLongDescription
    }
    data object DeepSky : ObjectListType() { override val titleRes = R.string.DeepSky }
    data object NearbyStars : ObjectListType() {
        override val titleRes = R.string.NearbyStars
        override val descriptionRes = R.string.NearbyStarsLongDescription
    }
    data object Treasures : ObjectListType() {
        override val titleRes = R.string.HiddenTreasures
        override val descriptionRes = R.string.TreasuresLongDescription
    }
    /** All user favourites. */
    data object Favorites : ObjectListType() { override val titleRes = R.string.FavoriteObjectList }
    /** A specific user favourites list. */
    data class FavoriteList(val listId: Long, val listName: String) : ObjectListType() {
        /**
         * The heading resource is the same generic favourites title that Favorites uses, and the
         * list's own name travels separately in listName. As a data class, two values are equal
         * only when both listId and listName match, so a renamed list with the same id compares
         * unequal to its old value.
         */
        override val titleRes = R.string.FavoriteObjectList
    }
    data object PreviousObjects : ObjectListType() { override val titleRes = R.string.PreviousObjects }
    /** Objects found by a sky area search. */
    data class SkyAreaSearch(val queryId: String, val title: String) : ObjectListType() {
        /**
         * The title resource is fixed for every search, and queryId and the title string are
         * carried alongside it. Equality depends on both fields, so the same query with a
         * different title is a distinct value.
         */
        override val titleRes = R.string.sky_area_search_title
    }

    /**
     * The three galaxy cases share one title, as do the two cluster cases and the three nebula
     * cases. None of these eight sets a description.
     */
    data object SpiralGalaxies : ObjectListType() { override val titleRes = R.string.Galaxies }
    data object EllipticalGalaxies : ObjectListType() { override val titleRes = R.string.Galaxies }
    data object IrregularGalaxies : ObjectListType() { override val titleRes = R.string.Galaxies }
    data object OpenClusters : ObjectListType() { override val titleRes = R.string.Clusters }
    data object GlobularClusters : ObjectListType() { override val titleRes = R.string.Clusters }
    data object PlanetaryNebulae : ObjectListType() { override val titleRes = R.string.Nebulae }
    data object GasNebulae : ObjectListType() { override val titleRes = R.string.Nebulae }
    data object SupernovaRemnants : ObjectListType() { override val titleRes = R.string.Nebulae }
    /**
     * NGC0001, NGC2001, NGC4001 and NGC6001 have identical title and description resources, so
     * their headings and descriptions read the same and only the object identity differs.
     */
    data object NGC0001 : ObjectListType() {
        override val titleRes = R.string.NGC
        override val descriptionRes = R.string.NGCLongDescription
    }
    data object NGC2001 : ObjectListType() {
        override val titleRes = R.string.NGC
        override val descriptionRes = R.string.NGCLongDescription
    }
    data object NGC4001 : ObjectListType() {
        override val titleRes = R.string.NGC
        override val descriptionRes = R.string.NGCLongDescription
    }
    data object NGC6001 : ObjectListType() {
        override val titleRes = R.string.NGC
        override val descriptionRes = R.string.NGCLongDescription
    }
    /**
     * Each of the seven variable-star cases from here on pairs a title with its own description
     * resource, unlike VariableStars above, which has none.
     */
    data object EclipsingVariables : ObjectListType() {
        override val titleRes = R.string.EclipsingVariableStars
        override val descriptionRes = R.string.EclipsingVariableStarsDescription
    }
    data object RotatingVariables : ObjectListType() {
        override val titleRes = R.string.RotatingVariableStars
        override val descriptionRes = R.string.RotatingVariableStarsDescription
    }
    data object PulsatingVariables : ObjectListType() {
        override val titleRes = R.string.PulsatingVariableStars
        override val descriptionRes = R.string.PulsatingVariableStarsDescription
    }
    data object EruptiveVariables : ObjectListType() {
        override val titleRes = R.string.EruptiveVariableStars
        override val descriptionRes = R.string.EruptiveVariableStarsDescription
    }
    data object CataclysmicVariables : ObjectListType() {
        override val titleRes = R.string.CataclysmicVariableStars
        override val descriptionRes = R.string.CataclysmicVariableStarsDescription
    }
    data object XRayVariables : ObjectListType() {
        override val titleRes = R.string.XRayVariableStars
        override val descriptionRes = R.string.XRayVariableStarsDescription
    }
    data object PredictableVariables : ObjectListType() {
        override val titleRes = R.string.PredictableVariableStars
        override val descriptionRes = R.string.PredictableVariableStarsDescription
    }
    /**
     * Uses the ArtificialSatellites title, which is distinct from AllNaturalSatellites and from
     * the per-planet moon cases below.
     */
    data object Satellites : ObjectListType() { override val titleRes = R.string.ArtificialSatellites }
    data object SolarSystem : ObjectListType() { override val titleRes = R.string.SolarSystem }
    data object AllNaturalSatellites : ObjectListType() { override val titleRes = R.string.AllNaturalSatellites }
    data object JupiterMoons : ObjectListType() { override val titleRes = R.string.NaturalSatellites }
    data object SaturnMoons : ObjectListType() { override val titleRes = R.string.NaturalSatellites }
    data object UranusMoons : ObjectListType() { override val titleRes = R.string.NaturalSatellites }
    data object NeptuneMoons : ObjectListType() { override val titleRes = R.string.NaturalSatellites }
    data object PlutoMoons : ObjectListType() { override val titleRes = R.string.NaturalSatellites }
    /**
     * DwarfPlanets and InterstellarObjects each set both a title and a description, so any screen
     * showing the description text gets a value for these two.
     */
    data object DwarfPlanets : ObjectListType() {
        override val titleRes = R.string.DwarfPlanets
        override val descriptionRes = R.string.DwarfPlanetLongDescription
    }
    data object InterstellarObjects : ObjectListType() {
        override val titleRes = R.string.InterstellarObjects
        override val descriptionRes = R.string.InterstellarObjectsLongDescription
    }
}
