/*
 * Click action for one map-style menu item. It reports its captured style through onStyleSelected,
 * then passes false to onExpandedChange.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapStyleSelectAction implements Function0 {
    public final LocationPickerMapStyle style;
    public final Function1 onStyleSelected;
    public final Function1 onExpandedChange;

    public MapStyleSelectAction(LocationPickerMapStyle locationPickerMapStyle, Function1 onStyleSelected, Function1 onExpandedChange) {
        this.style = locationPickerMapStyle;
        this.onStyleSelected = onStyleSelected;
        this.onExpandedChange = onExpandedChange;
    }

    @Override
    public final Object invoke() {
        // The style is reported before the expansion callback runs, so the selection is delivered
        // even if the false value removes this item.
        this.onStyleSelected.invoke(this.style);
        this.onExpandedChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
