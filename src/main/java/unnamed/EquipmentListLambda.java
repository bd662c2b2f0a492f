/*
 * Captures an item list, four callbacks, a Modifier and two flag ints at construction, then
 * replays them into one of three equipment list composables each time Compose invokes it with a
 * Composer. classId chooses the target: 0 picks the binoculars list, 1 the filter list, and any
 * other value the mount list. The same fields go to every target, and invoke always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EquipmentListLambda implements Function2 {
    public final int classId;

    /**
     * The last int is the selector and is not forwarded. i and i2 are stored as changed and
     * changed1 and passed as the final two arguments of every call, after the Composer.
     */
    public EquipmentListLambda(List list, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, Function1 function14, int i, int i2, int i3) {
        this.classId = i3;
        this.items = list;
        this.onItemSelected = function1;
        this.onFilterChanged = function12;
        this.onSortChanged = function13;
        this.modifier = modifier;
        this.onAction = function14;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer equipmentListScreen = (Composer) obj;
        ((Number) obj2).intValue();

        // Case 0 passes modifier fifth and onAction sixth, the same positions the other two
        // branches use, so all three targets share one parameter order.
        switch (classId) {
            case 0:
                Function1 itemColor = onAction;
                List equipment = items;
                Modifier isLandscape = modifier;
                EquipmentListScreenKt.showBinocularsList(equipment, onItemSelected, onFilterChanged, onSortChanged, isLandscape, itemColor, equipmentListScreen, changed, changed1);
                break;

            case 1:
                List equipment2 = items;
                Function1 onItemSelected = this.onItemSelected;
                Function1 onFilterChanged = this.onFilterChanged;
                Function1 onSortChanged = this.onSortChanged;
                Modifier modifier = this.modifier;
                Function1 onAction = this.onAction;
                EquipmentListScreenKt.showFilterList(equipment2, onItemSelected, onFilterChanged, onSortChanged, modifier, onAction, equipmentListScreen, changed, changed1);
                break;

            default:
                List equipment3 = items;
                Function1 onItemSelected2 = this.onItemSelected;
                Function1 onFilterChanged2 = this.onFilterChanged;
                Function1 onSortChanged2 = this.onSortChanged;
                Modifier modifier2 = this.modifier;
                Function1 onAction2 = this.onAction;
                EquipmentListScreenKt.showMountList(equipment3, onItemSelected2, onFilterChanged2, onSortChanged2, modifier2, onAction2, equipmentListScreen, changed, changed1);
                break;
        }
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
    public final Function1 onAction;
    public final int changed;
    public final int changed1;
    public final Function1 onItemSelected;
    public final Function1 onFilterChanged;
    public final Function1 onSortChanged;
}
