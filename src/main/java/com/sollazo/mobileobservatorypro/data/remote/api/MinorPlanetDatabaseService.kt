/*
 * Fetches a minor-planet database version descriptor and the database file itself. With @Streaming
 * the body is not buffered, so the caller must read it and close it.
 */
package com.sollazo.mobileobservatorypro.data.remote.api

import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming

interface MinorPlanetDatabaseService {
    @GET("api/minor_planets_version.json")
    suspend fun getMinorPlanetDbVersion(): Response<DbVersionDto>

    @GET("api/minor_planets_new.db")
    @Streaming
    suspend fun downloadMinorPlanetDb(): Response<ResponseBody>
}
