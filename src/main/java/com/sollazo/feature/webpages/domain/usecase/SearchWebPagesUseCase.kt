/*
 * Declares a singleton that Hilt builds from the search helper and the application context; the
 * context stays available as a public property.
 */
package com.sollazo.feature.webpages.domain.usecase

import android.content.Context
import com.sollazo.feature.webpages.domain.util.WebPageSearchUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchWebPagesUseCase
@Inject
constructor(
    searchUtil: WebPageSearchUtil,
    @ApplicationContext val context: Context
)
