package com.sollazo.mobileobservatorypro.data.service

import java.io.IOException

/**
 * Thrown when a downloaded file is unreadable.
 */
class CorruptedDownloadException(
    message: String,
    cause: Throwable? = null
) : IOException(message, cause)
