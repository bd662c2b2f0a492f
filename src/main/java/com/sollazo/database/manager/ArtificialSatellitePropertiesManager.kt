/*
 * Reads satellite general-property rows through a DAO obtained from DatabaseProvider, as a
 * singleton built with the application context. Both queries suspend, and any failure other than
 * cancellation is logged and turned into an empty list or null. Callers therefore cannot tell an
 * error from absent data.
 */
package com.sollazo.database.manager

import android.content.Context
import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Manager for artificial satellite properties database access
 */
@Singleton
class ArtificialSatellitePropertiesManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The database and DAO are opened on the first query rather than at injection, then reused for
     * this instance.
     */
    private val databaseLazy = lazy { DatabaseProvider.getDatabase(context) }

    private val daoLazy = lazy { databaseLazy.value.artificialSatelliteDao() }

    suspend fun getAllSatellites(): List<SatelliteGeneralPropertiesEntity> {
        return try {
            daoLazy.value.getAllSatellites()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error getting all satellites")
            emptyList()
        }
    }

    suspend fun getGeneralProperties(noradNumber: Int): SatelliteGeneralPropertiesEntity? {
        Timber.tag(TAG).d("getGeneralProperties called for NORAD $noradNumber")
        return try {
            Timber.tag(TAG).d("Accessing database for NORAD $noradNumber")
            val result = daoLazy.value.getGeneralProperties(noradNumber)
            Timber.tag(TAG).d("DAO query completed for NORAD $noradNumber, result: ${if (result != null) "found" else "null"}")
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Error getting general properties for NORAD $noradNumber")
            null
        }
    }

    companion object {
        private const val TAG = "ArtificialSatellitePropertiesManager"
    }
}
