/*
 * Handles clicks on the buttons of a date selection dialog. The variant picks which of the
 * dialog's stored positions becomes selectedPosition; the dialog is then dismissed and
 * refreshObservation runs. Any variant other than 0 to 3 clears the selection to null and
 * dismisses without refreshing.
 */
package unnamed;

import android.view.View;

import com.sollazo.mobileobservatorypro.draw.DateSelectionDialogFragmentShowMap;

public final class DateSelectionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 choose datePosition, visibleTime, closestAboveHorizon or bestObservingTime in
     * that order; every other value acts as cancel.
     */
    public final int variant;
    public final DateSelectionDialogFragmentShowMap dialog;

    public DateSelectionClickListener(DateSelectionDialogFragmentShowMap dateSelectionDialogFragmentShowMap, int i) {
        this.variant = i;
        this.dialog = dateSelectionDialogFragmentShowMap;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The choice is stored before dismiss, so it is already in place when
                // refreshObservation runs afterwards.
                this.dialog.selectedPosition = this.dialog.datePosition;
                this.dialog.dismiss();
                this.dialog.refreshObservation();
                break;
            case 1:
                this.dialog.selectedPosition = this.dialog.visibleTime;
                this.dialog.dismiss();
                this.dialog.refreshObservation();
                break;
            case 2:
                this.dialog.selectedPosition = this.dialog.closestAboveHorizon;
                this.dialog.dismiss();
                this.dialog.refreshObservation();
                break;
            case 3:
                this.dialog.selectedPosition = this.dialog.bestObservingTime;
                this.dialog.dismiss();
                this.dialog.refreshObservation();
                break;
            default:
                this.dialog.selectedPosition = null;
                this.dialog.dismiss();
                break;
        }
    }
}
