package com.sollazo.mobileobservatorypro.feature.search.domain.model

/**
 * Which kind of name a search query matched: the object's name in the user's language, its name
 * in another language, or an alias.
 */
enum class SearchMatchKind {
    LocalizedCanonical,
    ForeignCanonical,
    Alias,
}
