/*
 * Binds a sky view view model to an index and, when invoked with no arguments, runs one zoom or
 * settings action on it and returns Unit. Indexes 0 and 1 step the field of view by a factor of
 * 1.5 and animate to the new value. Indexes 2 and 3 start continuous zooming, and 4 stops it and
 * clears the stored job. All remaining indexes call startZooming or updateSettings.
 */
package unnamed;

import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.feature.skyview.presentation.SkyViewUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import timber.log.Timber;

public final class SkyViewZoomLambda implements Function0 {
    public final int index;
    public final SkyViewViewModel viewModel;

    public SkyViewZoomLambda(SkyViewViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                try {
                    float fov = ((SkyViewUiState) this.viewModel.uiState.getValue()).camera.fov;
                    // The field of view is divided by 1.5 and clamped to 0.0015..110. Example: 60
                    // gives 40, while 0.002 gives about 0.00133, which is raised to the 0.0015
                    // floor.
                    float newFov = RangesKt.coerceIn(fov / 1.5f, 0.0015f, 110.0f);
                    Timber.Forest forest = Timber.Forest;
                    forest.l("SkyViewViewModel");
                    forest.b("Zoom in: FOV " + fov + " -> " + newFov + " (animated)");
                    this.viewModel.animateZoom(fov, newFov);
                } catch (Exception e) {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("SkyViewViewModel");
                    forest.c("Failed to zoom in", e);
                }
                return Unit.INSTANCE;
            case 1:
                try {
                    float fov = ((SkyViewUiState) this.viewModel.uiState.getValue()).camera.fov;
                    // Zooming out multiplies instead of dividing. 60 becomes 90, while 90 would
                    // give 135 and is capped at the 110 ceiling.
                    float newFov = RangesKt.coerceIn(1.5f * fov, 0.0015f, 110.0f);
                    Timber.Forest forest = Timber.Forest;
                    forest.l("SkyViewViewModel");
                    forest.b("Zoom out: FOV " + fov + " -> " + newFov + " (animated)");
                    this.viewModel.animateZoom(fov, newFov);
                } catch (Exception e) {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("SkyViewViewModel");
                    forest.c("Failed to zoom out", e);
                }
                return Unit.INSTANCE;
            case 2:
                this.viewModel.startContinuousZoomIn();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.startContinuousZoomOut();
                return Unit.INSTANCE;
            case 4: {
                Job job = this.viewModel.continuousZoomJob;
                // The null check lets a stop arrive when no continuous zoom is running. The field
                // is set to null afterwards in every case, so a second stop finds null and skips
                // the job call.
                if (job != null) {
                    ((JobSupport) job).a(null);
                }
                this.viewModel.continuousZoomJob = null;
                Timber.Forest forest = Timber.Forest;
                forest.l("SkyViewViewModel");
                forest.b("Stopped continuous zoom");
                return Unit.INSTANCE;
            }
            case 5:
                // Indexes 5 and 6 do the same thing. So do 7, 8 and every index from 9 upward or
                // below 0, which all call updateSettings.
                this.viewModel.startZooming();
                return Unit.INSTANCE;
            case 6:
                this.viewModel.startZooming();
                return Unit.INSTANCE;
            case 7:
                this.viewModel.updateSettings();
                return Unit.INSTANCE;
            case 8:
                this.viewModel.updateSettings();
                return Unit.INSTANCE;
            default:
                this.viewModel.updateSettings();
                return Unit.INSTANCE;
        }
    }
}
