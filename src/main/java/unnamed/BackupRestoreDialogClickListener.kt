/*
 * Handles a button click on the backup and restore dialog, and kind picks the action. Kind 0
 * dismisses the dialog and opens the system application settings. Kinds 1 and 2 only dismiss it.
 * Kind 3 cancels the clicked interface and then dismisses. Any other value cancels, dismisses and
 * then throws.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent

import com.sollazo.mobileobservatorypro.tools.BackupRestoreDialog

class BackupRestoreDialogClickListener(
    @JvmField
    val dialog: BackupRestoreDialog,
    @JvmField
    val kind: Int,
) : DialogInterface.OnClickListener {

    /**
     * The which argument is never read, so every button wired to one instance acts the same.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                dialog.startActivity(Intent("android.settings.APPLICATION_SETTINGS"))
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialogInterface.cancel()
                dialog.dismiss()
            }
            else -> {
                dialogInterface.cancel()
                dialog.dismiss()
                // the lateinit backupRestoreInterface is read before it has been set
                throw UninitializedPropertyAccessException(
                    "lateinit property backupRestoreInterface has not been initialized"
                )
            }
        }
    }
}
