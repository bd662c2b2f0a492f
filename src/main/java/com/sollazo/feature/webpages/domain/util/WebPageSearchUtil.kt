/*
 * Declares an empty singleton that Hilt can construct and inject.
 */
package com.sollazo.feature.webpages.domain.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebPageSearchUtil @Inject constructor()
