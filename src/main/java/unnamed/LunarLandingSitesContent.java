/*
 * Forwards composable content for the lunar landing sites card to LunarLandingSitesCardKt,
 * together with the captured scroll state, item list, expansion flag, context, three dimensions
 * and three mutable states. kind 0 renders content inside a BoxWithConstraintsScope, and any other
 * kind renders column content. Both branches receive the same captured values in the same order,
 * so the two layouts share the selected site, name and coordinate states. Any write one layout
 * makes to those states is seen by the other.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class LunarLandingSitesContent implements Function3 {
    /**
     * 0 selects the BoxWithConstraints layout and any other value the column layout, and the first
     * invoke argument is cast to the matching scope.
     */
    public final int kind;
    public final ScrollState scrollState;
    public final List items;
    public final boolean expanded;
    public final Context context;
    public final float padding;
    public final float spacing;
    public final float cardPadding;
    /**
     * These three states are passed to either content function, so their contents persist across
     * recompositions of this lambda.
     */
    public final MutableState selectedSite;
    public final MutableState nameState;
    public final MutableState coordsState;

    public LunarLandingSitesContent(ScrollState scrollState, List items, boolean expanded, Context context, float padding, float spacing, float cardPadding, MutableState selectedSite, MutableState nameState, MutableState coordsState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.items = items;
        this.expanded = expanded;
        this.context = context;
        this.padding = padding;
        this.spacing = spacing;
        this.cardPadding = cardPadding;
        this.selectedSite = selectedSite;
        this.nameState = nameState;
        this.coordsState = coordsState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // The scope, composer and unboxed changed flags are appended after the captured
                // values; a wrongly typed scope throws ClassCastException here.
                return LunarLandingSitesCardKt.boxWithConstraintsContent(this.scrollState, this.items, this.expanded, this.context, this.padding, this.spacing, this.cardPadding, this.selectedSite, this.nameState, this.coordsState, (BoxWithConstraintsScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LunarLandingSitesCardKt.columnContent(this.scrollState, this.items, this.expanded, this.context, this.padding, this.spacing, this.cardPadding, this.selectedSite, this.nameState, this.coordsState, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
