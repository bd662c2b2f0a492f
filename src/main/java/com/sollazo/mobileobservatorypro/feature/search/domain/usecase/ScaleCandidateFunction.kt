/*
 * Progress callback for one catalog: it rescales that catalog's progress value and forwards it
 * with the shared counter and catalog index.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import kotlin.jvm.internal.Ref
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgress

class ScaleCandidateFunction(
    val candidates: (SkyAreaSearchProgress) -> Unit,
    useCase: SkyAreaSearchUseCase,
    val counter: Ref.IntRef,
    val index: Int
) : Function1<Float, Unit> {
    /**
     * For example, 0.5 becomes 0.4 + 0.5 × 0.6 = 0.7, and 1.0 becomes 1.0.
     */
    override fun invoke(value: Float) {
        // Maps the catalog's own progress into the 0.4..1.0 range.
        SkyAreaSearchUseCaseInvoke3.reportCatalogProgress(
            candidates, counter, index, 0.4f + value * 0.6f
        )
    }
}
