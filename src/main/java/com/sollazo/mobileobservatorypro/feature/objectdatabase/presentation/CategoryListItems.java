/*
 * Fills a LazyListScope with one row per entry of a category list. It stores the list, the count
 * map, colours, haptics, a coroutine scope, the list state, a click callback and a filter string.
 * invoke builds key, content-type and item-content functions over the same list and registers them
 * with one items call. Only the item content receives the scope and the list state, along with the
 * rest of the stored values.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import unnamed.DispatchFunction;

public final class CategoryListItems implements Function1 {
    public final String filter;
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final DatabaseScreenColors colors;
    public final Function1 onClick;
    public final HapticFeedback haptics;
    public final List categories;
    public final Map countsByName;

    /**
     * The scope and list state sit between haptics and the click callback in the parameter list,
     * and the filter string comes last. Swapping two same-typed arguments would not be caught at
     * compile time.
     */
    public CategoryListItems(List list, Map map, DatabaseScreenColors databaseScreenColors, HapticFeedback hapticFeedback, CoroutineScope coroutineScope, LazyListState lazyListState, Function1 function1, String str) {
        this.categories = list;
        this.countsByName = map;
        this.colors = databaseScreenColors;
        this.haptics = hapticFeedback;
        this.scope = coroutineScope;
        this.listState = lazyListState;
        this.onClick = function1;
        this.filter = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        DispatchFunction itemKey = new DispatchFunction(2);
        List list = this.categories;
        // The size is captured once per invoke. A list of size 0 adds no rows and never runs the
        // item content.
        int size = list.size();
        ObjectDatabaseScreenKt$DatabaseCategoryList$lambda$0$0$$inlined$itemsIndexed$default$1 keyFunction = new ObjectDatabaseScreenKt$DatabaseCategoryList$lambda$0$0$$inlined$itemsIndexed$default$1(itemKey, list);
        ObjectDatabaseScreenKt$DatabaseCategoryList$lambda$0$0$$inlined$itemsIndexed$default$2 contentTypeFunction = new ObjectDatabaseScreenKt$DatabaseCategoryList$lambda$0$0$$inlined$itemsIndexed$default$2(list);
        // The item content gets all eight stored values in the constructor's order. This lets each
        // row use the list state and scope, which the key and content-type functions never see.
        ObjectDatabaseScreenKt$DatabaseCategoryList$lambda$0$0$$inlined$itemsIndexed$default$3 itemContent = new ObjectDatabaseScreenKt$DatabaseCategoryList$lambda$0$0$$inlined$itemsIndexed$default$3(list, this.countsByName, this.colors, this.haptics, this.scope, this.listState, this.onClick, this.filter);
        // LazyListScope.items takes the count, key, content type and item content in that order.
        // This call has no span slot, unlike the staggered-grid call.
        lazyListScope.items(size, keyFunction, contentTypeFunction, new ComposableLambdaImpl(2039820996, true, itemContent));
        return Unit.INSTANCE;
    }
}
