package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

/** Adds the Sun, the Moon and the planets at the date and place the app shows (no bounds applied here). */
internal suspend fun SkyAreaSearchUseCase.searchSolarSystemCandidates(results: MutableList<CelestialObject>) {
    results.addAll(searchRepository.getSolarSystemObjects(false))
}
