package com.sollazo.mobileobservatorypro.astronomy

/**
 * How a search name of an asterism relates to it (DataBaseAsterismHelper reads the kind column:
 * "transliteration", "alternate", anything else a regional alias; the canonical name in another
 * language is ForeignCanonical).
 */
enum class AsterismSearchTermKind {
    ForeignCanonical,
    Transliteration,
    AlternateName,
    RegionalAlias
}
