/*
 * Pairs a canonical name with its set of prefixes, plus a lazily computed value.
 */
package com.sollazo.mobileobservatorypro.feature.search

private data class CatalogAlias(
    val canonicalName: String,
    val prefixes: Set<String>,
) {
    private val deferredKeys = lazy(initializer = CatalogAliasTermsSupplier(this))
}
