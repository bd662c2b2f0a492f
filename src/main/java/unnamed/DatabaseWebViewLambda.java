/*
 * Serves two unrelated single-argument callbacks selected by kind. Kind 0 takes a SQLite
 * connection and writes the notification flag of one favorite event; every other kind takes a
 * Context and builds a configured WebView that starts loading url. The two captured values feed
 * both branches: enabled becomes the bound 0 or 1 or chooses the WebViewClient, and url is either
 * the event key or the page address. Any Throwable from either branch is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.feature.webpages.presentation.WebViewScreenKt$WebViewScreen$1$1$1$1$1;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseWebViewLambda implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final String url;

    public DatabaseWebViewLambda(final boolean enabled, final String url, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.url = url;
    }

    @Override
    public final Object invoke(final Object obj) {
        try {

            final int kind = this.kind;
            final String url = this.url;
            // Converted once to 0 or 1 because bindLong takes a number; the WebView branch tests
            // this same int against 0.
            final int isEnabled = this.enabled ? 1 : 0;

            switch (kind) {
                case 0: {
                    final SQLiteConnection connection = (SQLiteConnection) obj;
                    final FavoriteEventDao_Impl.Companion companion = FavoriteEventDao_Impl.Companion;
                    // Placeholder 1 gets the flag and placeholder 2 the key, e.g. enabled true and
                    // url "x" bind 1 and "x".
                    final SQLiteStatement statement = connection.prepare("UPDATE favorite_events SET notificationEnabled = ? WHERE eventKey = ?");
                    try {
                        statement.bindLong(1, (long) isEnabled);
                        statement.bindText(2, url);
                        statement.K2();
                    } finally {
                        // Runs even when binding or K2 throws, so the prepared statement is closed
                        // on every path.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    final Context context = (Context) obj;
                    final WebView webView;
                    (webView = new WebView(context)).getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setDisplayZoomControls(false);
                    // enabled true installs the web view screen's own client class; false installs
                    // a plain WebViewClient.
                    webView.setWebViewClient((isEnabled != 0) ? new WebViewScreenKt$WebViewScreen$1$1$1$1$1() : new WebViewClient());
                    // Loading begins before the view is returned, so the caller receives a view
                    // already navigating to url.
                    webView.loadUrl(url);
                    return webView;
                }

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as those from closing the statement, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
