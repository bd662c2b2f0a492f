/*
 * Supplies the web pages that the repository emits and reads on sync.
 */
package com.sollazo.feature.webpages.domain.provider

import com.sollazo.feature.webpages.domain.model.WebPage

interface WebPagesResourceProvider {
    fun getWebPages(): List<WebPage>
}
