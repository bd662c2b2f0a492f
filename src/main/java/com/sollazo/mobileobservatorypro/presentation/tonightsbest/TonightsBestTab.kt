package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R

/**
 * The pages of Tonight's best, in pager order. TonightsBestViewModel.buildTonightsBestObjects picks
 * each page's candidates and object kinds by ordinal: 1 the mixed best list, 2 the solar system,
 * 3 deep sky, 4 clusters (deep-sky types 0, 1, 11), 5 nebulae (2, 5, 10, 12), 6 galaxies
 * (3, 4, 6, 13), 7 constellations, 8 bright stars.
 */
enum class TonightsBestTab(@StringRes val titleRes: Int) {
    EVENTS(R.string.Events),
    BEST(R.string.premium_feature_tonights_best),
    SOLAR_SYSTEM(R.string.SolarSystem),
    DEEP_SKY(R.string.DeepSkyObjects),
    CLUSTERS(R.string.Clusters),
    NEBULAE(R.string.Nebulae),
    GALAXIES(R.string.Galaxies),
    CONSTELLATIONS(R.string.Constellations),
    STARS(R.string.BrightStars);

    companion object {
        /** The pager's pages; a page index maps to tabs[index]. */
        val tabs: List<TonightsBestTab> = entries
    }
}
