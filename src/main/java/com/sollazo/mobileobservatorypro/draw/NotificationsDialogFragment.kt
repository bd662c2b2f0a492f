/*
 * Shows a dialog that asks about notifications and shows which location they use, with a
 * follow-device-location checkbox and buttons wired to external listener classes. onCreate loads
 * the default shared preferences. onCreateDialog reads the fragment arguments, builds the view and
 * works out the notification location. onResume refreshes the checkbox, the location row and the
 * location name each time the dialog returns. The location is a JSON string kept in the
 * notifications preference database, with the device position as fallback.
 */
package com.sollazo.mobileobservatorypro.draw

import android.app.AlertDialog
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.SettingsManager
import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment
import com.sollazo.mobileobservatorypro.tools.NightLayout

import unnamed.ClickActionListener2
import unnamed.ClickHandler
import unnamed.MoonButtonClickListener
import unnamed.NotificationsCancelListener

class NotificationsDialogFragment : MyDialogFragment() {
    interface OnButtonClickedListener

    /**
     * Name of the boolean preference that show() checks; onCreateDialog fills it from the
     * "preferencesKey" argument.
     */
    @JvmField var preferencesKey: String? = null
    /**
     * When true, the don't-show-again checkbox is hidden and show() skips the preference check;
     * onCreateDialog reads it from the "hideDontShowAgainBox" argument.
     */
    var hideDontShowAgain = false
    /**
     * Default preferences of the application context, set in onCreate; its editor goes to the
     * checkbox, button and cancel listeners, and onResume reads FOLLOW_LOCATION_NOTIFICATION from
     * it.
     */
    lateinit var sharedPrefs: SharedPreferences
    /**
     * Built in onCreateDialog and updated in onResume, which relies on the dialog having been
     * created first.
     */
    lateinit var datePosition: DatePosition
    private var locationText: TextView? = null
    /**
     * Both views are assigned in onCreateDialog; onResume sets the checkbox from preferences and
     * hides the location row while it is checked.
     */
    lateinit var cbFollowLocation: CheckBox
    lateinit var rlFollowLocation: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val localContext = requireContext().applicationContext
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(localContext)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        hideDontShowAgain = requireArguments().getBoolean("hideDontShowAgainBox")
        preferencesKey = requireArguments().getString("preferencesKey")
        val builder = AlertDialog.Builder(context, R.style.MyDialogFragmentStyle)
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_notifications, null)
        builder.setTitle(R.string.Notifications)
        val editor = sharedPrefs.edit()
        val cbDontShow = dialogView.findViewById<CheckBox>(R.id.checkBox)
        if (hideDontShowAgain) {
            cbDontShow.visibility = View.GONE
        }
        cbFollowLocation = dialogView.findViewById(R.id.checkBoxFollowLocation)
        rlFollowLocation = dialogView.findViewById(R.id.relativeLayoutLocation)
        cbFollowLocation.setOnClickListener(ClickHandler(3, this, editor))

        val textInfo = dialogView.findViewById<TextView>(R.id.textView)
        textInfo.setText(R.string.AskToActivateNotifications)
        locationText = dialogView.findViewById(R.id.textViewLocation)
        val gson = Gson()
        val currentPosition = CurrentPosition.getInstance(context, false)
        val deviceLocationJson = gson.toJson(currentPosition.location)
        val databaseHelper = DataBaseNotificationsPreferencesHelper.getInstance(context)
        // The device location JSON is passed as the fallback value for this lookup.
        val locationToUse = databaseHelper.getPreference("NOTIFICATION_LOCATION_PREFERENCE", deviceLocationJson)
        var location: GeoLocation? = null
        // Parsing is tried on the stored string as is, then once more after
        // SettingsManager.shiftJsonKeys rewrites it; if both throw, location stays null.
        try {
            location = gson.fromJson(locationToUse, GeoLocation::class.java)
        } catch (e: Exception) {
            try {
                location = gson.fromJson(SettingsManager.shiftJsonKeys(locationToUse), GeoLocation::class.java)
            } catch (e: Exception) {
            }
        }

        val myDate = CurrentDate.getInstance(context)
        // Gson returns null for an empty string without throwing, so this fallback also covers
        // that case, not only failed parses.
        if (location == null) {
            location = currentPosition.location
        }
        datePosition = DatePosition(myDate, location)
        locationText!!.setText(datePosition.getName())

        val btnChange = dialogView.findViewById<View>(R.id.buttonChangeLocation)
        btnChange.visibility = View.GONE

        dialogView.findViewById<Button>(R.id.buttonNo).setOnClickListener(MoonButtonClickListener(this, editor, cbDontShow, 1))
        dialogView.findViewById<Button>(R.id.buttonOk).setOnClickListener(ClickActionListener2(this, editor, cbDontShow, databaseHelper, 6))
        dialogView.findViewById<Button>(R.id.buttonPreferences).visibility = View.GONE

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        // Tapping outside cancels, and cancelling goes through a listener that gets the same
        // editor and checkbox as the buttons.
        dialog.setOnCancelListener(NotificationsCancelListener(this, editor, cbDontShow))
        NightLayout(requireContext().applicationContext, null).attachToDialog(dialog)
        return dialog
    }

    override fun onDestroyView() {
        val dlg = dialog
        if (dlg != null) {
            dlg.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Defaults to true, so with nothing stored the checkbox starts checked and the location
        // row hidden.
        val followDeviceLocation = sharedPrefs.getBoolean("FOLLOW_LOCATION_NOTIFICATION", true)
        cbFollowLocation.isChecked = followDeviceLocation
        if (followDeviceLocation) {
            rlFollowLocation.visibility = View.GONE
        } else rlFollowLocation.visibility = View.VISIBLE
        val gson = Gson()
        val currentPosition = CurrentPosition.getInstance(context, false)
        val deviceLocationJson = gson.toJson(currentPosition.location)
        val databaseHelper = DataBaseNotificationsPreferencesHelper.getInstance(context)
        val locationToUse = databaseHelper.getPreference("NOTIFICATION_LOCATION_PREFERENCE", deviceLocationJson)
        var location: GeoLocation? = null
        try {
            location = gson.fromJson(locationToUse, GeoLocation::class.java)
        } catch (e: Exception) {
            try {
                location = gson.fromJson(SettingsManager.shiftJsonKeys(locationToUse), GeoLocation::class.java)
            } catch (e: Exception) {
            }
        }
        // If parsing fails here, the location from earlier is kept; unlike onCreateDialog there is
        // no fallback to the device position.
        if (location != null) datePosition.geoLocation = location
        locationText!!.setText(datePosition.getName())
    }

    /**
     * Shows nothing unless the fragment is already added. With hideDontShowAgain set it always
     * shows; otherwise it needs a non-null preferencesKey whose boolean preference is true, a
     * missing value counting as true, so a stored false suppresses the dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext().applicationContext)
            if (hideDontShowAgain) {
                super.show(manager, tag)
            } else if (preferencesKey != null) if (sharedPrefs.getBoolean(preferencesKey, true)) super.show(manager, tag)
        }
    }

    companion object
}
