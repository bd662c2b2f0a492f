/*
 * Pairs a plan's title, description and item list with its generation criteria.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

data class GeneratedObservingPlanDraft(
    val criteria: ObservingPlanGenerationCriteria,
    val title: String,
    val description: String,
    val items: List<GeneratedObservingPlanItem>,
)
