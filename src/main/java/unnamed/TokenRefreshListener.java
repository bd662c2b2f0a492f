/*
 * Connects Firebase token events to a database token change listener. One object serves as ID
 * token listener, App Check token listener and deferred-provider handler. Each callback passes the
 * stored executor and listener, plus the event or provider, to a static function of
 * AndroidAuthTokenProvider or AndroidAppCheckTokenProvider. kind affects only handle.
 */
package unnamed;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

import java.util.concurrent.ExecutorService;

public final class TokenRefreshListener implements AppCheckTokenListener, Deferred.DeferredHandler, IdTokenListener {
    public final int kind;
    /**
     * This executor is passed along with every event; this class submits no work to it itself.
     */
    public final ExecutorService executorService;
    public final TokenProvider.TokenChangeListener tokenChangeListener;

    public TokenRefreshListener(ExecutorService executorService, TokenProvider.TokenChangeListener tokenChangeListener, int i) {
        this.kind = i;
        this.executorService = executorService;
        this.tokenChangeListener = tokenChangeListener;
    }

    @Override // com.google.firebase.auth.internal.IdTokenListener
    public void onIdTokenChanged(InternalTokenResult internalTokenResult) {
        // Always routes to the auth provider, whatever the kind.
        AndroidAuthTokenProvider.b(this.executorService, this.tokenChangeListener, internalTokenResult);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        switch (this.kind) {
            // Kind 1 is the App Check handler; kind 0 and any other value fall to the auth branch.
            case 1:
                AndroidAppCheckTokenProvider.d(this.executorService, this.tokenChangeListener, provider);
                break;
            default:
                AndroidAuthTokenProvider.e(this.executorService, this.tokenChangeListener, provider);
                break;
        }
    }

    @Override // com.google.firebase.appcheck.interop.AppCheckTokenListener
    public void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        // Always routes to the App Check provider, whatever the kind.
        AndroidAppCheckTokenProvider.e(this.executorService, this.tokenChangeListener, appCheckTokenResult);
    }
}
