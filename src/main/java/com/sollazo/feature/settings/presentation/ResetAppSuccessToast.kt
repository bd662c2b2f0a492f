/*
 * Shows the reset-success message as a long toast, then runs onComplete on the same
 * main-dispatcher call.
 */
package com.sollazo.feature.settings.presentation

import android.content.Context
import android.widget.Toast
import com.sollazo.mobileobservatory.R

internal fun resetAppSuccessToast(
    context: Context,
    onComplete: () -> Unit,
) {
    Toast
        .makeText(
            context,
            context.getString(R.string.reset_app_success),
            Toast.LENGTH_LONG,
        ).show()
    // show() returns without waiting for the toast to finish, so onComplete runs immediately.
    onComplete()
}
