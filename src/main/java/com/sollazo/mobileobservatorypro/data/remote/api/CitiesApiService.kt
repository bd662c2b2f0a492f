/*
 * Declares Retrofit calls to one relative endpoint, api/cities.php, resolved against the Retrofit
 * base URL. The action query parameter picks the operation, with defaults of nearby, search and
 * by_population, and all three calls decode to CityApiResponseDto.
 */
package com.sollazo.mobileobservatorypro.data.remote.api

import com.sollazo.mobileobservatorypro.data.remote.model.CityApiResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

interface CitiesApiService {
    /**
     * Because the return type is the body rather than Response, a non-2xx reply throws
     * HttpException in the calling coroutine.
     */
    @GET("api/cities.php")
    suspend fun getNearbyCities(
        @Query("action") action: String = "nearby",
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("locale") locale: String
    ): CityApiResponseDto

    @GET("api/cities.php")
    suspend fun searchCities(
        @Query("action") action: String = "search",
        @Query("q") query: String,
        @Query("locale") locale: String,
        @Query("country") country: String,
        @Query("recordType") recordType: String,
        @Query("limit") limit: Int
    ): CityApiResponseDto

    @GET("api/cities.php")
    suspend fun getCitiesByPopulation(
        @Query("action") action: String = "by_population",
        @Query("locale") locale: String,
        @Query("minPopulation") minPopulation: Int,
        @Query("maxPopulationExclusive") maxPopulationExclusive: Int,
        @Query("limit") limit: Int
    ): CityApiResponseDto
}
