/*
 * Bridges two callback interfaces to static FirebaseMessaging helpers on one captured instance.
 * onNewToken always forwards the token to FirebaseMessaging.c, whatever the mode. onSuccess uses
 * mode to choose the result type: 1 treats it as a Void passed to j, and any other value treats it
 * as a CloudMessage passed to r.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingListener implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {
    public final FirebaseMessaging messaging;

    public final int mode;

    public FirebaseMessagingListener(FirebaseMessaging m, int i1) {
        mode = i1;
        messaging = m;
    }

    @Override
    public final void onNewToken(String s) {
        FirebaseMessaging.c(messaging, s);
    }

    @Override
    public final void onSuccess(Object object) {
        switch (mode) {
            case 1: {
                FirebaseMessaging.j(messaging, (Void) object);
            }
            break;

            default: {
                FirebaseMessaging.r(messaging, (CloudMessage) object);
            }
            break;
        }
    }
}
