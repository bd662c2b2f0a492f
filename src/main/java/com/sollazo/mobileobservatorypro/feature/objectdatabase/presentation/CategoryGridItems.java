/*
 * Fills a LazyStaggeredGridScope with one grid item per entry of a category list. The constructor
 * only stores the list, the count map, colours, haptics, the click callback and a filter string.
 * invoke builds a key function, a content-type function and an item-content function over that one
 * list, then registers all three in a single items call, so keys, content types and item bodies
 * all index the same list.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.DispatchFunction;

public final class CategoryGridItems implements Function1 {
    public final String filter;
    public final DatabaseScreenColors colors;
    public final HapticFeedback haptics;
    public final Function1 onCategoryClick;
    public final Map countsByName;
    public final List categories;

    /**
     * Parameter order differs from field order. The list and map come first and the filter string
     * comes last, so callers must pass them in that order.
     */
    public CategoryGridItems(List list, Map map, DatabaseScreenColors databaseScreenColors, HapticFeedback hapticFeedback, Function1 function1, String str) {
        this.categories = list;
        this.countsByName = map;
        this.colors = databaseScreenColors;
        this.haptics = hapticFeedback;
        this.onCategoryClick = function1;
        this.filter = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyStaggeredGridScope LazyVerticalStaggeredGrid = (LazyStaggeredGridScope) obj;
        DispatchFunction itemKey = new DispatchFunction(1);
        List list = this.categories;
        // The size is read once, here. items then addresses positions 0 to size-1, so an empty
        // list registers no items and the item content is never run.
        int size = list.size();
        ObjectDatabaseScreenKt$DatabaseCategoryGrid$lambda$0$0$$inlined$itemsIndexed$default$1 keyFunction = new ObjectDatabaseScreenKt$DatabaseCategoryGrid$lambda$0$0$$inlined$itemsIndexed$default$1(itemKey, list);
        ObjectDatabaseScreenKt$DatabaseCategoryGrid$lambda$0$0$$inlined$itemsIndexed$default$2 contentTypeFunction = new ObjectDatabaseScreenKt$DatabaseCategoryGrid$lambda$0$0$$inlined$itemsIndexed$default$2(list);
        // The item content receives the list and every other stored value. The key function gets
        // only itemKey and the list, and the content-type function gets only the list.
        ObjectDatabaseScreenKt$DatabaseCategoryGrid$lambda$0$0$$inlined$itemsIndexed$default$4 itemContent = new ObjectDatabaseScreenKt$DatabaseCategoryGrid$lambda$0$0$$inlined$itemsIndexed$default$4(list, this.countsByName, this.colors, this.haptics, this.onCategoryClick, this.filter);
        // The null fills the span slot, so no span function is given. The content is wrapped in
        // ComposableLambdaImpl with a fixed integer and tracking set to true.
        LazyVerticalStaggeredGrid.items(size, keyFunction, contentTypeFunction, null, new ComposableLambdaImpl(-1466459515, true, itemContent));
        return Unit.INSTANCE;
    }
}
