/*
 * Captures every argument of one ObjectDatabaseScreenKt.showDatabaseCategoryList call and repeats
 * that call each time it is invoked with a Composer. The category list is then composed again with
 * the same list, list state, counts, colours, filter, haptics, scope, click callback and modifier.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CategoryListLambda implements Function2 {
    public final List categories;
    public final LazyListState listState;
    public final Map countsByName;
    public final DatabaseScreenColors colors;
    public final String filter;
    public final HapticFeedback haptics;
    public final CoroutineScope scope;
    public final Function1 onClick;
    public final Modifier modifier;
    /**
     * Flag words kept apart from the data arguments. They are handed to showDatabaseCategoryList
     * after the Composer.
     */
    public final int changedBits1;
    public final int changedBits2;

    /**
     * Parameters arrive in the same order that invoke passes them to showDatabaseCategoryList,
     * ending with the two flag words.
     */
    public CategoryListLambda(List list, LazyListState lazyListState, Map map, DatabaseScreenColors databaseScreenColors, String str, HapticFeedback hapticFeedback, CoroutineScope coroutineScope, Function1 function1, Modifier modifier, int i, int i2) {
        this.categories = list;
        this.listState = lazyListState;
        this.countsByName = map;
        this.colors = databaseScreenColors;
        this.filter = str;
        this.haptics = hapticFeedback;
        this.scope = coroutineScope;
        this.onClick = function1;
        this.modifier = modifier;
        this.changedBits1 = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word changes. Its lowest bit is set before updateChangedFlags, so a
        // stored 0 becomes 1 and a stored 1 stays 1, while the second word goes through as stored.
        ObjectDatabaseScreenKt.showDatabaseCategoryList(this.categories, this.listState, this.countsByName, this.colors, this.filter, this.haptics, this.scope, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits1 | 1), this.changedBits2);
        return Unit.INSTANCE;
    }
}
