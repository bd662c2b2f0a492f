/*
 * Function0 that forwards the stored TelescopeDevice to onSelect only when isSelected is false, so
 * invoking it for an already selected device does nothing.
 */
package unnamed;

import com.sollazo.feature.telescope.domain.model.TelescopeDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceSelectionAction implements Function0 {
    public final int branch;
    public final boolean isSelected;
    public final Function1 onSelect;
    public final TelescopeDevice device;

    public DeviceSelectionAction(boolean isSelected, Function1 onSelect, TelescopeDevice device, int branch) {
        this.branch = branch;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        TelescopeDevice device = this.device;
        Function1 onSelect = this.onSelect;
        boolean isSelected = this.isSelected;
        // Both branch values run identical code, so branch makes no difference to the outcome;
        // isSelected is the value frozen at construction, not read again from anywhere.
        switch (branch) {
            case 0:
                if (!isSelected) {
                    onSelect.invoke(device);
                }
                return unit;
            default:
                if (!isSelected) {
                    onSelect.invoke(device);
                }
                return unit;
        }
    }
}
