package com.sollazo.feature.webpages.presentation

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Only URLs passed to loadUrl are shown, so links and redirects in the page do nothing.
 */
internal class BlockingWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean = true // Cancels every navigation away from the loaded page
}
