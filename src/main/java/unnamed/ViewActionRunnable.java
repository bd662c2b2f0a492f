/*
 * Wraps one of thirteen deferred actions on a single target object as a Runnable. The mode picks
 * the action, and the target is cast to the type that action needs. Any throwable, including
 * checked ones from join and awaitTermination, leaves run unwrapped through rethrow.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.VideoCapture;
import androidx.compose.material.ripple.RippleHostView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.sollazo.skyview.PreferenceItemCheckBox;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ViewActionRunnable implements Runnable {
    public final int mode;
    /**
     * Its runtime type must match the cast for the chosen mode, or run throws ClassCastException.
     */
    public final Object target;

    public ViewActionRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        try {
            switch (this.mode) {
                case 0:
                    RippleHostView.a((RippleHostView) this.target);
                    return;
                case 1:
                    // Turns off the ShowArtificialSatellites preference. apply writes in the
                    // background and reports no failure.
                    SharedPreferences.Editor edit = ((SharedPreferences) this.target).edit();
                    edit.getClass();
                    edit.putBoolean(PreferenceItemCheckBox.ShowArtificialSatellites.getPreferenceString(), false);
                    edit.apply();
                    return;
                case 2:
                    ((ImageCapture.ScreenFlashListener) this.target).p();
                    return;
                case 3:
                    ((EditText) this.target).requestFocus();
                    return;
                case 4:
                    AbstractMap edges = ((SurfaceProcessorNode) this.target).c;
                    // A null edge map is skipped. Otherwise c is called on every edge.
                    if (edges != null) {
                        for (SurfaceEdge edge : (Collection<SurfaceEdge>) edges.values()) {
                            edge.c();
                        }
                    }
                    return;
                case 5:
                    ((androidx.camera.view.h) this.target).a();
                    return;
                case 6:
                    ((TextInputLayout) this.target).r.requestLayout();
                    return;
                case 7:
                    HandlerThread handlerThread = (HandlerThread) this.target;
                    handlerThread.quit();
                    // Waits at most 1000 ms for the thread after asking it to quit. An interrupt
                    // during the wait escapes as InterruptedException.
                    handlerThread.join(1000L);
                    return;
                case 8:
                    ExecutorService executorService = (ExecutorService) this.target;
                    // shutdownNow stops accepting tasks and tries to halt running ones. The wait
                    // is capped at one second, and its result is ignored, so run returns whether
                    // or not termination completed.
                    executorService.shutdownNow();
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                case 9:
                    ((Toolbar) this.target).o();
                    return;
                case 10:
                    UserMetadata.a((UserMetadata) this.target);
                    return;
                case 11:
                    ((VideoCapture) this.target).t();
                    return;
                // Catches mode 12 and any other unlisted value.
                default:
                    WorkInitializer workInitializer = (WorkInitializer) this.target;
                    // The initializer's d receives a new WorkInitializerCriticalSection that wraps
                    // the same initializer.
                    workInitializer.d.b(new WorkInitializerCriticalSection(workInitializer));
                    return;
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally. The throw keyword only tells the compiler that this
            // path ends here.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions (e.g. InterruptedException) through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased, so the
        // original throwable is thrown unchanged with no checked declaration needed.
        throw (T) thrown;
    }
}
