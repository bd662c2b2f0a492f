/*
 * Holds one searchable asterism name, tagged with a locale and a kind.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class AsterismSearchTerm(
    val value: String,
    val localeTag: String,
    val kind: AsterismSearchTermKind,
)
