/*
 * Static description of one help entry: title and optional summary resource ids, a summary
 * fallback, a destination, search keywords and a score boost.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import androidx.annotation.StringRes
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntryKind

internal data class HelpEntryDefinition(
    val id: String,
    val kind: HelpEntryKind,
    @StringRes val titleRes: Int,
    @StringRes val summaryRes: Int? = null,
    val summaryFallback: SummaryFallback = SummaryFallback.SETTING,
    val destination: HelpDestination,
    val keywords: List<String> = emptyList(),
    val searchBoost: Int = 0
)
