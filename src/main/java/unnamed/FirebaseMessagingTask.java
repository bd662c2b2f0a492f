/*
 * Runs one of four static FirebaseMessaging helpers on a captured instance and
 * TaskCompletionSource, chosen by kind: 0 calls i, 1 calls h, 2 calls e, and any other value calls
 * d.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    /**
     * Kind is the last constructor argument and is not range-checked, so 3, 7 and -1 all end in
     * the d branch.
     */
    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
        this.source = taskCompletionSource;
    }

    /**
     * Nothing is stored between runs, so running the same task twice repeats the call with the
     * same pair.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TaskCompletionSource taskCompletionSource = this.source;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (i) {
            case 0:
                FirebaseMessaging.i(firebaseMessaging, taskCompletionSource);
                return;
            case 1:
                FirebaseMessaging.h(firebaseMessaging, taskCompletionSource);
                return;
            case 2:
                FirebaseMessaging.e(firebaseMessaging, taskCompletionSource);
                return;
            default:
                FirebaseMessaging.d(firebaseMessaging, taskCompletionSource);
                return;
        }
    }
}
