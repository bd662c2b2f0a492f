package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadDatabaseFileUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.FetchDatabaseVersionUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the object-descriptions database (descriptions, physical data, moons) for the engine and
 * the screens: its manager, and the use cases that fetch the database's version and file.
 */
@Singleton
class ObjectDescriptionsDownloadService @Inject constructor(
    private val downloadDatabaseFileUseCase: DownloadDatabaseFileUseCase,
    private val fetchDatabaseVersionUseCase: FetchDatabaseVersionUseCase,
    @JvmField val databaseManager: ObjectDescriptionsDatabaseManager,
    @ApplicationContext private val context: Context,
) {
    /** True once a downloaded database is installed (the bundled copy does not count). */
    fun isDownloaded(): Boolean = databaseManager.isDownloaded()
}
