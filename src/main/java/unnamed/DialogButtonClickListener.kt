package unnamed

import android.view.View
import com.sollazo.mobileobservatorypro.tools.BackupRestoreDialog

/**
 * type 0 starts a backup, 1 starts a restore, and any other value closes the dialog.
 */
class DialogButtonClickListener(
    val dialog: BackupRestoreDialog,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                dialog.pendingAction = BackupRestoreDialog.actionBackup
                // The mode is set first, so startSelectedOperation runs with the dialog already in
                // backup mode.
                dialog.startSelectedOperation()
            }

            1 -> {
                // The mode is set first, so startSelectedOperation runs with the dialog already in
                // restore mode.
                dialog.pendingAction = BackupRestoreDialog.actionRestore
                dialog.startSelectedOperation()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
