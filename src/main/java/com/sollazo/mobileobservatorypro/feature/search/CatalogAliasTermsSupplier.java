/*
 * Supplies an alias's search terms on demand and computes them again on every invoke call.
 */
package com.sollazo.mobileobservatorypro.feature.search;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class CatalogAliasTermsSupplier implements Function0 {
    public final CatalogAlias alias;

    public CatalogAliasTermsSupplier(CatalogAlias catalogAlias) {
        this.alias = catalogAlias;
    }

    @Override
    public final Object invoke() {
        CatalogAlias catalogAlias = this.alias;
        // plus builds a new set and leaves prefixes unchanged; a normalized name that is already
        // among the prefixes adds nothing.
        return SetsKt.plus(catalogAlias.prefixes, SearchQuerySupportKt.normalizeForSearch(catalogAlias.canonicalName));
    }
}
