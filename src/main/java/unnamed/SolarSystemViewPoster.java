/*
 * Schedules a SolarSystemViewTask on the captured OpenGL view. Index 0 posts the task with code 2,
 * and any other index posts it with code 3. View.post queues the runnable on the view's message
 * queue rather than running it inline, so invoke returns Unit before the task runs.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolarSystemViewPoster implements Function0 {
    public final int index;
    public final NewSolarSystemOpenGLView view;

    public SolarSystemViewPoster(NewSolarSystemOpenGLView newSolarSystemOpenGLView, int i) {
        this.index = i;
        this.view = newSolarSystemOpenGLView;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        NewSolarSystemOpenGLView newSolarSystemOpenGLView = this.view;
        switch (i) {
            case 0:
                // The task gets the same view it is posted to, so it acts on that view when the
                // queue reaches it.
                newSolarSystemOpenGLView.post(new SolarSystemViewTask(newSolarSystemOpenGLView, 2));
                return unit;
            default:
                newSolarSystemOpenGLView.post(new SolarSystemViewTask(newSolarSystemOpenGLView, 3));
                return unit;
        }
    }
}
