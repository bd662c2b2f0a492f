/*
 * Holds a help entry together with an integer search boost and normalized title, keyword,
 * full-text and term values.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry

private data class SearchableHelpEntry(
    val entry: HelpEntry,
    val searchBoost: Int,
    val normalizedTitle: String,
    val normalizedKeywords: String,
    val normalizedSearchText: String,
    val normalizedTerms: List<String>
)
