/*
 * Defers one of four callback deliveries to whatever thread runs it, chosen by type: a camera
 * capture callback, two activity-result dispatches, or a call on a profile writer's c object. Each
 * branch casts receiver and payload to the types that branch needs, so type, receiver and payload
 * must be built to match or run throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.profileinstaller.DeviceProfileWriter;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object receiver;
    public final int code;
    public final Object payload;

    public CallbackRunnable(Object receiver, int code, Object payload, int type) {
        this.type = type;
        this.receiver = receiver;
        this.code = code;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((CameraCaptureCallback) this.receiver).d(CameraCallbackMap.f((RequestMetadata) this.payload), this.code);
                return;
            case 1:
                ((ComponentActivity$activityResultRegistry$1) this.receiver).dispatchResult(this.code, ((ActivityResultContract.SynchronousResult) this.payload).a);
                return;
            case 2:
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) this.receiver;
                // A failed IntentSender launch is reported as result code 0, with an Intent that
                // carries the exception under the extra key, so the registered callback receives
                // it as an ordinary result instead of a thrown exception.
                registry.dispatchResult(this.code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
                return;
            default:
                ((DeviceProfileWriter) this.receiver).c.b(this.code, this.payload);
                return;
        }
    }

    /**
     * Camera-only constructor that fixes type to 0; here the code is the last argument, while in
     * the general constructor it is the second.
     */
    public CallbackRunnable(CameraCaptureCallback cameraCaptureCallback, CameraCallbackMap cameraCallbackMap, RequestMetadata requestMetadata, int code) {
        this.type = 0;
        this.receiver = cameraCaptureCallback;
        this.payload = requestMetadata;
        this.code = code;
    }
}
