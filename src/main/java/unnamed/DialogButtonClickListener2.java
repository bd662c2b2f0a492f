/*
 * Closes a dialog when one of its buttons is pressed. Action 1 dismisses it, and every other
 * action, including 0 and 2, cancels it. The pressed button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.sollazo.mobileobservatorypro.tools.BackupRestoreDialog;

public final class DialogButtonClickListener2 implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonClickListener2(final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.action) {
            default: {
                // cancel() also fires the dialog's cancel listener before dismissing, which the
                // plain dismiss() in case 1 does not.
                dialogInterface.cancel();
                return;
            }
            case 2: {
                dialogInterface.cancel();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                final int actionBackup = BackupRestoreDialog.actionBackup;
                dialogInterface.cancel();
                return;
            }
        }
    }
}
