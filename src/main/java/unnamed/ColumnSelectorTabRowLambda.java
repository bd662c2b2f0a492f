/*
 * Re-runs one of four list-selection composables with the items, selected index, select callback
 * and modifier captured at construction, using the Composer passed to invoke. The caseSelector
 * field picks the target, and the two stored masks are forwarded to it as its change-flag
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.ColumnConfigurationSelectorKt;
import com.sollazo.designsystem.component.MOTabRowKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Takes a Composer and an Integer, which it only type-checks, and returns Unit.INSTANCE from every
 * case.
 */
public final class ColumnSelectorTabRowLambda implements Function2 {
    public final int changedMask;
    public final int changedMask2;
    public final int caseSelector;
    public final List items;
    public final Function1 onSelect;
    public final int selectedIndex;
    public final Modifier modifier;

    /**
     * Takes the list before the index, the order the two column selector calls use; the stored
     * fields are the same whichever constructor builds the object.
     */
    public ColumnSelectorTabRowLambda(List items, int selectedIndex, Function1 onSelect, Modifier modifier, int changedMask, int changedMask2, int caseSelector) {
        this.caseSelector = caseSelector;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedMask = changedMask;
        this.changedMask2 = changedMask2;
    }

    /**
     * Same fields as the other constructor, with the index taken first, the order the two tab row
     * calls use.
     */
    public ColumnSelectorTabRowLambda(int selectedIndex, List items, Function1 onSelect, Modifier modifier, int changedMask, int changedMask2, int caseSelector) {
        this.caseSelector = caseSelector;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedMask = changedMask;
        this.changedMask2 = changedMask2;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // 0 selects ColumnConfigurationSelector, 1 the compact variant, 2 the scrollable tab row,
        // and any other value, negative ones included, falls through to MOTabRow.
        switch (this.caseSelector) {
            case 0: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Sets the lowest bit of the stored mask before updateChangedFlags rewrites it,
                // while changedMask2 goes through unchanged; for a stored mask of 6 the value
                // handed on is updateChangedFlags(7).
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
                ColumnConfigurationSelectorKt.ColumnConfigurationSelector(this.items, this.selectedIndex, this.onSelect, this.modifier, composer, updatedFlags, this.changedMask2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
                ColumnConfigurationSelectorKt.CompactColumnConfigurationSelector(this.items, this.selectedIndex, this.onSelect, this.modifier, composer, updatedFlags, this.changedMask2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
                MOTabRowKt.MOScrollableTabRow(this.selectedIndex, this.items, this.onSelect, this.modifier, composer, updatedFlags, this.changedMask2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
                MOTabRowKt.MOTabRow(this.selectedIndex, this.items, this.onSelect, this.modifier, composer, updatedFlags, this.changedMask2);
                return Unit.INSTANCE;
            }
        }
    }
}
