/*
 * Shows a short Toast after switching to the main dispatcher, since Android Toasts are shown from
 * the UI thread.
 */
package com.sollazo.mobileobservatorypro.feature.search

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchViewModelImpl.showFavoriteToast(message: String) {
    withContext(Dispatchers.Main) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
