/*
 * Reacts to the notifications dialog's buttons: only the positive button leads to a
 * POST_NOTIFICATIONS permission request, made from the app's main activity.
 */
package com.sollazo.mobileobservatorypro.newlayout

import android.Manifest
import android.content.DialogInterface
import android.os.Build

import androidx.core.app.ActivityCompat

import com.sollazo.mobileobservatorypro.MyApp
import com.sollazo.mobileobservatorypro.draw.NotificationsDialogFragment

class EventsNotificationManagerLaunchAskToActivateDialogNotificationsDialogFragment1 :
    NotificationsDialogFragment.OnButtonClickedListener {
    override fun onClick(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Before API 33 posting notifications needs no runtime permission, so nothing is
            // requested.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return
            }

            val mainActivity = MyApp.mainActivity
            // With no main activity available the click is ignored; 100 is the request code handed
            // back with the permission result.
            if (mainActivity != null) {
                ActivityCompat.requestPermissions(
                    mainActivity,
                    arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS), 100
                )
            }
        }
    }
}
