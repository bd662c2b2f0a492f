/*
 * Runs one of three updates, chosen by mode, that carry the sky-view renderer's current state
 * outward. Mode 0 applies the renderer's JDPosition against the shared observation state and walks
 * its geo-location observer list. Mode 1 formats information data from the drawer and pushes it
 * into the sky-view and augmented sky-view UI state flows, for whichever of those view models is
 * set. Any other mode writes the renderer's position into the observation state's position, date
 * and current date, then notifies the current-date observers. Every input comes from the renderer,
 * through its drawer, formatter or view-model fields.
 */
package unnamed;

import android.content.Context;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewInformationData;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState;
import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.feature.skyview.presentation.SkyViewInformationData;
import com.sollazo.feature.skyview.presentation.SkyViewUiState;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.draw.TimeSliderDateChangedObserver;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionLiveTimeObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewInformationFormatter;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class SkyViewUpdateRunnable implements Runnable {
    public final int mode;
    public final SkyViewOpenGLRenderer renderer;

    /**
     * This constructor always selects mode 0.
     */
    public SkyViewUpdateRunnable(SkyViewOpenGLRenderer renderer, Context context) {
        this.mode = 0;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SkyViewOpenGLRenderer renderer = this.renderer;
        switch (i) {
            case 0: {
                ObservationStateModel observationState = renderer.drawer.observationState;
                JDPosition jDPosition = renderer.drawer.positionHolder.jdPosition;
                observationState.datePosition.copy().setJDPosition(jDPosition);
                // The observer count is read once before the loop, so the loop visits exactly the
                // elements present at that moment. Each must be a TimeSliderDateChangedObserver
                // for the cast to succeed.
                ArrayList observers = observationState.geoLocationObservers;
                int size = observers.size();
                for (int index = 0; index < size; index++) {
                    // Observers are only checked for null here.
                    ((TimeSliderDateChangedObserver) observers.get(index)).getClass();
                }
                break;
            }
            case 1: {
                SkyViewInformationFormatter skyViewInformationFormatter = renderer.informationFormatter;
                // Without a formatter, nothing is formatted and neither view model is touched.
                if (skyViewInformationFormatter != null) {
                    SkyViewInformationData format = skyViewInformationFormatter.format(renderer.drawer);
                    SkyViewViewModel skyViewViewModel = renderer.skyViewModel;
                    if (skyViewViewModel != null) {
                        try {
                            MutableStateFlow stateFlow = skyViewViewModel.mutableUiState;
                            // Compare-and-set retry: the current state is copied with the new
                            // information data and written only if no other writer replaced it
                            // since it was read. Otherwise the loop rereads and tries again, so
                            // concurrent changes to other fields of the state are kept.
                            while (true) {
                                Object value = stateFlow.getValue();
                                if (stateFlow.compareAndSet(value, SkyViewUiState.copy((SkyViewUiState) value, null, false, null, false, null, false, 0.0F, format, false, null, false, 1032191))) {
                                    break;
                                }
                            }
                        } catch (Exception e10) {
                            // Failures while updating the sky-view state are logged under the
                            // SkyViewViewModel tag instead of propagating, so the augmented update
                            // below still runs.
                            Timber.Forest forest = Timber.Forest;
                            forest.tag("SkyViewViewModel");
                            forest.c("Failed to update information data", e10);
                        }
                    }
                    AugmentedSkyViewViewModel augmentedSkyViewViewModel = renderer.augmentedSkyViewModel;
                    if (augmentedSkyViewViewModel != null) {
                        // The augmented state gets its own information type, built from seven
                        // fields of the same format result. Both view models therefore receive
                        // values from one formatting pass.
                        AugmentedSkyViewInformationData augmentedSkyViewInformationData = new AugmentedSkyViewInformationData(format.siderealTime, format.raDecCenter, format.azAltCenter, format.fieldOfView, format.sunAzAlt, format.twilight, format.visible);
                        MutableStateFlow stateFlow2 = augmentedSkyViewViewModel.mutableUiState;
                        // The same read, copy and compare-and-set retry as above, against the
                        // augmented view model's state flow.
                        while (true) {
                            Object value2 = stateFlow2.getValue();
                            AugmentedSkyViewUiState augmentedSkyViewUiState = (AugmentedSkyViewUiState) value2;
                            if (stateFlow2.compareAndSet(value2, AugmentedSkyViewUiState.copy(augmentedSkyViewUiState, null, false, null, 0.0F, augmentedSkyViewInformationData, false, null, false, false, false, null, false, 8372223))) {
                                break;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Order matters here. jdPosition is copied into the observation state first, then
                // datePosition is set from it, and currentDate is updated from datePosition.
                // Observers notified afterwards therefore see a date that matches the new
                // position.
                ObservationStateModel observationState2 = renderer.drawer.observationState;
                JDPosition jDPosition2 = renderer.drawer.positionHolder.jdPosition;
                jDPosition2.copyTo(observationState2.jdPosition);
                observationState2.datePosition.setJDPosition(jDPosition2);
                observationState2.currentDate.update(observationState2.datePosition.getDateTime());
                ArrayList observers2 = observationState2.currentDateObservers;
                int size2 = observers2.size();
                // Each current-date observer receives the shared datePosition object itself. The
                // count is fixed before the loop, so observers added during a callback are not
                // called in this run.
                for (int index = 0; index < size2; index++) {
                    ((DatePositionLiveTimeObserver) observers2.get(index)).onDatePositionChangedLiveTime(observationState2.datePosition);
                }
                break;
            }
        }
    }

    /**
     * Callers pick the mode directly. 0 and 1 select those branches, and any other value, for
     * example 2, selects the date-propagation branch.
     */
    public SkyViewUpdateRunnable(SkyViewOpenGLRenderer skyViewOpenGLRenderer, int i) {
        this.mode = i;
        this.renderer = skyViewOpenGLRenderer;
    }
}
