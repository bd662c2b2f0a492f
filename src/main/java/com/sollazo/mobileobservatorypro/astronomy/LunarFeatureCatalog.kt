/*
 * Builds the fixed list of named lunar features that LunarFeature.catalog exposes, and scores each
 * one for overlay priority from its type, name, catalogue code and diameter. Every entry passes
 * through createFeature, either directly when it carries aliases or through createDefaultFeature
 * with an empty alias list. The three top-level sets feed that score: major types and prominent
 * names add to it, while name tags subtract from it. The list is filled in declaration order when
 * LunarFeatureCatalog is first used, and callers see that order.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatory.R
import kotlin.math.roundToInt

/**
 * Types that earn +220 in createFeature. PLAIN and REGION also lose 20 later, so they net +200.
 */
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
 * Exact, case-sensitive names that earn +200. A longer name that merely contains one, such as
 * "Aristarchus Plateau", gets nothing.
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
 * Substrings matched against the name, ignoring case. A match takes 35 off the rank, and several
 * matches still cost only 35 because any stops at the first.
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

internal object LunarFeatureCatalog {
    // Shorthand for entries without aliases. Diameter and catalogId may be omitted, in which case
    // they add nothing to the rank.
    private fun createDefaultFeature(
        name: String,
        lon: Double,
        lat: Double,
        type: LunarFeatureType,
        diameter: Double? = null,
        descriptionRes: Int,
        catalogId: String? = null
    ): LunarFeature = createFeature(
        name = name,
        lon = lon,
        lat = lat,
        type = type,
        diameter = diameter,
        descriptionRes = descriptionRes,
        catalogId = catalogId,
        aliases = emptyList()
    )

    // The score is a plain sum of bonuses and penalties, stored as overlayPriority; the code is
    // stored as lunar100Code. The sum has no fixed range and can go below zero.
    private fun createFeature(
        name: String,
        lon: Double,
        lat: Double,
        type: LunarFeatureType,
        diameter: Double?,
        descriptionRes: Int,
        catalogId: String?,
        aliases: List<String>
    ): LunarFeature {
        // Search rank: major types, well-known names, low catalog numbers and large diameters rank higher
        var rank = 0
        if (type in majorFeatureTypes) rank += 220
        if (name in prominentFeatureNames) rank += 200
        // Strips a leading "L" and parses the rest, so "L11" gives 11. A code that still does not
        // parse simply earns no bonus.
        val catalogNumber = catalogId?.removePrefix("L")?.toIntOrNull()
        if (catalogNumber != null) {
            // Lower numbers earn more: L5 gets 230, L27 gets 165, L45 gets 120, L61 gets 80 and
            // L85 gets 45.
            rank += when {
                catalogNumber <= 20 -> 230
                catalogNumber <= 40 -> 165
                catalogNumber <= 60 -> 120
                catalogNumber <= 80 -> 80
                else -> 45
            }
        }
        // Adds one point per 25 km, rounded to nearest, so 93 km gives 3.72 and then 4. A missing
        // diameter adds nothing. The cap of 140 needs 3487.5 km, which no entry reaches; the
        // largest, 3200 km, gives 128.
        diameter?.let { rank += (it / 25.0).roundToInt().coerceAtMost(140) }
        // Linear and low-relief types lose 20 whether or not they are also major types.
        if (type in setOf(
                LunarFeatureType.PLAIN,
                LunarFeatureType.RILLE,
                LunarFeatureType.RIDGE,
                LunarFeatureType.DOME,
                LunarFeatureType.RAY,
                LunarFeatureType.REGION
            )
        ) {
            rank -= 20
        }
        // Matching is by substring, so "Langrenus Rays" loses 35 but "Bessel Ray" does not, since
        // it lacks the plural.
        if (surfaceFeatureTags.any { token -> name.contains(token, ignoreCase = true) }) {
            rank -= 35
        }

        return LunarFeature(
            name = name,
            selenographicLonDeg = lon,
            selenographicLatDeg = lat,
            type = type,
            diameterKm = diameter,
            descriptionResId = descriptionRes,
            lunar100Code = catalogId,
            overlayPriority = rank,
            aliases = aliases
        )
    }

