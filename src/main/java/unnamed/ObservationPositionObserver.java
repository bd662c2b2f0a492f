/*
 * Handles each new JDPosition by applying it to the observation state model for the captured
 * context. It then asks the sky view held in Compose state, if there is one, to schedule a refresh
 * with an argument of 1000.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

public final class ObservationPositionObserver implements Observer {
    public final ObservationStateModel stateModel;
    public final Context context;
    public final MutableState skyViewState;

    public ObservationPositionObserver(final ObservationStateModel stateModel, final Context context, final MutableState skyViewState) {
        this.stateModel = stateModel;
        this.context = context;
        this.skyViewState = skyViewState;
    }

    @Override
    public final void onChanged(final Object o) {
        final JDPosition position = (JDPosition)o;
        // Calling getClass throws NullPointerException for a null position before anything is
        // applied.
        position.getClass();
        this.stateModel.applyJDPosition(this.context, position, false);
        final SkyViewOpenGL skyViewOpenGL = (SkyViewOpenGL)this.skyViewState.getValue();
        // While the state holds no sky view, the position is still applied and no refresh is
        // scheduled.
        if (skyViewOpenGL != null) {
            skyViewOpenGL.scheduleRefresh(1000L);
        }
    }
}
