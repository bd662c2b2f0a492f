/*
 * Kotlin one-argument callback bound to a Camera2CameraController, with kind choosing between two
 * jobs. Kind 0 marks the controller CLOSED and logs it, calls controller.o.a with the controller,
 * completes the deferred in field y with Unit and cancels the coroutine scope in field a with a
 * null cause. Any other kind returns the boolean in field r. Both branches touch the controller's
 * state only while holding the monitor of controller.q.
 */
package unnamed;

import android.util.Log;

import androidx.camera.camera2.pipe.CameraController;
import androidx.camera.camera2.pipe.compat.Camera2CameraController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CameraControllerCloseHandler implements Function1 {
    public final int kind;
    public final Camera2CameraController controller;

    public CameraControllerCloseHandler(Camera2CameraController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Camera2CameraController controller = this.controller;
        switch (kind) {
            case 0: {
                Throwable throwable = (Throwable) arg;
                synchronized (controller.q) {
                    controller.s = CameraController.ControllerState.CLOSED.INSTANCE;
                    Log.d("CXCP", controller + " is closed");
                }
                controller.o.a(controller);
                CompletableDeferred closeDeferred = controller.y;
                Unit unit = Unit.INSTANCE;
                // y is completed only after s has already been set to CLOSED, and cancelling scope
                // a comes last.
                closeDeferred.complete(unit);
                CoroutineScopeKt.cancel(controller.a, null);
                return unit;
            }
            default: {
                Unit unit = (Unit) arg;
                Camera2CameraController.Companion companion = Camera2CameraController.Companion;
                unit.getClass();
                boolean result;
                synchronized (controller.q) {
                    result = controller.r;
                }
                return result;
            }
        }
    }
}
