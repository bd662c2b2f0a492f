/*
 * Handles the two edges of a time-slider drag: id 0 starts it and every other id ends it. Each
 * call first tells the TimeControlViewModel, then records the drag in the shared
 * isSliderDragging$delegate state. It then passes the same flag to the OpenGL view held in
 * glViewState, if one is present, and asks that view to render.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeSliderDragListener implements Function0 {
    public final int lambdaId;
    /**
     * May hold null, so both view calls are guarded; the view is read at call time, not at
     * construction.
     */
    public final MutableState glViewState;
    public final MutableState isSliderDragging$delegate;
    public final TimeControlViewModel viewModel;

    public TimeSliderDragListener(TimeControlViewModel viewModel, MutableState glViewState, MutableState isSliderDragging, int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = viewModel;
        this.glViewState = glViewState;
        this.isSliderDragging$delegate = isSliderDragging;
    }

    @Override
    public final Object invoke() {
        int id = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.isSliderDragging$delegate;
        State state = this.glViewState;
        TimeControlViewModel timeControlViewModel = this.viewModel;
        switch (id) {
            case 0: {
                timeControlViewModel.beginSliderDrag();
                mutableState.setValue(Boolean.TRUE);
                NewSolarSystemOpenGLView glView = (NewSolarSystemOpenGLView) state.getValue();
                if (glView != null) {
                    glView.setExternalTimeSliderDragging(true);
                }
                NewSolarSystemOpenGLView renderView = (NewSolarSystemOpenGLView) state.getValue();
                if (renderView != null) {
                    // Requested only after the drag flag is set, so the frame it asks for is
                    // requested with the new state already in place.
                    renderView.requestRender();
                }
                return unit;
            }
            // Any id other than 0 ends the drag.
            default: {
                timeControlViewModel.endSliderDrag();
                // Ending a drag also calls stopTimelapse, a step the start branch does not take.
                timeControlViewModel.stopTimelapse();
                mutableState.setValue(Boolean.FALSE);
                NewSolarSystemOpenGLView glView = (NewSolarSystemOpenGLView) state.getValue();
                if (glView != null) {
                    glView.setExternalTimeSliderDragging(false);
                }
                NewSolarSystemOpenGLView renderView = (NewSolarSystemOpenGLView) state.getValue();
                if (renderView != null) {
                    renderView.requestRender();
                }
                return unit;
            }
        }
    }
}
