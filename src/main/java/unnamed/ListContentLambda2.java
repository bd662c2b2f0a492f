/*
 * Restart callback that re-invokes one of five list composables with a captured List, a Function1
 * and a flag int. Kind 0 renders through MOCelestialCalendarCardKt.calendarWeekRow, kinds 1 to 3
 * through the chip composables in ObservingPlanGeneratorScreenKt, and any other kind through
 * SearchResultsChipsAlias.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda2 implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onItemClick;
    public final int flags;

    /**
     * The second parameter is the flag word and the third is the kind, so swapping the two ints
     * compiles but picks a different composable.
     */
    public ListContentLambda2(List list, int i, int i1, Function1 function) {
        this.kind = i1;
        this.items = list;
        this.onItemClick = function;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object valueObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Function1 onItemClick = this.onItemClick;
        List items = this.items;
        // Both arguments are cast before the switch, so every kind throws ClassCastException on a
        // wrong type. The Integer is not used, and flags pass through unchanged, without
        // updateChangedFlags.
        Composer composer = (Composer) composerObj;
        ((Integer) valueObj).getClass();
        switch (kind) {
            case 0: {
                MOCelestialCalendarCardKt.calendarWeekRow(items, onItemClick, composer, flags);
                return unit;
            }
            case 1: {
                ObservingPlanGeneratorScreenKt.SelectedItemsChips(items, onItemClick, composer, flags);
                return unit;
            }
            case 2: {
                ObservingPlanGeneratorScreenKt.SuggestedItemsChips(items, onItemClick, composer, flags);
                return unit;
            }
            case 3: {
                ObservingPlanGeneratorScreenKt.SearchResultsChipsEntry(items, onItemClick, composer, flags);
                return unit;
            }
            default: {
                ObservingPlanGeneratorScreenKt.SearchResultsChipsAlias(items, onItemClick, composer, flags);
                return unit;
            }
        }
    }
}
