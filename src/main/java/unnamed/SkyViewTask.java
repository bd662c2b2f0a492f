/*
 * Runs one of two deferred sky-view jobs, chosen by kind. Kind 0 refreshes the renderer's sky path
 * from its current path state, and does nothing if no path exists. Any other kind commits the time
 * slider's selected time to the session's observation state. Both read the renderer's fields when
 * run, not when the task is built, so they see the values current at that moment.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPath;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import timber.log.Timber;

public final class SkyViewTask implements Runnable {
    public final Context context;
    public final SkyViewOpenGLRenderer renderer;
    public final int kind;

    public SkyViewTask(SkyViewOpenGLRenderer skyViewOpenGLRenderer, Context context, int kind) {
        this.kind = kind;
        this.renderer = skyViewOpenGLRenderer;
        this.context = context;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SkyViewOpenGLRenderer skyViewOpenGLRenderer = this.renderer;
        Context context = this.context;
        switch (kind) {
            default:
                float[] matrix = SkyViewOpenGLRenderer.tempMatrix;
                Timber.Forest forest = Timber.Forest;
                forest.tag("TimeSlider");
                forest.b("Committing slider-selected time after momentum settled");
                ObservationStateModel observationStateModel = skyViewOpenGLRenderer.session.observationState;
                observationStateModel.getClass();
                // selectedTime is read at run time, so if the slider moves after the task is
                // queued, its latest value is committed; getClass() above throws if the state is
                // null.
                observationStateModel.setTime(context, skyViewOpenGLRenderer.session.timeSlider.selectedTime, true);
                return;
            case 0:
                OpenGLSkyPath openGLSkyPath = skyViewOpenGLRenderer.skyPath;
                if (openGLSkyPath != null) {
                    openGLSkyPath.update(skyViewOpenGLRenderer.skyPathState, context);
                    return;
                }
                return;
        }
    }
}
