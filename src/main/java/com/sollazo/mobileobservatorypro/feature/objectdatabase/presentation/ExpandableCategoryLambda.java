/*
 * Repeats one of two ObjectDatabaseScreenKt composables for an expandable category:
 * showExpandableCategoryCard, which takes a list, or showExpandableCategoryTile, which takes a
 * modifier. Each of the two constructors fixes the kind and stores its differing argument in one
 * shared Object field. invoke casts that field back by kind, then forwards the category, expanded
 * state, colours, two callbacks, title and flag words.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableCategoryLambda implements Function2 {
    public final DatabaseCategory.ExpandableCategory category;
    public final boolean expanded;
    public final DatabaseScreenColors colors;
    public final Function1 onToggle;
    public final Function1 onSelect;
    public final String title;
    /**
     * Holds a List when kind is 0 and a Modifier when kind is 1. invoke casts by kind, so the
     * value stored here and the kind must stay in step or the cast throws ClassCastException.
     */
    public final Object listOrModifier;
    public final int changedBits1;
    public final int changedBits2;
    /**
     * Set only by the constructors: 0 for the list form and 1 for the modifier form.
     */
    public final int kind;

    /**
     * The list form. The List parameter comes before the title String and is stored in
     * listOrModifier.
     */
    public ExpandableCategoryLambda(DatabaseCategory.ExpandableCategory expandableCategory, boolean z, DatabaseScreenColors databaseScreenColors, Function1 function1, Function1 function12, List list, String str, int i, int i2) {
        this.kind = 0;
        this.category = expandableCategory;
        this.expanded = z;
        this.colors = databaseScreenColors;
        this.onToggle = function1;
        this.onSelect = function12;
        this.listOrModifier = list;
        this.title = str;
        this.changedBits1 = i;
        this.changedBits2 = i2;
    }

    /**
     * The modifier form. The title String comes before the Modifier, and the two overloads differ
     * only in the types and order of these two parameters.
     */
    public ExpandableCategoryLambda(DatabaseCategory.ExpandableCategory expandableCategory, boolean z, DatabaseScreenColors databaseScreenColors, Function1 function1, Function1 function12, String str, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.category = expandableCategory;
        this.expanded = z;
        this.colors = databaseScreenColors;
        this.onToggle = function1;
        this.onSelect = function12;
        this.title = str;
        this.listOrModifier = modifier;
        this.changedBits1 = i;
        this.changedBits2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.listOrModifier;
        // Any kind other than 0 takes the default branch, which treats the stored object as a
        // Modifier.
        switch (i) {
            case 0:
                List list = (List) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The List is passed before the title here, matching the list constructor. The
                // first flag word gets its lowest bit set before updateChangedFlags, and the
                // second word is passed unchanged.
                ObjectDatabaseScreenKt.showExpandableCategoryCard(this.category, this.expanded, this.colors, this.onToggle, this.onSelect, list, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits1 | 1), this.changedBits2);
                return unit;
            default:
                Modifier modifier = (Modifier) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The title is passed before the Modifier here, matching the modifier constructor.
                ObjectDatabaseScreenKt.showExpandableCategoryTile(this.category, this.expanded, this.colors, this.onToggle, this.onSelect, this.title, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits1 | 1), this.changedBits2);
                return unit;
        }
    }
}
