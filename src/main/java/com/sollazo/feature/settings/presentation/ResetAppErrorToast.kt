/*
 * Shows the reset-failure message as a long toast; the caller switches to the main dispatcher
 * first.
 */
package com.sollazo.feature.settings.presentation

import android.content.Context
import android.widget.Toast
import com.sollazo.mobileobservatory.R

internal fun resetAppErrorToast(context: Context) {
    Toast
        .makeText(
            context,
            context.getString(R.string.reset_app_error),
            Toast.LENGTH_LONG,
        ).show()
}
