package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Helper class for loading satellite data with pagination support
 */
class SatelliteLoadingHelper(private val context: Context) {

    // LiveData to observe loading progress
    private val _loadingProgress = MutableLiveData<LoadingProgress>()
    /**
     * All defaults together describe an idle state with no error.
     */
    data class LoadingProgress(
        val isLoading: Boolean = false,
        val currentPage: Int = 0,
        val totalSatellites: Int = 0,
        val processedSatellites: Int = 0,
        val errorMessage: String? = null
    )

    /**
     * Get satellites first page for immediate display
     */
    suspend fun getQuickSatellites(): CelestialObjectCollection {
        return try {
            // Reads the same preferences file that PreferenceManager.getDefaultSharedPreferences
            // uses, so the app's default settings apply here.
            val sharedPrefs = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE
            )
            SatelliteDatabaseManager.getFilteredSatellitesPaginated(context, 20, 0, 20, sharedPrefs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to get quick satellites")
            // Any other failure yields an empty collection, so callers cannot tell an error from having
            // no satellites.
            CelestialObjectCollection() // Return empty collection on error
        }
    }
}
