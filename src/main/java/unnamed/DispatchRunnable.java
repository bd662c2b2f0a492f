/*
 * Runs one of several fixed actions chosen by kind: reading a static field of a receiver class,
 * refreshing the layout-bounds state of every Compose view, calling a Crashlytics worker, or
 * logging a recorder timeout. The constructor taking a receiver ignores its argument and fixes
 * kind at 5.
 */
package unnamed;

import android.os.Build;

import androidx.camera.core.Logger;
import androidx.camera.video.Recorder;
import androidx.collection.ObjectList;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.media3.common.audio.AudioBecomingNoisyManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.Set;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public DispatchRunnable(final int kind) {
        this.kind = kind;
    }

    public DispatchRunnable(final AudioBecomingNoisyManager.AudioBecomingNoisyReceiver receiver) {
        this.kind = 5;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Only reads a static field, which initializes the receiver class.
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 1:
                onStart();
                return;
            case 2:
                onStop();
                return;
            case 3:

                return;
            case 4: {
                Set unusedStates = Recorder.K;
                // Only logs; the 1000ms in the message is text and no wait is measured here.
                Logger.a("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                return;
            }
            case 5:
                return;
            default:
                return;
        }
    }

    private static final void onStop() {
        CrashlyticsWorker.c();
    }

    private static final void onStart() {
        final ObjectList list = AndroidComposeView.h1;
        // The shared static view list is read under its own lock so content and _size stay
        // consistent during the loop; only the first _size slots are visited.
        synchronized (list) {
            final int sdkInt = Build.VERSION.SDK_INT;
            final Object[] views = list.content;
            final int size = list._size;
            // Before API 30 the layout bounds setting is re-read for every view first.
            if (sdkInt >= 30) {
                for (int i = 0; i < size; i++) {
                    AndroidComposeView androidComposeView2 = (AndroidComposeView) views[i];
                    // From API 30 every view gets a posted kind 3 ViewOwnerRunnable without its
                    // settings being checked.
                    androidComposeView2.post(new ViewOwnerRunnable(androidComposeView2, 3));
                }
            } else {
                for (int i = 0; i < size; i++) {
                    AndroidComposeView androidComposeView = (AndroidComposeView) views[i];
                    boolean showLayoutBounds = androidComposeView.getShowLayoutBounds();
                    androidComposeView.setShowLayoutBounds(AndroidComposeView.Companion.a());
                    // A kind 2 runnable is posted only when the value actually changed, e.g. false
                    // before and true after.
                    if (showLayoutBounds != androidComposeView.getShowLayoutBounds()) {
                        androidComposeView.post(new ViewOwnerRunnable(androidComposeView, 2));
                    }
                }
            }
        }
    }
}
