/*
 * Fetches the object-descriptions version JSON, wrapped in Response so callers check the HTTP
 * status themselves.
 */
package com.sollazo.mobileobservatorypro.data.remote.api

import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import retrofit2.Response
import retrofit2.http.GET

interface ObjectDescriptionsDatabaseService {
    @GET("api/object_descriptions_version.json")
    suspend fun getObjectDescriptionsVersion(): Response<DbVersionDto>
}
