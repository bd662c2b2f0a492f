/*
 * One alias as shown to the user, with its locale tag, match kind, and the normalized spellings
 * that queries are compared against.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.feature.search.domain.model.SearchMatchKind

data class SearchAliasField(
    val displayValue: String,
    val localeTag: String,
    val matchKind: SearchMatchKind,
    val normalizedVariants: List<String>,
)
