/*
 * Runs one of three deferred calls chosen by kind, each built from a target object, a long and an
 * argument captured at construction. Kind 0 reports a completed capture sequence on a CameraX
 * capture callback, kind 1 calls g on a Request.Listener, and any other kind calls the static
 * CrashlyticsCore.e.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DispatchRunnable2 implements Runnable {

    public final int kind;
    public final Object target;
    public final long value;
    public final Object argument;

    /**
     * General form: target and argument must have the types that the chosen kind casts them to in
     * run.
     */
    public DispatchRunnable2(int kind, long value, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    /**
     * Fixes kind at 2, so run takes the CrashlyticsCore branch with the timestamp as value and the
     * string as argument.
     */
    public DispatchRunnable2(CrashlyticsCore core, long timestampNanos, String thrownException) {
        this.kind = 2;
        this.target = core;
        this.value = timestampNanos;
        this.argument = thrownException;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        long value = this.value;
        Object target = this.target;

        switch (kind) {
            // Passes -1 as the sequence id and value as the frame number to
            // onCaptureSequenceCompleted.
            case 0 -> {
                CameraCallbackMap.Companion companion = CameraCallbackMap.Companion;
                ((CameraUseCaseAdapter.CaptureCallbackContainer) target).getCaptureCallback().onCaptureSequenceCompleted((CameraCaptureSession) argument, -1, value);
            }
            case 1 -> ((Request.Listener) target).g((RequestMetadata) argument, value);
            default -> CrashlyticsCore.e((CrashlyticsCore) target, value, (String) argument);
        }
    }
}
