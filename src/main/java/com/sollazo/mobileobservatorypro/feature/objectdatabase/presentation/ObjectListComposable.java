/*
 * Stores the arguments of one ObjectDatabaseScreenKt.showDatabaseCategoryGrid call and repeats
 * that call each time it is invoked with a Composer. The same categories, counts, colours, title,
 * haptics, click callback, modifier and flag words are used on every call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObjectListComposable implements Function2 {
    public final List categories;
    public final Map countsByName;
    public final DatabaseScreenColors colors;
    public final String title;
    public final HapticFeedback haptics;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changedBits1;
    /**
     * The first flag word is adjusted on each call, while this second word is forwarded as stored.
     */
    public final int changedBits2;

    /**
     * Parameter order matches the order in which invoke passes the values to
     * showDatabaseCategoryGrid.
     */
    public ObjectListComposable(List list, Map map, DatabaseScreenColors databaseScreenColors, String str, HapticFeedback hapticFeedback, Function1 function1, Modifier modifier, int i, int i2) {
        this.categories = list;
        this.countsByName = map;
        this.colors = databaseScreenColors;
        this.title = str;
        this.haptics = hapticFeedback;
        this.onClick = function1;
        this.modifier = modifier;
        this.changedBits1 = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the first flag word is set before updateChangedFlags. For example, 6
        // becomes 7.
        ObjectDatabaseScreenKt.showDatabaseCategoryGrid(this.categories, this.countsByName, this.colors, this.title, this.haptics, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits1 | 1), this.changedBits2);
        return Unit.INSTANCE;
    }
}
