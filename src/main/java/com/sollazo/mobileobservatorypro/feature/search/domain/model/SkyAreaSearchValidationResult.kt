/*
 * Outcome of validate: either the built search criteria or the single error that stopped
 * validation.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

sealed interface SkyAreaSearchValidationResult {
    data class Valid(val criteria: SkyAreaSearchCriteria) : SkyAreaSearchValidationResult
    data class Invalid(val error: SkyAreaSearchValidationError) : SkyAreaSearchValidationResult
}
