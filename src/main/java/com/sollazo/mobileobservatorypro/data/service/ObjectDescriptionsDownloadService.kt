package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the object-descriptions database (descriptions, physical data, moons) for the engine and
 * the screens. The download members (DownloadDatabaseFileUseCase, FetchDatabaseVersionUseCase, as
 * its _Factory names them) come with the download chain.
 */
@Singleton
class ObjectDescriptionsDownloadService @Inject constructor(
    @JvmField val databaseManager: ObjectDescriptionsDatabaseManager,
    @ApplicationContext private val context: Context,
) {
    /** True once a downloaded database is installed (the bundled copy does not count). */
    fun isDownloaded(): Boolean = databaseManager.isDownloaded()
}
