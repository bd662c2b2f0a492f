/*
 * Reads the selected equipment's type, id and name from an Android SavedStateHandle supplied at
 * construction, then returns Unit. Both branches perform the same three reads, so the variant does
 * not change behaviour. The values are kept only in locals inside invoke.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectedEquipmentRestorer implements Function0 {
    public final int variant;
    /**
     * May be null; each of the three reads below checks it separately and is skipped when it is
     * null.
     */
    public final SavedStateHandle savedStateHandle;

    public SelectedEquipmentRestorer(SavedStateHandle savedStateHandle, int i) {
        this.variant = i;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SavedStateHandle savedStateHandle = this.savedStateHandle;
        switch (this.variant) {
            case 0:
                // With a null handle, all three reads are skipped and invoke returns Unit.
                if (savedStateHandle != null) {
                    // get returns null for a missing key, and casting null succeeds. A stored
                    // value of another type throws ClassCastException.
                    String type = (String) savedStateHandle.get("selected_equipment_type");
                }
                if (savedStateHandle != null) {
                    // Must hold a Long. For example, an Integer stored under this key fails the
                    // cast even if it holds a valid number.
                    Long id = (Long) savedStateHandle.get("selected_equipment_id");
                }
                if (savedStateHandle != null) {
                    String name = (String) savedStateHandle.get("selected_equipment_name");
                }
                return unit;
            default:
                // The default branch repeats case 0, so every variant reads the same three keys in
                // the same order.
                if (savedStateHandle != null) {
                    String type = (String) savedStateHandle.get("selected_equipment_type");
                }
                if (savedStateHandle != null) {
                    Long id = (Long) savedStateHandle.get("selected_equipment_id");
                }
                if (savedStateHandle != null) {
                    String name = (String) savedStateHandle.get("selected_equipment_name");
                }
                return unit;
        }
    }
}
