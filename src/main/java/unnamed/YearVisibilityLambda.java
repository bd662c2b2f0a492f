/*
 * Repeats one of two composables from a fixed set of fields. The List constructor sets branch 0,
 * which calls ObjectListItems. The YearVisibilityBarData constructor sets branch 1, and any value
 * other than 0 calls YearVisibilityCanvas. The single payload slot holds either the list or the
 * bar data, and invoke casts it back by branch. Both targets get selectedIndex, changed, modifier
 * and the two masks in the same positions; payload goes second for the list and first for the
 * canvas.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.YearVisibilityCanvasKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YearVisibilityLambda implements Function2 {
    public final int branch;
    public final int selectedIndex;
    /**
     * Typed Object so that one field serves both branches; a value of the wrong type fails the
     * cast in invoke.
     */
    public final Object payload;
    public final int changed;
    public final Modifier modifier;
    public final int changed1;
    public final int changed2;

    public YearVisibilityLambda(int selectedIndex, List list, int changed, Modifier modifier, int changed1, int changed2) {
        this.branch = 0;
        this.selectedIndex = selectedIndex;
        this.payload = list;
        this.changed = changed;
        this.modifier = modifier;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * The argument order differs from the list constructor: the bar data comes before
     * selectedIndex.
     */
    public YearVisibilityLambda(YearVisibilityBarData yearVisibilityBarData, int selectedIndex, int changed, Modifier modifier, int changed1, int changed2) {
        this.branch = 1;
        this.payload = yearVisibilityBarData;
        this.selectedIndex = selectedIndex;
        this.changed = changed;
        this.modifier = modifier;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (branch) {
            case 0: {
                List list = (List) payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed1 gets its low bit set and goes through updateChangedFlags; changed and
                // changed2 are passed as captured. changed goes positionally before modifier.
                ObjectListScreenKt.ObjectListItems(this.selectedIndex, list, this.changed, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1), this.changed2);
                return unit;
            }
            default: {
                YearVisibilityBarData yearVisibilityBarData = (YearVisibilityBarData) payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here the incoming Int is unboxed with intValue rather than getClass. Either way,
                // only whether it is a non-null Integer matters.
                YearVisibilityCanvasKt.YearVisibilityCanvas(yearVisibilityBarData, this.selectedIndex, this.changed, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1), this.changed2);
                return unit;
            }
        }
    }
}
