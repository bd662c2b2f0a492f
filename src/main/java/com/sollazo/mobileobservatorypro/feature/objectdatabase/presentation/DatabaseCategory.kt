/*
 * Defines the fixed tree of object-database categories used by the presentation layer. Each
 * category carries a localized title and subtitle, a drawable, an accent color and a navigation
 * route string. Leaf categories extend DatabaseCategory directly. Groups extend ExpandableCategory
 * and build an ordered list of child categories in their own constructor. All text is resolved
 * through the passed Context at construction, so an instance keeps the strings of the locale
 * active when it was made and must be rebuilt to pick up a change. Moon subcategories also query
 * the object descriptions database while being constructed, so building the natural satellites
 * group does that lookup once for each planet entry.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.R as ProR
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper
import unnamed.LogAndStringHelpers

/**
 * Root of the sealed hierarchy. Title and subtitle arrive as already-resolved strings. iconRes,
 * color and navigationRoute are open so that SimpleSubCategory and MoonsCategory can redeclare
 * them as their own constructor properties.
 */
sealed class DatabaseCategory(
    val title: String,
    val subtitle: String,
    open val iconRes: Int,
    open val color: Color,
    open val navigationRoute: String
) {
    companion object

    /**
     * Leaf category with no children. As a data class whose only constructor property is the
     * Context, its equals and hashCode depend on that Context alone, not on the resolved strings.
     * Colors are ARGB literals with full alpha.
     */
    data class SolarSystem(val context: Context) : DatabaseCategory(
        context.getString(R.string.TheSolarSystem),
        context.getString(R.string.SolarSystemDescription),
        ProR.drawable.icon_solarsystem,
        Color(0xFFFF9800),
        "objects_solar_system"
    )

    data class InterstellarObjects(val context: Context) : DatabaseCategory(
        context.getString(R.string.InterstellarObjects),
        context.getString(R.string.InterstellarObjectsDescription),
        ProR.drawable.photo_icon_interstellar_objects,
        Color(0xFF9C27B0), "objects_interstellar"
    )

    data class Satellites(val context: Context) : DatabaseCategory(
        context.getString(R.string.ArtificialSatellites),
        context.getString(R.string.ArtificialSatellitesDescription),
        ProR.drawable.icon_artificial_satellite,
        Color(0xFF4CAF50), "objects_satellites"
    )

    data class Comets(val context: Context) : DatabaseCategory(
        context.getString(R.string.BrightComets),
        context.getString(R.string.CometsDescription),
        ProR.drawable.icon_comet,
        Color(0xFF00BCD4), "objects_comets"
    )

    /**
     * Group whose first child lists every natural satellite, followed by one MoonsCategory per
     * planet. Each integer passed must be one of the ids handled by planetName, because the
     * child's title and moon lookup both derive from it. For example, id 4 gives the Mars title,
     * the small Mars image and the route "objects_mars_moons". Equality compares only the Context,
     * not the children.
     */
    data class NaturalSatellitesCategory(private val context: Context) : ExpandableCategory(
        title = context.getString(R.string.NaturalSatellites),
        subtitle = context.getString(R.string.NaturalSatellitesDescription),
        iconRes = ProR.drawable.icon_natural_satellites,
        color = Color(0xFF9E9E9E),
        navigationRoute = "objects_natural_satellites",
        subCategories = listOf(
            AllNaturalSatellitesCategory(context),
            MoonsCategory(context, 10, ProR.drawable.small_image_earth, "objects_earth_moons"),
            MoonsCategory(context, 4, ProR.drawable.small_image_mars, "objects_mars_moons"),
            MoonsCategory(context, 5, ProR.drawable.small_image_jupiter, "objects_jupiter_moons"),
            MoonsCategory(context, 6, ProR.drawable.small_image_saturn, "objects_saturn_moons"),
            MoonsCategory(context, 7, ProR.drawable.small_image_uranus, "objects_uranus_moons"),
            MoonsCategory(context, 8, ProR.drawable.small_image_neptune, "objects_neptune_moons"),
            MoonsCategory(context, 9, ProR.drawable.small_image_pluto, "objects_pluto_moons")
        )
    )

    /**
     * Leaf used here only as the first child of NaturalSatellitesCategory. It shares its parent's
     * icon and color but has its own route.
     */
    data class AllNaturalSatellitesCategory(private val context: Context) : DatabaseCategory(
        context.getString(R.string.AllNaturalSatellites),
        context.getString(R.string.AllNaturalSatellitesDescription),
        ProR.drawable.icon_natural_satellites,
        Color(0xFF9E9E9E), "objects_all_natural_satellites"
    )

    /**
     * Group of three binary-star lists. The children use the color at full opacity, while the
     * group applies copy(alpha = 0.8f), so the parent shows the same hue at 80% opacity.
     */
    data class BinaryStarsCategory(private val context: Context) : ExpandableCategory(
        title = context.getString(R.string.Binaries),
        subtitle = context.getString(R.string.BinariesDescription),
        iconRes = ProR.drawable.icon_binary_on,
        color = Color(0xFFFFEB3B).copy(alpha = 0.8f),
        navigationRoute = "objects_binaries",
        subCategories = listOf(
            SimpleSubCategory(context, R.string.SelectedBinaries, R.string.SelectedBinariesDescription, ProR.drawable.icon_binary_on, Color(0xFFFFEB3B), "objects_selected_binaries"),
            SimpleSubCategory(context, R.string.PopularBinaries, R.string.PopularBinariesDescription, ProR.drawable.icon_binary_on, Color(0xFFFFEB3B), "objects_popular_binaries"),
            SimpleSubCategory(context, R.string.BinocularBinaries, R.string.BinocularBinariesDescription, ProR.drawable.icon_binary_on, Color(0xFFFFEB3B), "objects_binocular_binaries")
        )
    )

    /**
     * Seven children, each with its own thumbnail drawable and all sharing the group's color. The
     * list order is the order in which the children are exposed through subCategories.
     */
    data class VariableStarsCategory(private val context: Context) : ExpandableCategory(
        title = context.getString(R.string.VariableStars),
        subtitle = context.getString(R.string.VariableStarsDescription),
        iconRes = ProR.drawable.icon_star_variable,
        color = Color(0xFFFFC107),
        navigationRoute = "objects_variables",
        subCategories = listOf(
            SimpleSubCategory(context, R.string.PredictableVariableStars, R.string.PredictableVariableStarsDescription, ProR.drawable.variable_thumb_popular, Color(0xFFFFC107), "objects_predictable_variables"),
            SimpleSubCategory(context, R.string.EruptiveVariableStars, R.string.EruptiveVariableStarsSubtitle, ProR.drawable.variable_thumb_eruptive, Color(0xFFFFC107), "objects_eruptive_variables"),
            SimpleSubCategory(context, R.string.PulsatingVariableStars, R.string.PulsatingVariableStarsSubtitle, ProR.drawable.variable_thumb_pulsating, Color(0xFFFFC107), "objects_pulsating_variables"),
            SimpleSubCategory(context, R.string.RotatingVariableStars, R.string.RotatingVariableStarsSubtitle, ProR.drawable.variable_thumb_rotating, Color(0xFFFFC107), "objects_rotating_variables"),
            SimpleSubCategory(context, R.string.CataclysmicVariableStars, R.string.CataclysmicVariableStarsSubtitle, ProR.drawable.variable_thumb_cataclysmic, Color(0xFFFFC107), "objects_cataclysmic_variables"),
            SimpleSubCategory(context, R.string.EclipsingVariableStars, R.string.EclipsingVariableStarsSubtitle, ProR.drawable.variable_thumb_eclipsing, Color(0xFFFFC107), "objects_eclipsing_variables"),
            SimpleSubCategory(context, R.string.XRayVariableStars, R.string.XRayVariableStarsSubtitle, ProR.drawable.variable_thumb_xray, Color(0xFFFFC107), "objects_xray_variables")
        )
    )

    /**
     * Four catalog children. Unlike most groups, each child has its own purple shade, distinct
     * from one another and mostly from the group's color.
     */
    data class DeepSkyCatalogsCategory(private val context: Context) : ExpandableCategory(
        title = context.getString(R.string.DeepSkyCatalogs),
        subtitle = context.getString(R.string.DeepSkyCatalogsDescription),
        iconRes = ProR.drawable.icon_messier,
        color = Color(0xFF512DA8),
        navigationRoute = "objects_deep_sky_catalogs",
        subCategories = listOf(
            SimpleSubCategory(context, R.string.Messier, R.string.MessierDescription, ProR.drawable.icon_messier_on, Color(0xFF512DA8), "objects_messier"),
            SimpleSubCategory(context, R.string.Caldwell, R.string.CaldwellDescription, ProR.drawable.icon_caldwell_on, Color(0xFF5E35B1), "objects_caldwell"),
            SimpleSubCategory(context, R.string.HiddenTreasures, R.string.HiddenTreasuresDescription, ProR.drawable.icon_treasures, Color(0xFF7B1FA2), "objects_treasures"),
            SimpleSubCategory(context, R.string.NGC, R.string.NGCDescription0001, ProR.drawable.icon_ngc, Color(0xFF8E24AA), "objects_ngc")
        )
    )

    /**
     * All nine children share one color that differs from the group's own color. Each child has
     * its own category icon.
     */
    data class DeepSkyTypesCategory(private val context: Context) : ExpandableCategory(
        title = context.getString(R.string.DeepSkyTypes),
        subtitle = context.getString(R.string.DeepSkyTypesDescription),
        iconRes = ProR.drawable.icon_deep_sky_types,
        color = Color(0xFF673AB7),
        navigationRoute = "objects_deep_sky_types",
        subCategories = listOf(
            SimpleSubCategory(context, R.string.GlobularClusters, R.string.GlobularClustersDescription, ProR.drawable.icon_category_globular_clusters, Color(0xFF9C27B0), "objects_globular_clusters"),
            SimpleSubCategory(context, R.string.OpenClusters, R.string.OpenClustersDescription, ProR.drawable.icon_category_open_clusters, Color(0xFF9C27B0), "objects_open_clusters"),
            SimpleSubCategory(context, R.string.GasNebulae, R.string.GasNebulaeDescription, ProR.drawable.icon_category_nebula, Color(0xFF9C27B0), "objects_gas_nebulae"),
            SimpleSubCategory(context, R.string.NebulaeClusters, R.string.NebulaeClustersDescription, ProR.drawable.icon_category_nebulae_cluster, Color(0xFF9C27B0), "objects_nebula_clusters"),
            SimpleSubCategory(context, R.string.PlanetaryNebulae, R.string.PlanetaryNebulaeDescription, ProR.drawable.icon_category_planetary_nebula, Color(0xFF9C27B0), "objects_planetary_nebulae"),
            SimpleSubCategory(context, R.string.SpiralGalaxies, R.string.SpiralGalaxiesDescription, ProR.drawable.icon_category_spiral_galaxy, Color(0xFF9C27B0), "objects_spiral_galaxies"),
            SimpleSubCategory(context, R.string.EllipticalGalaxies, R.string.EllipticalGalaxiesDescription, ProR.drawable.icon_category_elliptical_galaxy, Color(0xFF9C27B0), "objects_elliptical_galaxies"),
            SimpleSubCategory(context, R.string.IrregularGalaxies, R.string.IrregularGalaxiesDescription, ProR.drawable.icon_category_irregular_galaxy, Color(0xFF9C27B0), "objects_irregular_galaxies"),
            SimpleSubCategory(context, R.string.SuperNovaRemnants, R.string.SuperNovaRemnantsDescription, ProR.drawable.icon_category_sn_remnant, Color(0xFF9C27B0), "objects_supernova_remnants")
        )
    )

    /**
     * Three children drawn in the same brown as the group. The standalone DwarfPlanets leaf also
     * uses this color.
     */
    data class MinorPlanetsCategory(private val context: Context) : ExpandableCategory(
        title = context.getString(R.string.MinorPlanets),
        subtitle = context.getString(R.string.MinorPlanetsDescription),
        iconRes = ProR.drawable.icon_minorplanets,
        color = Color(0xFF795548),
        navigationRoute = "objects_minor_planets",
        subCategories = listOf(
            SimpleSubCategory(context, R.string.BrightMinorPlanets, R.string.BrightMinorPlanetsDescription, ProR.drawable.icon_minor_planet_bright_on, Color(0xFF795548), "objects_bright_minor_planets"),
            SimpleSubCategory(context, R.string.NearEarthAsteroids, R.string.NearEarthAsteroidsDescription, ProR.drawable.icon_minor_planet_near_on, Color(0xFF795548), "objects_near_earth"),
            SimpleSubCategory(context, R.string.Transneptunians, R.string.TransneptuniansDescription, ProR.drawable.icon_minor_planet_far_on, Color(0xFF795548), "objects_transneptunians")
        )
    )

    data class DwarfPlanets(val context: Context) : DatabaseCategory(
        context.getString(R.string.DwarfPlanets),
        context.getString(R.string.DwarfPlanetsDescription),
        ProR.drawable.icon_dwarf_planets,
        Color(0xFF795548), "objects_dwarf_planets"
    )

    /**
     * Both children reuse the same icon drawable and differ only in strings and route.
     */
    data class StarsCategory(private val context: Context) : ExpandableCategory(
        title = context.getString(R.string.Stars),
        subtitle = context.getString(R.string.StarsDescription),
        iconRes = ProR.drawable.icon_star,
        color = Color(0xFFFFEB3B),
        navigationRoute = "objects_stars",
        subCategories = listOf(
            SimpleSubCategory(context, R.string.BrightStars, R.string.BrightStarsDescription, ProR.drawable.icon_brightest_stars_on, Color(0xFFFFEB3B), "objects_bright_stars"),
            SimpleSubCategory(context, R.string.NearbyStars, R.string.NearbyStarsLongDescription, ProR.drawable.icon_brightest_stars_on, Color(0xFFFFEB3B), "objects_nearby_stars")
        )
    )

    data class Constellations(val context: Context) : DatabaseCategory(
        context.getString(R.string.Constellations),
        context.getString(R.string.ConstellationsDescription),
        ProR.drawable.icon_constellation,
        Color(0xFF3F51B5), "objects_constellations"
    )

    data class Asterisms(val context: Context) : DatabaseCategory(
        context.getString(R.string.Asterisms),
        context.getString(R.string.AsterismsDescription),
        ProR.drawable.icon_category_asterism,
        Color(0xFFDAA520), "objects_asterisms"
    )

    data class MeteorShowers(val context: Context) : DatabaseCategory(
        context.getString(R.string.MeteorShowers),
        context.getString(R.string.MeteorShowersDescription),
        ProR.drawable.icon_meteorshowers,
        Color(0xFFFF5722), "objects_meteor_showers"
    )

    /**
     * Base for groups. It forwards the five display fields unchanged to DatabaseCategory and adds
     * a children list that is fixed at construction. Children are typed as plain DatabaseCategory,
     * so a child could itself be expandable, though every group in this file holds only leaves.
     */
    abstract class ExpandableCategory(
        title: String,
        subtitle: String,
        iconRes: Int,
        color: Color,
        navigationRoute: String,
        val subCategories: List<DatabaseCategory>
    ) : DatabaseCategory(title, subtitle, iconRes, color, navigationRoute)

    /**
     * Generic leaf used inside groups. It keeps the resource ids alongside the resolved strings,
     * and its equality compares the Context, both ids, the icon, the color and the route. The
     * overridden properties get their own backing fields. Because the same values are also passed
     * to the base constructor, the base and the override always agree.
     */
    data class SimpleSubCategory(
        private val context: Context,
        val titleResId: Int,
        val subtitleResId: Int,
        override val iconRes: Int,
        override val color: Color,
        override val navigationRoute: String
    ) : DatabaseCategory(
        title = context.getString(titleResId),
        subtitle = context.getString(subtitleResId),
        iconRes = iconRes,
        color = color,
        navigationRoute = navigationRoute
    )

    /**
     * Leaf per planet whose title and subtitle are computed from planetId by the companion helpers
     * inside the superclass constructor arguments. Instance members cannot be used there, so the
     * helpers take the Context and id as parameters. The color is fixed to the same grey as the
     * parent group.
     */
    data class MoonsCategory(
        private val context: Context,
        val planetId: Int,
        override val iconRes: Int,
        override val navigationRoute: String
    ) : DatabaseCategory(
        title = planetName(context, planetId),
        subtitle = moonCountText(context, planetId),
        iconRes = iconRes,
        color = Color(0xFF9E9E9E),
        navigationRoute = navigationRoute
    ) {
        companion object {
            /**
             * Maps the planet ids used by NaturalSatellitesCategory to localized names. Any other
             * id yields an empty title.
             */
            private fun planetName(context: Context, planetId: Int): String = when (planetId) {
                10 -> context.getString(R.string.Earth)
                4 -> context.getString(R.string.Mars)
                5 -> context.getString(R.string.Jupiter)
                6 -> context.getString(R.string.Saturn)
                7 -> context.getString(R.string.Uranus)
                8 -> context.getString(R.string.Neptune)
                9 -> context.getString(R.string.Pluto)
                else -> ""
            }

            // Moon count comes from the object descriptions database when it is available, else 0
            private fun moonCountText(context: Context, planetId: Int): String {
                // Builds the lookup key from the id and a fixed text via
                // LogAndStringHelpers.appendInt. Despite the variable name, this key, not the
                // localized planet name, is what gets sent to the database.
                val planetName = LogAndStringHelpers.appendInt(planetId, "ID10SolarSystem")

                val service = ObjectDescriptionsServiceHelper.getDownloadService(context)
                // If getDownloadService returns null, or the database manager reports the database
                // unavailable, the count falls back to 0 instead of throwing. A missing database
                // therefore shows the same text as a planet with no moons.
                val moonCount = if (service != null && service.databaseManager.isDatabaseAvailable()) {
                    service.databaseManager.getNumberMoonsOfPlanet(planetName)
                } else {
                    0
                }
                // moonCount is passed once to choose the plural form and twice as format
                // arguments, so the NumberOfMoons strings may refer to the count in either of two
                // argument positions. For example, a count of 2 selects the plural form for 2,
                // which is "other" under English rules, and formats it with 2 and 2.
                return context.resources.getQuantityString(
                    R.plurals.NumberOfMoons,
                    moonCount,
                    moonCount,
                    moonCount
                )
            }
        }
    }
}
