/*
 * Kotlin function that maps a GlossarySearchResult to its term's getTermResId value.
 */
package com.sollazo.mobileobservatorypro.feature.glossary.presentation;

import kotlin.jvm.functions.Function1;

public final class GlossarySearchResultSelector implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        GlossarySearchResult glossarySearchResult = (GlossarySearchResult) o;
        // Throws NullPointerException on a null argument before getTerm runs.
        glossarySearchResult.getClass();
        return glossarySearchResult.getTerm().getTermResId();
    }
}
