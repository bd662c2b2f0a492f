/*
 * Shows one URL in a WebView inside the app scaffold. The factory builds the WebView once, with
 * JavaScript and DOM storage turned on. The update block reloads it only when the url argument
 * points to a different host, and onRelease destroys it when it leaves composition.
 */
package com.sollazo.feature.webpages.presentation

import android.graphics.Color
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import com.sollazo.designsystem.component.MOScaffold

/**
 * Full-screen WebView showing [url] inside a scaffold titled [title].
 *
 * The WebView is created inside AndroidView's factory lambda so it survives
 * recompositions without being recreated.
 */
@Composable
fun WebViewScreen(
    url: String,
    title: String,
    isBareModeEnabled: Boolean = true,
    onBack: () -> Unit
) {
    val context = LocalContext.current

    MOScaffold(
        title = title,
        onNavigationClick = onBack
    ) { innerPadding ->
        AndroidView(
            factory = { factoryContext ->
                WebView(factoryContext).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // BlockingWebViewClient refuses every link the user taps, so the view stays on
                    // the page loaded here.
                    webViewClient = BlockingWebViewClient()
                    if (isBareModeEnabled) {
                        // In bare mode the WebView draws no background of its own, so the scaffold
                        // shows through wherever the page is transparent.
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                    loadUrl(url)
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            onRelease = { view -> view.destroy() },
            update = { view ->
                val currentHost = view.url?.toUri()?.host
                val targetHost = url.toUri().host
                if (currentHost != targetHost) {
                    view.loadUrl(url)
                }
            }
        )

        DisposableEffect(Unit) {
            onDispose { }
        }
    }
}
