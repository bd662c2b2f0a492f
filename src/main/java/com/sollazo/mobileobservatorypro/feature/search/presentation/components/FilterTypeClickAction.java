/*
 * Click handler that, when invoked, passes the objectType of the captured filter to the onSelect
 * callback and returns Unit.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterTypeClickAction implements Function0 {
    public final CelestialFilterUiModel filter;
    public final Function1 onSelect;

    public FilterTypeClickAction(Function1 onSelect, CelestialFilterUiModel filter) {
        this.onSelect = onSelect;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        // Reads objectType at click time, not at construction, so a change to that field on the
        // same filter object is seen by later clicks.
        this.onSelect.invoke(this.filter.objectType);
        return Unit.INSTANCE;
    }
}
