/*
 * Holds the arguments of one ObjectDatabaseScreenKt.showCategoryTileHeader call and repeats that
 * call each time it is invoked with a Composer. The header is then composed again with the same
 * category, colours, content, modifier and flag words.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryHeaderLambda implements Function2 {
    public final DatabaseCategory category;
    public final DatabaseScreenColors colors;
    public final Function2 content;
    public final Modifier modifier;
    /**
     * Two flag words forwarded to showCategoryTileHeader. Only the first one is adjusted before
     * the call.
     */
    public final int changedBits1;
    public final int changedBits2;

    public CategoryHeaderLambda(DatabaseCategory databaseCategory, DatabaseScreenColors databaseScreenColors, Function2 function2, Modifier modifier, int i, int i2) {
        this.category = databaseCategory;
        this.colors = databaseScreenColors;
        this.content = function2;
        this.modifier = modifier;
        this.changedBits1 = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the first word is set and the result goes through updateChangedFlags.
        // For example, a stored 4 becomes 5 before that step, while the second word is passed
        // unchanged.
        ObjectDatabaseScreenKt.showCategoryTileHeader(this.category, this.colors, this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits1 | 1), this.changedBits2);
        return Unit.INSTANCE;
    }
}
