/*
 * Starts the download of the object descriptions database. It resolves the app's database path,
 * targets a sibling file carrying an .incoming suffix, and returns the result Flow from
 * DownloadFileUseCase, with its upstream work moved to the IO dispatcher.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.domain.utils.ObjectDescriptionsDatabaseUtils
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DownloadDatabaseFileUseCase @Inject constructor(
    private val downloadFileUseCase: DownloadFileUseCase,
    private val databaseUtils: ObjectDescriptionsDatabaseUtils
) {

    /**
     * Downloads the object descriptions database into an ".incoming" file
     * next to the database file.
     */
    fun downloadDatabase(): Flow<RequestResult<File>> {
        val dbFile = databaseUtils.context.getDatabasePath("v4_object_descriptions.db")
        // For example, the target becomes v4_object_descriptions.db.incoming in the database
        // directory.
        val tempFile = File(dbFile.parentFile, "${dbFile.name}.incoming")

        val url = ApiConfig.Endpoints.objectDescriptionsDbUrl
        return downloadFileUseCase.execute(tempFile, url).flowOn(Dispatchers.IO)
    }
}
