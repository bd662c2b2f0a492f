/*
 * Runs one deferred action chosen by kind, applying the stored int to the stored target object.
 * Kind 0 sets the calling thread's priority with android.os.Process.setThreadPriority and then
 * runs a Runnable; the priority stays in effect on that thread after the run returns. Kinds 1 to 3
 * pass the int to a CameraCaptureCallback, to MaterialButton.setIconSize or to a
 * ResourcesCompat.FontCallback. Any other kind treats the target as a SideSheetBehavior.
 */
package unnamed;

import android.view.View;

import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.core.AndroidThreads;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredAction2 implements Runnable {
    public final Object target;

    public final int priority;

    public final int kind;

    /**
     * The target must match the cast that run applies for the given kind, or run throws
     * ClassCastException.
     */
    public DeferredAction2(Object r, int i, int i1) {
        kind = i1;
        target = r;
        priority = i;
    }

    /**
     * Shorthand for kind 0: the target is a Runnable and the int is a thread priority.
     */
    public DeferredAction2(Runnable r, int i) {
        kind = 0;
        priority = i;
        target = r;
    }

    @Override
    public final void run() {
        int code = kind;
        Object r = target;
        int priority_final = priority;

        switch (code) {
            case 0: {
                Runnable runnable = (Runnable) r;
                int[] arrayOfInt = AndroidThreads.a;
                android.os.Process.setThreadPriority(priority_final);
                runnable.run();
            }
            break;

            case 1: {
                CameraCallbackMap.Companion companion = CameraCallbackMap.Companion;
                ((CameraCaptureCallback) r).a(priority_final);
            }
            break;

            case 2: {
                MaterialButton materialButton = (MaterialButton) r;
                int[] arrayOfInt = MaterialButton.d0;
                materialButton.setIconSize(priority_final);
            }
            break;

            case 3: {
                ((ResourcesCompat.FontCallback) r).b(priority_final);
            }
            break;

            default: {
                View view;
                // Nothing happens when C is null or its get() yields null; B is called only when a
                // View is obtained.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) r;
                if (sideSheetBehavior.C != null) {
                    view = (View) sideSheetBehavior.C.get();
                }
                else {
                    view = null;
                }
                if (view != null) {
                    sideSheetBehavior.B(view, priority_final, false);
                }
            }
            break;
        }
    }
}
