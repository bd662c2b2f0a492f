/*
 * Waits for the minor-planet version flow to settle past Loading and returns the first settled
 * result.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.first

private suspend fun DownloadsViewModel.fetchMinorPlanetVersionResult(): RequestResult<DbVersionDto> {
    // Collection ends at that match; a flow that completes with only Loading values makes first
    // throw NoSuchElementException.
    return minorPlanetsApiRepository.getVersion().first {
        it !is RequestResult.Loading
    }
}
