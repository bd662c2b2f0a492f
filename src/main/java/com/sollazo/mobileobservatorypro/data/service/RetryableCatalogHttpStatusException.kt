/*
 * IOException that carries a catalog HTTP status code in statusCode.
 */
package com.sollazo.mobileobservatorypro.data.service

import java.io.IOException

class RetryableCatalogHttpStatusException(
    val statusCode: Int
) : IOException("Retryable catalog HTTP status: $statusCode")
