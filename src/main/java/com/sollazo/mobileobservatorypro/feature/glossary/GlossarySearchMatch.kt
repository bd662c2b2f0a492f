/*
 * Holds one ranked glossary hit with its localized texts, tier and position.
 */
package com.sollazo.mobileobservatorypro.feature.glossary

data class GlossarySearchMatch(
    val term: GlossaryTerm,
    val displayTerm: String,
    val definition: String,
    val categoryLabel: String,
    val matchTier: Int,
    val matchIndex: Int
)
