/*
 * Runs one of three click actions on a MaterialDatePicker, chosen by kind. The first notifies
 * positive-button listeners and then dismisses, and the second forwards the click to stored click
 * listeners and then dismisses. The default updates picker fields in a fixed sequence.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DatePickerClickListener implements View.OnClickListener {
    public final MaterialDatePicker picker;
    /**
     * Values 0 and 1 select the two listener loops, and any other value runs the default branch.
     */
    public final int kind;

    public DatePickerClickListener(MaterialDatePicker materialDatePicker, int i) {
        this.kind = i;
        this.picker = materialDatePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Iterator it;
        int i = this.kind;
        MaterialDatePicker materialDatePicker = this.picker;
        switch (i) {
            case 0:
                // Listeners run in the set's insertion order, and each one receives the result of its own
                // h().B2() call. The picker is dismissed only after every listener has run.
                it = ((LinkedHashSet) materialDatePicker.n).iterator();
                while (it.hasNext()) {
                    MaterialPickerOnPositiveButtonClickListener listener = (MaterialPickerOnPositiveButtonClickListener) it.next();
                    listener.a(materialDatePicker.h().B2());
                }
                materialDatePicker.dismiss();
                return;
            // Each stored OnClickListener receives the same clicked view. If one throws, the later
            // listeners and the dismiss call are skipped.
            case 1:
                Iterator it2 = materialDatePicker.o.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                materialDatePicker.dismiss();
                return;
            // The steps run in a fixed sequence: setEnabled on N, toggle on L, the flip of A, then
            // l, m and k, with the same L passed to l and m.
            default:
                materialDatePicker.N.setEnabled(materialDatePicker.h().o2());
                materialDatePicker.L.toggle();
                // A flips between 1 and 0, and any value other than 1, such as 2, becomes 1.
                materialDatePicker.A = materialDatePicker.A == 1 ? 0 : 1;
                materialDatePicker.l(materialDatePicker.L);
                materialDatePicker.m(materialDatePicker.L);
                materialDatePicker.k();
                return;
        }
    }
}
