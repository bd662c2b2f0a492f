/*
 * Runnable that calls one of two static FirebaseMessaging helpers on the captured instance:
 * variant 0 runs b, every other variant runs p, and nothing else happens.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingRunnable implements Runnable {
    public final int variant;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingRunnable(FirebaseMessaging firebaseMessaging, int variant) {
        this.variant = variant;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                FirebaseMessaging.b(this.messaging);
                return;
            default:
                FirebaseMessaging.p(this.messaging);
                return;
        }
    }
}
