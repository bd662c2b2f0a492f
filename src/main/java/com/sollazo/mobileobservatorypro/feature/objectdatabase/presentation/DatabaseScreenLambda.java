/*
 * Repeats one of three ObjectDatabaseScreenKt tile composables with a stored category, colours,
 * expanded flag and click callback. Which one is called depends on a kind number fixed at
 * construction. All three take the same argument list, so one class serves them all, and only a
 * single flag word is kept.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatabaseScreenLambda implements Function2 {
    public final DatabaseCategory category;
    public final DatabaseScreenColors colors;
    public final boolean expanded;
    public final Function0 onClick;
    public final int changedBits;
    /**
     * Selects the composable. Values 0 and 1 each have their own case, and any other value falls
     * to the default case.
     */
    public final int kind;

    /**
     * The fifth argument is the flag word and the sixth is the kind. Both are int, so swapping
     * them compiles but calls the wrong composable or passes wrong flags.
     */
    public DatabaseScreenLambda(DatabaseCategory databaseCategory, DatabaseScreenColors databaseScreenColors, boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.category = databaseCategory;
        this.colors = databaseScreenColors;
        this.expanded = z;
        this.onClick = function0;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Example: with kind 2 or -1, control reaches the default case and calls
        // showSimpleCategoryCard.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch sets the lowest bit of the single flag word before
                // updateChangedFlags, so a stored 0 becomes 1 in all three cases.
                ObjectDatabaseScreenKt.showCategoryTileSubItem(this.category, this.colors, this.expanded, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ObjectDatabaseScreenKt.showSubCategoryItem(this.category, this.colors, this.expanded, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ObjectDatabaseScreenKt.showSimpleCategoryCard(this.category, this.colors, this.expanded, this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return unit;
        }
    }
}
