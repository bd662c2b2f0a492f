package com.sollazo.mobileobservatorypro.data.api

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the catalog servers' clients (minor planets, object descriptions). What it added
 * to the requests is not in the sources; it passes each request on unchanged.
 */
class SecureApiInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
