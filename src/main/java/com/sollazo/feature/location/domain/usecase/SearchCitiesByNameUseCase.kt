package com.sollazo.feature.location.domain.usecase

import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.repository.LocationRepository

import java.util.Locale

import javax.inject.Inject

class SearchCitiesByNameUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {
    suspend fun search(
        query: String,
        limit: Int = 20,
        languageTag: String = Locale.getDefault().toLanguageTag(),
        countryCode: String? = null
    ): LocationSearchResult {
        val trimmed = query.trim()
        // Queries shorter than two characters after trimming never reach the repository. For
        // example, " a " becomes "a" and returns an empty Success.
        if (trimmed.length < 2) {
            return LocationSearchResult.Success(locations = emptyList(), catalogVersion = "")
        }

        return locationRepository.searchCitiesByName(
            query = trimmed,
            languageTag = languageTag,
            countryCode = countryCode,
            limit = limit
        )
    }
}
