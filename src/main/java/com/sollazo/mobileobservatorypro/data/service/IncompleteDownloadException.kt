package com.sollazo.mobileobservatorypro.data.service

import java.io.IOException

/**
 * Thrown when a downloaded file is detected to be incomplete.
 */
class IncompleteDownloadException(message: String) : IOException(message)
