package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sollazo.mobileobservatorypro.data.api.ApiConfig

/** Opens the public feedback page in the browser; a device without one just stays on the screen. */
internal fun openPublicFeedbackBoard(context: Context) {
    runCatching {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.Endpoints.feedbackUrl + "?view=feedback"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
