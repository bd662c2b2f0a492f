/*
 * Clears the sky view's current selection and resets its rendering state when invoked as a
 * no-argument action. It nulls the clicked position, empties the local selected-object list and
 * the view model's selection, queues a reset task on the OpenGL view, and requests a redraw. It
 * then deactivates the popup detector unless the observation model has a selected object with a
 * visible marker. The two variants run identical steps, except that ClickResetTask receives 3 or
 * 4.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SkyViewDismissAction implements Function0 {
    public final int variant;
    public final SnapshotStateList selectedObjects;
    public final SkyViewViewModel skyViewViewModel;
    /**
     * Holds the current SkyViewOpenGL view or null. invoke reads it through the State interface
     * and casts the result.
     */
    public final MutableState skyViewState;
    public final ObservationStateModel observationModel;
    /**
     * May be null, in which case the detector step is skipped entirely.
     */
    public final CelestialObjectPopupViewModel popupDetectorViewModel;
    public final MutableState clickedPosition;
    public final MutableState pressPosition;

    public SkyViewDismissAction(SnapshotStateList selectedObjects, SkyViewViewModel skyViewViewModel, MutableState skyViewState, ObservationStateModel observationModel, CelestialObjectPopupViewModel popupDetectorViewModel, MutableState clickedPosition, MutableState pressPosition, int variant) {
        this.variant = variant;
        this.selectedObjects = selectedObjects;
        this.skyViewViewModel = skyViewViewModel;
        this.skyViewState = skyViewState;
        this.observationModel = observationModel;
        this.popupDetectorViewModel = popupDetectorViewModel;
        this.clickedPosition = clickedPosition;
        this.pressPosition = pressPosition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState pressPosition = this.pressPosition;
        MutableState clickedPosition = this.clickedPosition;
        CelestialObjectPopupViewModel popupDetectorViewModel = this.popupDetectorViewModel;
        ObservationStateModel observationModel = this.observationModel;
        State selectionState = this.skyViewState;
        SkyViewViewModel skyViewViewModel = this.skyViewViewModel;
        SnapshotStateList selectedObjects = this.selectedObjects;
        switch (i) {
            case 0: {
                // Three selection holders are emptied here: the local SnapshotStateList, the view
                // model's selectedObjectsState, and whatever clearSelection resets. This keeps
                // them in step before the view is touched.
                clickedPosition.setValue(null);
                selectedObjects.clear();
                skyViewViewModel.selectedObjectsState.setValue(CollectionsKt.emptyList());
                skyViewViewModel.clearSelection();
                SkyViewOpenGL skyViewOpenGL = (SkyViewOpenGL) selectionState.getValue();
                if (skyViewOpenGL != null) {
                    // The cast relies on SkyViewOpenGL being a GLSurfaceView. queueEvent runs the
                    // task on the GL thread, so pressPosition may be reset after this method has
                    // returned.
                    GLSurfaceView gLSurfaceView = (GLSurfaceView) skyViewOpenGL;
                    gLSurfaceView.queueEvent(new ClickResetTask(pressPosition, 3));
                }
                // The state is read again rather than reusing the earlier value; if it has become
                // null in between, the redraw is skipped.
                SkyViewOpenGL redrawView = (SkyViewOpenGL) selectionState.getValue();
                if (redrawView != null) {
                    redrawView.requestRedraw();
                }
                // With a selected object but markerVisible false, the detector is still switched
                // off. Only a selected object whose marker is visible leaves it active.
                if ((observationModel.selectedObject == null || !observationModel.markerVisible) && popupDetectorViewModel != null) {
                    popupDetectorViewModel.setDetectorActive(false);
                }
                return unit;
            }
            default: {
                clickedPosition.setValue(null);
                selectedObjects.clear();
                skyViewViewModel.selectedObjectsState.setValue(CollectionsKt.emptyList());
                skyViewViewModel.clearSelection();
                SkyViewOpenGL skyViewOpenGL = (SkyViewOpenGL) selectionState.getValue();
                if (skyViewOpenGL != null) {
                    GLSurfaceView gLSurfaceView = (GLSurfaceView) skyViewOpenGL;
                    // The only difference from case 0 is that ClickResetTask receives 4 instead of
                    // 3.
                    gLSurfaceView.queueEvent(new ClickResetTask(pressPosition, 4));
                }
                SkyViewOpenGL redrawView = (SkyViewOpenGL) selectionState.getValue();
                if (redrawView != null) {
                    redrawView.requestRedraw();
                }
                if ((observationModel.selectedObject == null || !observationModel.markerVisible) && popupDetectorViewModel != null) {
                    popupDetectorViewModel.setDetectorActive(false);
                }
                return unit;
            }
        }
    }
}
