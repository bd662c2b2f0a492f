/*
 * Stores the arguments of one ObjectDatabaseScreenKt.showCategoryTile call and repeats that call
 * each time it is invoked with a Composer. The same category, colours, expanded state, click
 * callback, modifier and flag words are reused on every call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CategoryToggleLambda implements Function2 {
    public final DatabaseCategory category;
    public final DatabaseScreenColors colors;
    /**
     * Passed straight through to showCategoryTile; nothing in this class reads it.
     */
    public final boolean expanded;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The first flag word is changed on each call and the second is not.
     */
    public final int changedBits1;
    public final int changedBits2;

    public CategoryToggleLambda(DatabaseCategory databaseCategory, DatabaseScreenColors databaseScreenColors, boolean z, Function0 function0, Modifier modifier, int i, int i2) {
        this.category = databaseCategory;
        this.colors = databaseScreenColors;
        this.expanded = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedBits1 = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first flag word gets its lowest bit set before updateChangedFlags. For example, 2
        // becomes 3, while the second word is passed unchanged.
        ObjectDatabaseScreenKt.showCategoryTile(this.category, this.colors, this.expanded, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits1 | 1), this.changedBits2);
        return Unit.INSTANCE;
    }
}
