/*
 * Pairs a term with its match tier, position and displayed name, without its definition or
 * category.
 */
package com.sollazo.mobileobservatorypro.feature.glossary.presentation

import com.sollazo.mobileobservatorypro.feature.glossary.GlossaryTerm

internal data class GlossarySearchResult(
    val term: GlossaryTerm,
    val matchTier: Int,
    val matchIndex: Int,
    val displayTerm: String
)
