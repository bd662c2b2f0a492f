/*
 * Runs one of three no-argument actions, chosen by mode, over fields that the two constructors
 * fill differently. Modes 0 and 1 clear the current detection selection, empty the view model's
 * object list, queue a ClickResetTask on the GL view and switch off the popup detector when no
 * marked object remains. Mode 1 also passes 0 rather than 1 to the task and refreshes the view.
 * Mode 2, set only by the second constructor, reads a feedback form's states and submits a
 * BetaFeedback through the callback. Because the fields are untyped, invoke's casts succeed only
 * when the mode matches the constructor that filled them.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.telescope.domain.model.BetaFeedback;
import com.sollazo.feature.telescope.domain.model.Experience;
import com.sollazo.feature.telescope.domain.model.WorkingStatus;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SelectionResetAction implements Function0 {
    public final int mode;
    /**
     * Holds a SnapshotStateList in modes 0 and 1 and the submitted String in mode 2; viewModel
     * likewise holds either the view model or the submit callback.
     */
    public final Object list;
    public final Object viewModel;
    public final MutableState glViewState;
    public final Object observationModel;
    public final Object popupModel;
    public final MutableState selectedState;
    public final MutableState queuedState;

    /**
     * Here mode comes from the caller, and invoke reads the fields by the types given in this
     * signature only for modes 0 and 1.
     */
    public SelectionResetAction(SnapshotStateList snapshotStateList, AugmentedSkyViewViewModel augmentedSkyViewViewModel, MutableState glViewState, ObservationStateModel observationStateModel, CelestialObjectPopupViewModel celestialObjectPopupViewModel, MutableState selectedState, MutableState queuedState, int mode) {
        this.mode = mode;
        this.list = snapshotStateList;
        this.viewModel = augmentedSkyViewViewModel;
        this.glViewState = glViewState;
        this.observationModel = observationStateModel;
        this.popupModel = celestialObjectPopupViewModel;
        this.selectedState = selectedState;
        this.queuedState = queuedState;
    }

    // Feedback mode: the shared fields hold the form's value, callback and states.
    public SelectionResetAction(String value, Function1 onSubmit, MutableState experienceState, MutableState statusState, MutableState protocolState, MutableState firstTextState, MutableState secondTextState) {
        this.mode = 2;
        this.list = value;
        this.viewModel = onSubmit;
        // The remaining states are stored crosswise: status goes into selectedState, protocol into
        // queuedState and the two text states into observationModel and popupModel, which is where
        // the default branch of invoke reads them back.
        this.glViewState = experienceState;
        this.selectedState = statusState;
        this.queuedState = protocolState;
        this.observationModel = firstTextState;
        this.popupModel = secondTextState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object popup = this.popupModel;
        Object observation = this.observationModel;
        MutableState queued = this.queuedState;
        MutableState selected = this.selectedState;
        State glView = this.glViewState;
        Object viewModelValue = this.viewModel;
        Object listValue = this.list;
        switch (mode) {
            case 0: {
                SnapshotStateList snapshotStateList = (SnapshotStateList) listValue;
                AugmentedSkyViewViewModel augmentedSkyViewViewModel = (AugmentedSkyViewViewModel) viewModelValue;
                ObservationStateModel observationStateModel = (ObservationStateModel) observation;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = (CelestialObjectPopupViewModel) popup;
                // The selected value and the list are cleared before the GL event is queued, so
                // the UI state is already empty when the reset task runs.
                selected.setValue(null);
                snapshotStateList.clear();
                augmentedSkyViewViewModel.mutableObjects.setValue(CollectionsKt.emptyList());
                // If the state holds null, no reset task is queued, and the remaining steps run
                // anyway.
                GLSurfaceView skyView = (SkyViewOpenGL) glView.getValue();
                if (skyView != null) {
                    // GLSurfaceView.queueEvent runs the task on the renderer thread, not on the
                    // caller's thread.
                    skyView.queueEvent(new ClickResetTask(queued, 1));
                }
                // The detector stays active only if an object is selected and its marker is
                // visible; a null popup model skips this step.
                if (observationStateModel.selectedObject == null || !observationStateModel.markerVisible) {
                    if (celestialObjectPopupViewModel != null) {
                        celestialObjectPopupViewModel.setDetectorActive(false);
                    }
                }
                return unit;
            }
            case 1: {
                SnapshotStateList snapshotStateList = (SnapshotStateList) listValue;
                ObservationStateModel observationStateModel = (ObservationStateModel) observation;
                CelestialObjectPopupViewModel celestialObjectPopupViewModel = (CelestialObjectPopupViewModel) popup;
                selected.setValue(null);
                snapshotStateList.clear();
                ((AugmentedSkyViewViewModel) viewModelValue).mutableObjects.setValue(CollectionsKt.emptyList());
                GLSurfaceView skyView = (SkyViewOpenGL) glView.getValue();
                if (skyView != null) {
                    skyView.queueEvent(new ClickResetTask(queued, 0));
                }
                // The view state is read a second time, so a null there only skips the refresh and
                // does not affect the queued reset.
                SkyViewOpenGL skyViewOpenGL = (SkyViewOpenGL) glView.getValue();
                if (skyViewOpenGL != null) {
                    skyViewOpenGL.refreshView();
                }
                if (observationStateModel.selectedObject == null || !observationStateModel.markerVisible) {
                    if (celestialObjectPopupViewModel != null) {
                        celestialObjectPopupViewModel.setDetectorActive(false);
                    }
                }
                return unit;
            }
            default: {
                String value = (String) listValue;
                Function1 onSubmit = (Function1) viewModelValue;
                MutableState firstTextState = (MutableState) observation;
                MutableState secondTextState = (MutableState) popup;
                Experience experience = (Experience) glView.getValue();
                WorkingStatus workingStatus = (WorkingStatus) selected.getValue();
                TelescopeProtocol telescopeProtocol = (TelescopeProtocol) queued.getValue();
                // The first text becomes null when StringsKt.A reports true for its processed
                // value. The second text is kept only when A reports false, so both optional
                // fields are either null or hold the processed text.
                String firstText = StringsKt.i0((String) firstTextState.getValue()).toString();
                String secondText = null;
                if (StringsKt.A(firstText)) {
                    firstText = null;
                }
                String trimmedSecond = StringsKt.i0((String) secondTextState.getValue()).toString();
                if (!StringsKt.A(trimmedSecond)) {
                    secondText = trimmedSecond;
                }
                // Along with the three enum-like selections and the two texts, the feedback
                // carries the String captured at construction and the device's
                // Build.VERSION.SDK_INT.
                onSubmit.invoke(new BetaFeedback(experience, workingStatus, telescopeProtocol, firstText, secondText, value, Build.VERSION.SDK_INT));
                return unit;
            }
        }
    }
}
