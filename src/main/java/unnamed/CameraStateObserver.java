/*
 * Observer that handles two unrelated change streams, chosen by kind. Kind 0 receives CameraState
 * updates for one camera, whose id is the String in tag, on behalf of the CameraPresenceProvider
 * in owner. When a state carries an error, it logs the state and triggers a refresh. Any other
 * kind treats owner as an ObservationStateModel and tag as a Context, and applies each received
 * JDPosition to that model.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraState;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.lifecycle.Observer;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public final class CameraStateObserver implements Observer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object tag;

    public /* synthetic */ CameraStateObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.tag = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.tag;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                CameraPresenceProvider cameraPresenceProvider = (CameraPresenceProvider) obj3;
                String str = (String) obj2;
                CameraState cameraState = (CameraState) obj;
                // When this check fails, the update is logged and dropped, and no refresh is
                // started.
                if (!cameraPresenceProvider.l.get()) {
                    Logger.a("CameraPresencePrvdr", "Ignore camera state change handling since already stop monitoring");
                    return;
                }
                CameraState.StateError error = cameraState.b();
                // A state without an error ends here with no action. Only an errored state builds
                // the log message and hands a CameraPresenceRunnable of kind 1 to the provider's
                // execute call.
                if (error != null) {
                    StringBuilder sb = new StringBuilder("Camera ");
                    sb.append(str);
                    sb.append(" state changed to ");
                    sb.append(cameraState.c());
                    sb.append(" with error: ");
                    CameraState.StateError error2 = cameraState.b();
                    sb.append(error2 != null ? Integer.valueOf(error2.c()) : null);
                    sb.append(". Triggering refresh.");
                    Logger.g("CameraPresencePrvdr", sb.toString());
                    cameraPresenceProvider.a.execute(new CameraPresenceRunnable(cameraPresenceProvider, 1));
                    return;
                }
                return;
            default:
                ((ObservationStateModel) obj3).applyJDPosition((Context) obj2, (JDPosition) obj, false);
                return;
        }
    }
}
