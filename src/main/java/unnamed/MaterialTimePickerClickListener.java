/*
 * Click handler for a MaterialTimePicker with two behaviours picked by the action number: action 0
 * forwards the click to each listener in the picker's o collection and then dismisses the picker.
 */
package unnamed;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Iterator;

public final class MaterialTimePickerClickListener implements View.OnClickListener {
    public final int action;
    public final MaterialTimePicker picker;

    public MaterialTimePickerClickListener(MaterialTimePicker materialTimePicker, int action) {
        this.action = action;
        this.picker = materialTimePicker;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MaterialTimePicker materialTimePicker = this.picker;
        switch (action) {
            case 0:
                Iterator<View.OnClickListener> it = materialTimePicker.o.iterator();
                while (it.hasNext()) {
                    it.next().onClick(view);
                }
                materialTimePicker.dismiss();
                return;
            // Any action other than 0 lands here; the flip below sets H to 1 only when it was 0,
            // so every other value becomes 0, and h is then called with E.
            default:
                // Toggle between the two input modes
                materialTimePicker.H = materialTimePicker.H == 0 ? 1 : 0;
                materialTimePicker.h(materialTimePicker.E);
                return;
        }
    }
}
