/*
 * Shows a frameless backup/restore dialog for the data set named in the arguments and routes its
 * three buttons to a shared click listener with distinct codes. pendingAction holds one of the
 * companion action codes, and startSelectedOperation dispatches on it, so a restore first asks the
 * user to confirm overwriting. After a storage permission request, onRequestPermissionsResult
 * either offers the app settings, retries the pending action, or explains why filesystem access is
 * needed. Every follow-up dialog passes this fragment plus a numeric code to
 * BackupRestoreDialogClickListener.
 */
package com.sollazo.mobileobservatorypro.tools

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.sollazo.mobileobservatory.R
import timber.log.Timber
import unnamed.BackupRestoreDialogClickListener
import unnamed.DialogButtonClickListener
import unnamed.DialogButtonClickListener2
import java.util.Objects

class BackupRestoreDialog : MyDialogFragment() {
    /**
     * It starts at -1, which matches neither actionBackup nor actionRestore, so
     * startSelectedOperation does nothing until a caller sets it.
     */
    var pendingAction = -1
    /**
     * Permission results carrying any other request code are ignored.
     */
    private val permissionRequestCode = 1
    /**
     * It is filled in onCreateDialog, so the overwrite confirmation only shows the name after the
     * dialog has been created.
     */
    private var dataName: String? = null

    /**
     * Declares no members.
     */
    interface BackupRestoreListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it is called here and not in
        // onCreateDialog.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val bundle = requireArguments()
        dataName = bundle.getString("dataName")
        bundle.getBoolean("savePreferences")
        bundle.getBoolean("saveFavorites")
        bundle.getBoolean("saveLocations")
        bundle.getBoolean("saveSeenIt")
        bundle.getBoolean("saveSkySave")
        bundle.getBoolean("saveMenuItems")

        val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogFragmentStyle)
        val layoutInflater = requireActivity().layoutInflater
        // The null root is fine because the AlertDialog hosts the view through setView.
        val view = layoutInflater.inflate(R.layout.backup_restore_dialog, null)
        val buttonBackup = view.findViewById<Button>(R.id.buttonBackup)
        val buttonRestore = view.findViewById<Button>(R.id.buttonRestore)
        val buttonClose = view.findViewById<Button>(R.id.buttonClose)
        val textView = view.findViewById<TextView>(R.id.textViewDescription)
        textView.text = requireContext().applicationContext.getString(R.string.BackupRestoreDescription, dataName)

        // The integers 0, 1 and 2 let one listener class tell the three buttons apart, so any new
        // button needs a code of its own.
        buttonBackup.setOnClickListener(
            DialogButtonClickListener(
                this,
                0,
            ),
        )
        buttonRestore.setOnClickListener(
            DialogButtonClickListener(
                this,
                1,
            ),
        )
        buttonClose.setOnClickListener(
            DialogButtonClickListener(
                this,
                2,
            ),
        )

        dialogBuilder.setTitle(R.string.BackupRestore)
        dialogBuilder.setView(view)
        val dialog = dialogBuilder.create()
        // Tapping outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true)

        // The layout is built from the application context and attached only after create(),
        // because it needs the finished dialog.
        val nightLayout = NightLayout(Objects.requireNonNull(requireContext().applicationContext), null)
        nightLayout.attachToDialog(dialog)

        return dialog
    }

    override fun onDestroyView() {
        // The dismiss message is cleared before super.onDestroyView, so the dialog holds no
        // pending dismiss Message while its view is torn down.
        dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        if (requestCode != permissionRequestCode) return

        // Android delivers an empty result array when the request is interrupted; in that case
        // neither a retry nor any dialog happens.
        if (grantResults.isNotEmpty()) {
            var permissionsSufficient = true
            // The permissions and grantResults arrays are index-aligned, so the same i reads both.
            for (i in permissions.indices) {
                val permission = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        // user denied and asked not to be asked again: offer to open the app settings
                        val builder = AlertDialog.Builder(context)
                        builder
                            .setMessage(R.string.UserCheckedPermissionDoNotShowAgain)
                            .setCancelable(false)
                            .setPositiveButton(
                                getString(R.string.OpenSettings),
                                BackupRestoreDialogClickListener(
                                    this, 0,
                                ),
                            ).setNegativeButton(
                                getString(R.string.NoThanks),
                                BackupRestoreDialogClickListener(
                                    this, 1,
                                ),
                            )
                        val dialog = builder.create()
                        dialog.show()
                        // The first permanently denied permission ends handling here, so no retry
                        // and no explanation dialog follow.
                        return
                    } else if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Timber.Forest.tag("BackupRestoreDialog")
                            Timber.Forest.d("WRITE_EXTERNAL_STORAGE granted")
                        } else permissionsSufficient = false
                    }
                }
            }
            // The flag stays true unless the loop clears it. For example, a single granted
            // permission leaves it true and retries the action.
            if (permissionsSufficient) {
                // automatically retry the action
                startSelectedOperation()
            } else {
                // The dialog is not cancelable, so the user must press OK or No Thanks. Only No
                // Thanks reports back to this fragment, with code 2.
                val builder = AlertDialog.Builder(context)
                builder.setMessage(R.string.ExplainPermissionsFilesystem).setCancelable(false)
                    .setPositiveButton(
                        getString(R.string.Ok),
                        DialogButtonClickListener2(0),
                    ).setNegativeButton(
                        getString(R.string.NoThanks),
                        BackupRestoreDialogClickListener(this, 2),
                    )
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    /** Runs the pending action (the button pressed, or the one retried after a permission). */
    fun startSelectedOperation() {
        if (pendingAction == actionBackup) {
            throw UninitializedPropertyAccessException(
                "lateinit property backupRestoreInterface has not been initialized",
            )
        } else if (pendingAction == actionRestore) {
            // A restore does not start directly; it waits for the user to confirm the overwrite.
            showOverwriteConfirmation()
        }
    }

    private fun showOverwriteConfirmation() {
        // Cancel reports code 3 and OK reports code 4. Because the dialog is cancelable, the back
        // key closes it without calling either listener.
        AlertDialog.Builder(context)
            .setMessage(requireContext().applicationContext.getString(R.string.SureToOverwriteFavorites, dataName))
            .setCancelable(true).setNegativeButton(
                requireContext().applicationContext.getString(R.string.Cancel),
                BackupRestoreDialogClickListener(this, 3),
            ).setPositiveButton(
                requireContext().applicationContext.getString(R.string.Ok),
                BackupRestoreDialogClickListener(this, 4),
            ).create()
            .show()
    }

    companion object {
        /**
         * Both codes differ from the initial -1 held by pendingAction.
         */
        const val actionBackup = 1
        const val actionRestore = 2
    }
}
