/*
 * Exposes the web page list and the show-labels flag as flows, with suspend calls to refresh the
 * pages and save the flag.
 */
package com.sollazo.feature.webpages.domain.repository

import com.sollazo.feature.webpages.domain.model.WebPage
import kotlinx.coroutines.flow.Flow

interface WebPagesRepository {
    fun getShowLabelsPreference(): Flow<Boolean>
    fun getWebPages(): Flow<List<WebPage>>
    suspend fun syncWebPages()
    suspend fun setShowLabelsPreference(show: Boolean)
}
