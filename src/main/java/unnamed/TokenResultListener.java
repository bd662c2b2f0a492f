/*
 * Acts as both the success and the failure listener for a token task. It hands the outcome,
 * together with the captured completion listener, to a static method of
 * AndroidAppCheckTokenProvider or of AndroidAuthTokenProvider, chosen by variant.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;

public final class TokenResultListener implements OnSuccessListener, OnFailureListener {
    public final int variant;
    public final TokenProvider.GetTokenCompletionListener listener;

    public TokenResultListener(TokenProvider.GetTokenCompletionListener getTokenCompletionListener, int variant) {
        this.variant = variant;
        this.listener = getTokenCompletionListener;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        int variant = this.variant;
        TokenProvider.GetTokenCompletionListener getTokenCompletionListener = this.listener;
        switch (variant) {
            // On failure, variant 1 goes to AndroidAppCheckTokenProvider and every other value
            // goes to AndroidAuthTokenProvider.
            case 1:
                AndroidAppCheckTokenProvider.a(getTokenCompletionListener, exception);
                return;
            default:
                AndroidAuthTokenProvider.f(getTokenCompletionListener, exception);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        int variant = this.variant;
        TokenProvider.GetTokenCompletionListener getTokenCompletionListener = this.listener;
        switch (variant) {
            case 0:
                // On success, variant 0 casts the result to AppCheckTokenResult for
                // AndroidAppCheckTokenProvider. Any other value casts it to GetTokenResult for
                // AndroidAuthTokenProvider, so a result of the other type throws a
                // ClassCastException.
                AndroidAppCheckTokenProvider.c(getTokenCompletionListener, (AppCheckTokenResult) result);
                return;
            default:
                AndroidAuthTokenProvider.a(getTokenCompletionListener, (GetTokenResult) result);
                return;
        }
    }
}