    // Each rank noted below is traced through createFeature.
    val features: List<LunarFeature> = buildList {
        // Rank 432: 200 for the prominent name, 230 for L11, and 2 from 40 km (1.6 rounds up).
        add(
            createDefaultFeature(
                "Aristarchus",
                -47.4,
                23.7,
                LunarFeatureType.CRATER,
                diameter = 40.0,
                descriptionRes = R.string.lunar_desc_aristarchus,
                catalogId = "L11"
            )
        )
        // Rank 3: there is no code and no prominent name, so only the 87 km diameter counts.
        add(
            createDefaultFeature(
                "Atlas",
                44.4,
                46.7,
                LunarFeatureType.CRATER,
                diameter = 87.0,
                descriptionRes = R.string.lunar_desc_atlas
            )
        )
        // Rank 434: 200 for the name, 230 for L5 and 4 from 93 km.
        add(
            createDefaultFeature(
                "Copernicus",
                -20.1,
                9.7,
                LunarFeatureType.CRATER,
                diameter = 93.0,
                descriptionRes = R.string.lunar_desc_copernicus,
                catalogId = "L5"
            )
        )
        // Rank 170: the name is not prominent, so 165 for L21 plus 5 from 124 km (4.96 rounds up).
        add(
            createDefaultFeature(
                "Fracastorius",
                33.0,
                -21.2,
                LunarFeatureType.CRATER,
                diameter = 124.0,
                descriptionRes = R.string.lunar_desc_fracastorius,
                catalogId = "L21"
            )
        )
        // Rank 7, all from the 172 km diameter; the separate Grimaldi Basin entry below scores
        // 402.
        add(
            createDefaultFeature(
                "Grimaldi",
                -68.6,
                -5.2,
                LunarFeatureType.CRATER,
                diameter = 172.0,
                descriptionRes = R.string.lunar_desc_grimaldi
            )
        )
        add(
            createDefaultFeature(
                "Kepler",
                -38.0,
                8.1,
                LunarFeatureType.CRATER,
                diameter = 32.0,
                descriptionRes = R.string.lunar_desc_kepler
            )
        )
        add(
            createDefaultFeature(
                "Langrenus",
                61.0,
                -8.9,
                LunarFeatureType.CRATER,
                diameter = 132.0,
                descriptionRes = R.string.lunar_desc_langrenus
            )
        )
        // Rank 437: 200 for the name, 230 for L16 and 7 from 177 km.
        add(
            createDefaultFeature(
                "Petavius",
                60.4,
                -25.1,
                LunarFeatureType.CRATER,
                diameter = 177.0,
                descriptionRes = R.string.lunar_desc_petavius,
                catalogId = "L16"
            )
        )
        // Rank 204: 200 for the name and 4 from 101 km. Plato Craterlets later shares these
        // coordinates.
        add(
            createDefaultFeature(
                "Plato",
                -9.4,
                51.6,
                LunarFeatureType.CRATER,
                diameter = 101.0,
                descriptionRes = R.string.lunar_desc_plato
            )
        )
        // Rank 6: neither a major type nor a prominent name, so only the 153 km diameter counts.
        add(
            createDefaultFeature(
                "Ptolemaeus",
                -1.8,
                -9.2,
                LunarFeatureType.CRATER,
                diameter = 153.0,
                descriptionRes = R.string.lunar_desc_ptolemaeus
            )
        )
        // Rank 374: 200 for the name, 165 because L39 falls in the 21–40 band, and 9 from 227 km.
        add(
            createDefaultFeature(
                "Schickard",
                -54.6,
                -44.4,
                LunarFeatureType.CRATER,
                diameter = 227.0,
                descriptionRes = R.string.lunar_desc_schickard,
                catalogId = "L39"
            )
        )
        add(
            createDefaultFeature(
                "Theophilus",
                26.4,
                -11.4,
                LunarFeatureType.CRATER,
                diameter = 100.0,
                descriptionRes = R.string.lunar_desc_theophilus
            )
        )
        // Rank 433: 200 for the name, 230 for L6 and 3 from 85 km.
        add(
            createDefaultFeature(
                "Tycho",
                -11.1,
                -43.4,
                LunarFeatureType.CRATER,
                diameter = 85.0,
                descriptionRes = R.string.lunar_desc_tycho,
                catalogId = "L6"
            )
        )
        // Rank 439: 200 for the name, 230 for L9 and 9 from 225 km.
        add(
            createDefaultFeature(
                "Clavius",
                -14.1,
                -58.8,
                LunarFeatureType.CRATER,
                diameter = 225.0,
                descriptionRes = R.string.lunar_desc_clavius,
                catalogId = "L9"
            )
        )
        // Rank 368: 200 for the name, 165 for L27 and 3 from 83 km.
        add(
            createDefaultFeature(
                "Archimedes",
                -4.0,
                29.7,
                LunarFeatureType.CRATER,
                diameter = 83.0,
                descriptionRes = R.string.lunar_desc_archimedes,
                catalogId = "L27"
            )
        )
        add(
            createDefaultFeature(
                "Eratosthenes",
                -11.3,
                14.5,
                LunarFeatureType.CRATER,
                diameter = 58.0,
                descriptionRes = R.string.lunar_desc_eratosthenes
            )
        )
        // Rank 434: 200 for the name, 230 for L13 and 4 from 101 km.
        add(
            createDefaultFeature(
                "Gassendi",
                -40.1,
                -17.5,
                LunarFeatureType.CRATER,
                diameter = 101.0,
                descriptionRes = R.string.lunar_desc_gassendi,
                catalogId = "L13"
            )
        )
        add(
            createDefaultFeature(
                "Proclus",
                46.8,
                16.1,
                LunarFeatureType.CRATER,
                diameter = 28.0,
                descriptionRes = R.string.lunar_desc_proclus,
                catalogId = "L12"
            )
        )

        // Rank 672, the highest in the list: 220 as a mare, 200 for the name, 230 for L10 and 22
        // from 540 km.
        add(
            createDefaultFeature(
                "Mare Crisium",
                59.1,
                17.0,
                LunarFeatureType.MARE,
                diameter = 540.0,
                descriptionRes = R.string.lunar_desc_mare_crisium,
                catalogId = "L10"
            )
        )
        // Rank 447: 220 for the type, 200 for the name and 27 from 674 km.
        add(
            createDefaultFeature(
                "Mare Serenitatis",
                17.0,
                28.0,
                LunarFeatureType.MARE,
                diameter = 674.0,
                descriptionRes = R.string.lunar_desc_mare_serenitatis
            )
        )
        // Rank 420: type and name only, since no diameter is given.
        add(
            createDefaultFeature(
                "Mare Tranquillitatis",
                31.4,
                8.5,
                LunarFeatureType.MARE,
                descriptionRes = R.string.lunar_desc_mare_tranquillitatis
            )
        )
        // Rank 466: 220 for the type, 200 for the name and 46 from 1145 km.
        add(
            createDefaultFeature(
                "Mare Imbrium",
                -15.6,
                32.8,
                LunarFeatureType.MARE,
                diameter = 1145.0,
                descriptionRes = R.string.lunar_desc_mare_imbrium
            )
        )
        // Rank 220 from the type alone: the name is not prominent and there is no diameter.
        add(
            createDefaultFeature(
                "Mare Nubium",
                -16.6,
                -21.3,
                LunarFeatureType.MARE,
                descriptionRes = R.string.lunar_desc_mare_nubium
            )
        )
        // Rank 436: 220 for the type, 200 for the name and 16 from 389 km (15.56 rounds up).
        add(
            createDefaultFeature(
                "Mare Humorum",
                -38.6,
                -24.4,
                LunarFeatureType.MARE,
                diameter = 389.0,
                descriptionRes = R.string.lunar_desc_mare_humorum
            )
        )
        // Rank 520: 220 for OCEANUS, 200 for the name and 100 from 2500 km.
        add(
            createDefaultFeature(
                "Oceanus Procellarum",
                -57.4,
                18.4,
                LunarFeatureType.OCEANUS,
                diameter = 2500.0,
                descriptionRes = R.string.lunar_desc_oceanus_procellarum
            )
        )

        // Built with createFeature so it can carry an alias. Rank 433: 200 for the name, 230 for
        // L4 and 3 from 70 km.
        add(
            createFeature(
                "Montes Apenninus",
                -3.7,
                18.9,
                LunarFeatureType.MONS,
                diameter = 70.0,
                descriptionRes = R.string.lunar_desc_montes_apenninus,
                catalogId = "L4",
                aliases = listOf("Apennines")
            )
        )
        // Rank 437: VALLIS is not a major type, so the score is 200 for the name, 230 for L19 and
        // 7 from 165 km.
        add(
            createFeature(
                "Vallis Alpes",
                3.2,
                48.5,
                LunarFeatureType.VALLIS,
                diameter = 165.0,
                descriptionRes = R.string.lunar_desc_vallis_alpes,
                catalogId = "L19",
                aliases = listOf("Alpine Valley")
            )
        )
        add(
            createFeature(
                "Rupes Recta",
                -7.8,
                -21.8,
                LunarFeatureType.RUPES,
                diameter = 110.0,
                descriptionRes = R.string.lunar_desc_rupes_recta,
                catalogId = "L15",
                aliases = listOf("Straight Wall")
            )
        )
        // Rank 660: 220 for the type, 200 for the name, 230 for L14 and 10 from 260 km.
        add(
            createDefaultFeature(
                "Sinus Iridum",
                -31.5,
                44.1,
                LunarFeatureType.SINUS,
                diameter = 260.0,
                descriptionRes = R.string.lunar_desc_sinus_iridum,
                catalogId = "L14"
            )
        )

        // Rank 247: 230 for L7 and 17 from 425 km.
        add(createDefaultFeature("Altai Scarp", 22.6, -24.3, LunarFeatureType.RUPES, diameter = 425.0, descriptionRes = R.string.lunar_desc_l7_altai_scarp, catalogId = "L7"))
        // Rank 430: REGION earns 220 then loses 20, and L8 adds 230. The name is not an exact
        // prominent match, and there is no diameter.
        add(createDefaultFeature("Theophilus, Cyrillus, Catharina", 24.0, -13.2, LunarFeatureType.REGION, descriptionRes = R.string.lunar_desc_l8_theophilus_cyrillus_catharina, catalogId = "L8"))
        // Rank 216: 230 for L17 plus 6 from 160 km, minus 20 because it is typed RILLE.
        add(createDefaultFeature("Schröter's Valley", -50.8, 26.2, LunarFeatureType.RILLE, diameter = 160.0, descriptionRes = R.string.lunar_desc_l17_schroters_valley, catalogId = "L17"))
        // Rank 395: REGION 220 minus 20, plus 230 for L18, minus 35 for the "Dark Edges" tag.
        add(createDefaultFeature("Mare Serenitatis Dark Edges", 23.0, 17.8, LunarFeatureType.REGION, descriptionRes = R.string.lunar_desc_l18_mare_serenitatis_dark_edges, catalogId = "L18"))
        // Rank 234: 230 for L20, the last code in the top band, plus 4 from 95 km.
        add(createDefaultFeature("Posidonius", 29.9, 31.8, LunarFeatureType.CRATER, diameter = 95.0, descriptionRes = R.string.lunar_desc_l20_posidonius, catalogId = "L20"))
        // Rank 387: 220 for PLATEAU, 165 for L22 and 2 from 50 km.
        add(createDefaultFeature("Aristarchus Plateau", -51.0, 26.0, LunarFeatureType.PLATEAU, diameter = 50.0, descriptionRes = R.string.lunar_desc_l22_aristarchus_plateau, catalogId = "L22"))
        add(createDefaultFeature("Pico", -8.9, 45.7, LunarFeatureType.MONS, diameter = 25.0, descriptionRes = R.string.lunar_desc_l23_pico, catalogId = "L23"))
        // Rank 154: 165 for L24 plus 9 from 220 km, minus 20 for RILLE.
        add(createDefaultFeature("Hyginus Rille", 7.8, 7.4, LunarFeatureType.RILLE, diameter = 220.0, descriptionRes = R.string.lunar_desc_l24_hyginus_rille, catalogId = "L24"))
        // Rank 165: 11 km gives 0.44, which rounds down to 0, leaving only the L25 bonus.
        add(createDefaultFeature("Messier & Messier A", 47.6, -1.9, LunarFeatureType.CRATER, diameter = 11.0, descriptionRes = R.string.lunar_desc_l25_messier_messier_a, catalogId = "L25"))
        add(createDefaultFeature("Mare Frigoris", 1.4, 56.0, LunarFeatureType.MARE, diameter = 1600.0, descriptionRes = R.string.lunar_desc_l26_mare_frigoris, catalogId = "L26"))
        add(createDefaultFeature("Hipparchus", 4.8, -5.5, LunarFeatureType.CRATER, diameter = 150.0, descriptionRes = R.string.lunar_desc_l28_hipparchus, catalogId = "L28"))
        add(createDefaultFeature("Ariadaeus Rille", 14.0, 6.4, LunarFeatureType.RILLE, diameter = 300.0, descriptionRes = R.string.lunar_desc_l29_ariadaeus_rille, catalogId = "L29"))
        add(createDefaultFeature("Schiller", -39.0, -51.9, LunarFeatureType.CRATER, diameter = 180.0, descriptionRes = R.string.lunar_desc_l30_schiller, catalogId = "L30"))
        add(createDefaultFeature("Taruntius", 46.5, 5.6, LunarFeatureType.CRATER, diameter = 56.0, descriptionRes = R.string.lunar_desc_l31_taruntius, catalogId = "L31"))
        // Rank 145: 165 for L32, 0 from 6.5 km, minus 20 for DOME.
        add(createDefaultFeature("Arago Alpha & Beta", 21.4, 6.2, LunarFeatureType.DOME, diameter = 6.5, descriptionRes = R.string.lunar_desc_l32_arago_alpha_beta, catalogId = "L32"))
        add(createDefaultFeature("Serpentine Ridge", 25.3, 27.3, LunarFeatureType.RIDGE, diameter = 120.0, descriptionRes = R.string.lunar_desc_l33_serpentine_ridge, catalogId = "L33"))
        // Rank 391: 220 for LACUS, 165 for L34 and 6 from 145 km.
        add(createDefaultFeature("Lacus Mortis", 27.2, 45.0, LunarFeatureType.LACUS, diameter = 145.0, descriptionRes = R.string.lunar_desc_l34_lacus_mortis, catalogId = "L34"))
        add(createDefaultFeature("Triesnecker Rilles", 4.6, 4.3, LunarFeatureType.RILLE, diameter = 200.0, descriptionRes = R.string.lunar_desc_l35_triesnecker_rilles, catalogId = "L35"))
        // Rank 402: 220 for BASIN, 165 for L36 and 17 from 430 km.
        add(createDefaultFeature("Grimaldi Basin", -68.3, -5.5, LunarFeatureType.BASIN, diameter = 430.0, descriptionRes = R.string.lunar_desc_l36_grimaldi_basin, catalogId = "L36"))
        add(createDefaultFeature("Bailly", -69.1, -66.5, LunarFeatureType.CRATER, diameter = 303.0, descriptionRes = R.string.lunar_desc_l37_bailly, catalogId = "L37"))
        add(createDefaultFeature("Sabine and Ritter", 19.7, 1.7, LunarFeatureType.CRATER, diameter = 29.0, descriptionRes = R.string.lunar_desc_l38_sabine_and_ritter, catalogId = "L38"))
        add(createDefaultFeature("Janssen Rille", 39.3, -45.4, LunarFeatureType.RILLE, diameter = 140.0, descriptionRes = R.string.lunar_desc_l40_janssen_rille, catalogId = "L40"))
        // Rank 125: L41 opens the 41–60 band at 120, plus 25 from 630 km, minus 20 for RAY. No tag
        // matches the name.
        add(createDefaultFeature("Bessel Ray", 17.9, 21.8, LunarFeatureType.RAY, diameter = 630.0, descriptionRes = R.string.lunar_desc_l41_bessel_ray, catalogId = "L41"))
        // Rank 330: REGION 220 minus 20, plus 120 for L42 and 10 from 260 km.
        add(createDefaultFeature("Marius Hills", -54.0, 12.5, LunarFeatureType.REGION, diameter = 260.0, descriptionRes = R.string.lunar_desc_l42_marius_hills, catalogId = "L42"))
        add(createDefaultFeature("Wargentin", -60.2, -49.6, LunarFeatureType.CRATER, diameter = 84.0, descriptionRes = R.string.lunar_desc_l43_wargentin, catalogId = "L43"))
        add(createDefaultFeature("Mersenius", -49.2, -21.5, LunarFeatureType.CRATER, diameter = 84.0, descriptionRes = R.string.lunar_desc_l44_mersenius, catalogId = "L44"))
        add(createDefaultFeature("Maurolycus", 14.0, -42.0, LunarFeatureType.REGION, diameter = 115.0, descriptionRes = R.string.lunar_desc_l45_maurolycus, catalogId = "L45"))
        add(createDefaultFeature("Regiomontanus Central Peak", -0.6, -28.0, LunarFeatureType.MONS, diameter = 20.0, descriptionRes = R.string.lunar_desc_l46_regiomontanus_central_peak, catalogId = "L46"))
        // Rank 285: REGION 220 minus 20, plus 120 for L47 and 0 from 7 km, minus 35 for "Dark
        // Spots".
        add(createDefaultFeature("Alphonsus Dark Spots", -3.2, -13.7, LunarFeatureType.REGION, diameter = 7.0, descriptionRes = R.string.lunar_desc_l47_alphonsus_dark_spots, catalogId = "L47"))
        add(createDefaultFeature("Cauchy Region", 38.0, 10.5, LunarFeatureType.REGION, diameter = 75.0, descriptionRes = R.string.lunar_desc_l48_cauchy_region, catalogId = "L48"))
        add(createDefaultFeature("Gruithuisen Delta and Gamma", -40.0, 36.3, LunarFeatureType.DOME, diameter = 20.0, descriptionRes = R.string.lunar_desc_l49_gruithuisen_delta_and_gamma, catalogId = "L49"))
        // Rank 324: PLAIN is both major and penalised, so 220 minus 20, plus 120 for L50 and 4
        // from 90 km.
        add(createDefaultFeature("Cayley Plains", 15.1, 4.0, LunarFeatureType.PLAIN, diameter = 90.0, descriptionRes = R.string.lunar_desc_l50_cayley_plains, catalogId = "L50"))
        add(createDefaultFeature("Davy Crater Chain", -6.6, -11.1, LunarFeatureType.CRATER, diameter = 50.0, descriptionRes = R.string.lunar_desc_l51_davy_crater_chain, catalogId = "L51"))
        add(createDefaultFeature("Crüger", -66.8, -16.7, LunarFeatureType.CRATER, diameter = 45.0, descriptionRes = R.string.lunar_desc_l52_cruger, catalogId = "L52"))
        add(createDefaultFeature("Lamont", 23.7, 4.4, LunarFeatureType.BASIN, diameter = 40.0, descriptionRes = R.string.lunar_desc_l53_lamont, catalogId = "L53"))
        add(createDefaultFeature("Hippalus Rilles", -29.0, -24.5, LunarFeatureType.RILLE, diameter = 240.0, descriptionRes = R.string.lunar_desc_l54_hippalus_rilles, catalogId = "L54"))
        add(createDefaultFeature("Baco", 19.1, -51.0, LunarFeatureType.CRATER, diameter = 138.0, descriptionRes = R.string.lunar_desc_l55_baco, catalogId = "L55"))
        add(createDefaultFeature("Australe Basin", 84.5, -49.8, LunarFeatureType.BASIN, diameter = 880.0, descriptionRes = R.string.lunar_desc_l56_australe_basin, catalogId = "L56"))
        // Rank 343: SWIRL is major but not penalised, so 220, plus 120 for L57 and 3 from 70 km.
        add(createDefaultFeature("Reiner Gamma", -59.2, 7.7, LunarFeatureType.SWIRL, diameter = 70.0, descriptionRes = R.string.lunar_desc_l57_reiner_gamma, catalogId = "L57"))
        // Rank 140: VALLIS earns nothing, so the score is 120 for L58 plus 20 from 500 km.
        add(createDefaultFeature("Rheita Valley", 51.5, -42.5, LunarFeatureType.VALLIS, diameter = 500.0, descriptionRes = R.string.lunar_desc_l58_rheita_valley, catalogId = "L58"))
        add(createDefaultFeature("Schiller-Zucchius Basin", -45.0, -56.0, LunarFeatureType.BASIN, diameter = 300.0, descriptionRes = R.string.lunar_desc_l59_schiller_zucchius_basin, catalogId = "L59"))
        add(createDefaultFeature("Kies Pi", -24.2, -26.9, LunarFeatureType.DOME, diameter = 15.0, descriptionRes = R.string.lunar_desc_l60_kies_pi, catalogId = "L60"))
        // Rank 81: L61 opens the 61–80 band at 80, and 13 km gives 0.52, which rounds up to 1.
        add(createDefaultFeature("Mösting A", -5.2, -3.2, LunarFeatureType.CRATER, diameter = 13.0, descriptionRes = R.string.lunar_desc_l61_mosting_a, catalogId = "L61"))
        // Rank 63: 80 for L62 plus 3 from 70 km, minus 20 as a DOME.
        add(createDefaultFeature("Rümker", -58.1, 40.8, LunarFeatureType.DOME, diameter = 70.0, descriptionRes = R.string.lunar_desc_l62_rumker, catalogId = "L62"))
        // Rank 280: REGION 220 minus 20, plus 80 for L63, with no diameter.
        add(createDefaultFeature("Imbrium Sculpture", 12.0, 11.0, LunarFeatureType.REGION, descriptionRes = R.string.lunar_desc_l63_imbrium_sculpture, catalogId = "L63"))
        add(createDefaultFeature("Descartes", 15.7, -11.7, LunarFeatureType.REGION, diameter = 45.0, descriptionRes = R.string.lunar_desc_l64_descartes, catalogId = "L64"))
        add(createDefaultFeature("Hortensius Domes", -27.9, 7.6, LunarFeatureType.DOME, diameter = 9.5, descriptionRes = R.string.lunar_desc_l65_hortensius_domes, catalogId = "L65"))
        add(createDefaultFeature("Hadley Rille", 3.0, 25.0, LunarFeatureType.RILLE, descriptionRes = R.string.lunar_desc_l66_hadley_rille, catalogId = "L66"))
        add(createDefaultFeature("Fra Mauro Formation", -17.5, -3.6, LunarFeatureType.REGION, descriptionRes = R.string.lunar_desc_l67_fra_mauro_formation, catalogId = "L67"))
        add(createDefaultFeature("Flamsteed P", -44.0, -3.0, LunarFeatureType.CRATER, diameter = 9.5, descriptionRes = R.string.lunar_desc_l68_flamsteed_p, catalogId = "L68"))
        // Rank 45: 80 for L69 and 0 from 6 km, minus 35 because the name contains "Secondary".
        add(createDefaultFeature("Copernicus Secondary Craters", -19.1, 19.6, LunarFeatureType.CRATER, diameter = 6.0, descriptionRes = R.string.lunar_desc_l69_copernicus_secondary_craters, catalogId = "L69"))
        add(createDefaultFeature("Humboldtianum Basin", 80.0, 57.0, LunarFeatureType.BASIN, diameter = 650.0, descriptionRes = R.string.lunar_desc_l70_humboldtianum_basin, catalogId = "L70"))
        // Rank 284: REGION 220 minus 20, plus 80 for L71 and 4 from 90 km. "Dark Mantle" matches
        // none of the tags.
        add(createDefaultFeature("Sulpicius Gallus Dark Mantle", 11.6, 19.6, LunarFeatureType.REGION, diameter = 90.0, descriptionRes = R.string.lunar_desc_l71_sulpicius_gallus_dark_mantle, catalogId = "L71"))
        // Rank 48: same coordinates and diameter as Atlas, scored as 80 for L72 plus 3, minus 35
        // for "Dark-Halo".
        add(createDefaultFeature("Atlas Dark-Halo Craters", 44.4, 46.7, LunarFeatureType.CRATER, diameter = 87.0, descriptionRes = R.string.lunar_desc_l72_atlas_dark_halo_craters, catalogId = "L72"))
        add(createDefaultFeature("Smythii Basin", 87.0, -2.0, LunarFeatureType.BASIN, diameter = 440.0, descriptionRes = R.string.lunar_desc_l73_smythii_basin, catalogId = "L73"))
        add(createDefaultFeature("Copernicus H", -18.3, 6.9, LunarFeatureType.CRATER, diameter = 4.5, descriptionRes = R.string.lunar_desc_l74_copernicus_h, catalogId = "L74"))
        add(createDefaultFeature("Ptolemaeus B", -0.8, -8.0, LunarFeatureType.CRATER, diameter = 6.0, descriptionRes = R.string.lunar_desc_l75_ptolemaeus_b, catalogId = "L75"))
        add(createDefaultFeature("W. Bond", 3.7, 65.3, LunarFeatureType.CRATER, diameter = 165.0, descriptionRes = R.string.lunar_desc_l76_w_bond, catalogId = "L76"))
        add(createDefaultFeature("Sirsalis Rille", -61.7, -15.7, LunarFeatureType.RILLE, diameter = 425.0, descriptionRes = R.string.lunar_desc_l77_sirsalis_rille, catalogId = "L77"))
        add(createDefaultFeature("Lambert R", -20.6, 23.8, LunarFeatureType.CRATER, diameter = 25.0, descriptionRes = R.string.lunar_desc_l78_lambert_r, catalogId = "L78"))
        // Typed REGION, not SINUS, so rank 288: 220 minus 20, plus 80 for L79 and 8 from 200 km.
        add(createDefaultFeature("Sinus Aestuum", -3.5, 12.0, LunarFeatureType.REGION, diameter = 200.0, descriptionRes = R.string.lunar_desc_l79_sinus_aestuum, catalogId = "L79"))
        // Rank 336: 220 for BASIN, 80 for L80 (the last code in its band) and 36 from 900 km.
        add(createDefaultFeature("Orientale Basin", -95.0, -19.0, LunarFeatureType.BASIN, diameter = 900.0, descriptionRes = R.string.lunar_desc_l80_orientale_basin, catalogId = "L80"))
        // From L81 on, every code earns 45. Rank 46: 45 plus 1 from 13 km.
        add(createDefaultFeature("Hesiodus A", -17.0, -30.1, LunarFeatureType.CRATER, diameter = 13.0, descriptionRes = R.string.lunar_desc_l81_hesiodus_a, catalogId = "L81"))
        add(createDefaultFeature("Linné", 11.8, 27.7, LunarFeatureType.CRATER, diameter = 2.2, descriptionRes = R.string.lunar_desc_l82_linne, catalogId = "L82"))
        // Rank 10: 45 for L83 and 0 from 2.7 km, minus 35 for "Craterlets".
        add(createDefaultFeature("Plato Craterlets", -9.4, 51.6, LunarFeatureType.CRATER, diameter = 2.7, descriptionRes = R.string.lunar_desc_l83_plato_craterlets, catalogId = "L83"))
        add(createDefaultFeature("Pitatus", -13.5, -29.8, LunarFeatureType.CRATER, diameter = 97.0, descriptionRes = R.string.lunar_desc_l84_pitatus, catalogId = "L84"))
        // Rank 10: 45 for L85 plus 20 from 500 km, minus 20 for RAY and minus 35 for "Rays".
        add(createDefaultFeature("Langrenus Rays", 60.9, -8.9, LunarFeatureType.RAY, diameter = 500.0, descriptionRes = R.string.lunar_desc_l85_langrenus_rays, catalogId = "L85"))
        add(createDefaultFeature("Prinz Rilles", -43.0, 27.0, LunarFeatureType.RILLE, diameter = 50.0, descriptionRes = R.string.lunar_desc_l86_prinz_rilles, catalogId = "L86"))
        add(createDefaultFeature("Humboldt", 80.9, -27.0, LunarFeatureType.CRATER, diameter = 207.0, descriptionRes = R.string.lunar_desc_l87_humboldt, catalogId = "L87"))
        add(createDefaultFeature("Peary", 33.0, 88.6, LunarFeatureType.CRATER, diameter = 73.0, descriptionRes = R.string.lunar_desc_l88_peary, catalogId = "L88"))
        add(createDefaultFeature("Valentine Dome", 10.1, 30.5, LunarFeatureType.DOME, diameter = 35.0, descriptionRes = R.string.lunar_desc_l89_valentine_dome, catalogId = "L89"))
        add(createDefaultFeature("Armstrong, Aldrin and Collins", 23.7, 1.3, LunarFeatureType.CRATER, diameter = 3.5, descriptionRes = R.string.lunar_desc_l90_armstrong_aldrin_and_collins, catalogId = "L90"))
        add(createDefaultFeature("De Gasparis Rilles", -50.7, -25.9, LunarFeatureType.RILLE, diameter = 130.0, descriptionRes = R.string.lunar_desc_l91_de_gasparis_rilles, catalogId = "L91"))
        add(createDefaultFeature("Gyldén Valley", 0.7, -5.1, LunarFeatureType.VALLIS, diameter = 140.0, descriptionRes = R.string.lunar_desc_l92_gylden_valley, catalogId = "L92"))
        // Rank -6, the only negative one: 45 for L93 plus 4 from 90 km, minus 20 for RAY and minus
        // 35 for "Rays".
        add(createDefaultFeature("Dionysius Rays", 17.3, 2.8, LunarFeatureType.RAY, diameter = 90.0, descriptionRes = R.string.lunar_desc_l93_dionysius_rays, catalogId = "L93"))
        add(createDefaultFeature("Drygalski", -84.9, -79.3, LunarFeatureType.CRATER, diameter = 149.0, descriptionRes = R.string.lunar_desc_l94_drygalski, catalogId = "L94"))
        // Rank 393: 220 for BASIN, 45 for L95 and 128 from 3200 km.
        add(createDefaultFeature("Procellarum Basin", -15.0, 23.0, LunarFeatureType.BASIN, diameter = 3200.0, descriptionRes = R.string.lunar_desc_l95_procellarum_basin, catalogId = "L95"))
        add(createDefaultFeature("Leibnitz Mountains", 30.0, -85.0, LunarFeatureType.MONS, descriptionRes = R.string.lunar_desc_l96_leibnitz_mountains, catalogId = "L96"))
        add(createDefaultFeature("Inghirami Valley", -73.0, -44.0, LunarFeatureType.VALLIS, diameter = 120.0, descriptionRes = R.string.lunar_desc_l97_inghirami_valley, catalogId = "L97"))
        // Rank 245: REGION 220 minus 20, plus 45 for L98.
        add(createDefaultFeature("Imbrium Lava Flows", -22.0, 32.8, LunarFeatureType.REGION, descriptionRes = R.string.lunar_desc_l98_imbrium_lava_flows, catalogId = "L98"))
        add(createDefaultFeature("Ina", 5.3, 18.6, LunarFeatureType.CRATER, diameter = 3.0, descriptionRes = R.string.lunar_desc_l99_ina, catalogId = "L99"))
        // Rank 242: 220 for SWIRL, 45 for L100 and 12 from 300 km, minus 35 for "Swirls". "L100"
        // parses to 100 and falls in the last band.
        add(createDefaultFeature("Mare Marginis Swirls", 88.0, 18.5, LunarFeatureType.SWIRL, diameter = 300.0, descriptionRes = R.string.lunar_desc_l100_mare_marginis_swirls, catalogId = "L100"))
    }
}
