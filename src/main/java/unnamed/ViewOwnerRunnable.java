/*
 * Performs one of several actions on an AndroidComposeView when run, usually after being posted as
 * a Runnable. variant, fixed at construction, picks the action, and branches 2 and the default do
 * the same thing.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

public final class ViewOwnerRunnable implements Runnable {
    public final int variant;
    public final AndroidComposeView view;

    public ViewOwnerRunnable(AndroidComposeView androidComposeView, int i) {
        this.variant = i;
        this.view = androidComposeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        AndroidComposeView androidComposeView = this.view;
        switch (i) {
            case 0:
                // Case 0 empties this deque inside a trace section. The finally block closes the
                // section even if a task throws.
                ArrayDeque arrayDeque = androidComposeView.v;
                AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Entries are taken from the tail. Emptiness is checked again before each
                    // pass, so entries added to this same deque during the loop also run before
                    // the method returns.
                    while (!arrayDeque.isEmpty()) {
                        ((Function0) arrayDeque.removeLast()).invoke();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
                androidComposeView.S0 = false;
                MotionEvent motionEvent = androidComposeView.K0;
                // The masked action must equal 10, the MotionEvent ACTION_HOVER_EXIT constant, for
                // the event to be passed on to the view. Any other action goes to
                // DeviceSurfaceProvider.throwIllegalState with the message shown.
                if (motionEvent.getActionMasked() == 10) {
                    androidComposeView.j0(motionEvent);
                    return;
                } else {
                    DeviceSurfaceProvider.throwIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            case 2:
                AndroidComposeView.Y(androidComposeView.getRoot());
                return;
            default:
                AndroidComposeView.Y(androidComposeView.getRoot());
                return;
        }
    }
}
