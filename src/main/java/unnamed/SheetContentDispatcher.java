/*
 * Takes a Composer and an Integer and forwards to one of three composable targets, chosen by
 * classId. The constructor that is called fixes classId: (int, List, Function1, Function0) gives
 * 0, (List, Function1, Function0, int) gives 1, and (List, Function0, Function1, int) gives 2.
 * Argument order alone therefore selects the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.selection.MOSelectionActionsBottomSheetKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ObjectPathSelectionDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentDispatcher implements Function2 {
    public final int classId;
    public final int changed;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    public SheetContentDispatcher(int changed, List items, Function1 onSelect, Function0 onDismiss) {
        this.classId = 0;
        this.changed = changed;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        Function0 function0 = this.onDismiss;
        int flags = this.changed;
        List list = this.items;
        Function1 function1 = this.onSelect;
        // Id 0 passes the unboxed Integer on to selectionActionsContent and returns whatever that
        // returns; the other two ids return Unit.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return MOSelectionActionsBottomSheetKt.selectionActionsContent(flags, list, function1, function0, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is forced into the flags before updateChangedFlags, so a stored value of 4
                // becomes 5.
                ObjectPathSelectionDialogKt.ObjectPathSelectionDialog(list, function1, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Reached for classId 2, the only other value the constructors set. Here the flags
                // pass through unchanged, and onDismiss comes before onSelect, unlike the other
                // two targets.
                ObservatoryDashboardScreenKt.addTileDialog(list, function0, function1, composer3, flags);
                return unit;
        }
    }

    public SheetContentDispatcher(List items, Function1 onSelect, Function0 onDismiss, int changed) {
        this.classId = 1;
        this.changed = changed;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    /**
     * This overload differs from the previous one only in the positions of the Function0 and
     * Function1 parameters; swapping them at a call site selects a different target.
     */
    public SheetContentDispatcher(List items, Function0 onDismiss, Function1 onSelect, int changed) {
        this.classId = 2;
        this.changed = changed;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }
}
