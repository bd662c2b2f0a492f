/*
 * Keeps search payloads in a process-wide concurrent map keyed by token; an unknown token yields
 * null.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

import java.util.concurrent.ConcurrentHashMap

object SkyAreaSearchResultStore {
    val payloads = ConcurrentHashMap<String, SkyAreaSearchPayload>()

    fun getPayload(token: String): SkyAreaSearchPayload? = payloads[token]
}
