/*
 * Puts the position manager back to its earlier state once the hosting lifecycle resumes. The view
 * model holds that shared state in its savedLocation and lastValue fields; this observer reads
 * them, applies them to JDPositionManager, then sets each to null. The two parts are restored
 * independently, so either may be present alone.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import timber.log.Timber;

/**
 * On resume, restores the Julian date and location saved in the view model before the sky view was opened.
 */
public final class StateRestoreObserver implements LifecycleEventObserver {
   public final SkyViewScenesViewModel viewModel;

   public StateRestoreObserver(SkyViewScenesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if(event == Lifecycle.Event.ON_RESUME) {
         SkyViewScenesViewModel viewModel = this.viewModel;
         JDPositionManager positionManager = viewModel.positionManager;
         Double lastJD = viewModel.lastValue;
         SkyViewScenesViewModel.SavedLocation savedLocation = viewModel.savedLocation;
         // With neither value saved, the observer logs and returns, so a plain resume leaves the
         // position manager untouched.
         if(lastJD == null && savedLocation == null) {
            Timber.Forest timber = Timber.Forest;
            timber.tag("SkyViewScenesViewModel");
            timber.d("No saved state to restore");
            return;
         }
         Timber.Forest timber = Timber.Forest;
         // Timber.tag applies only to the next log call, which is why the tag is set again before
         // each d call.
         timber.tag("SkyViewScenesViewModel");
         String locationName = savedLocation != null ? savedLocation.name : null;
         timber.d("Restoring state after SkyView - JD: " + lastJD + ", Location: " + locationName);
         if(savedLocation != null) {
            String name = savedLocation.name;
            timber.tag("SkyViewScenesViewModel");
            timber.d("Restoring location: ".concat(name));
            // savedLocation holds radians; Math.toDegrees converts them before narrowing to float,
            // so a latitude of 0.7854 becomes about 45.0.
            float longitude = (float) Math.toDegrees(savedLocation.longitude);
            float latitude = (float) Math.toDegrees(savedLocation.latitude);
            GeoLocation loc = new GeoLocation(name, savedLocation.timezoneId, longitude, latitude);
            // Elevation is stored as a double and narrowed to float here.
            loc.setElevation((float) savedLocation.elevation);
            positionManager.setPosition(viewModel.context, loc);
            // Clearing the field after applying it keeps a later resume from setting the location
            // a second time.
            viewModel.savedLocation = null;
         }

         if(lastJD != null) {
            timber.tag("SkyViewScenesViewModel");
            timber.d("Restoring JD: " + lastJD);
            // The JD is applied after the location and then cleared, so the next resume finds
            // nothing left to restore.
            positionManager.setJD(lastJD);
            viewModel.lastValue = null;
         }

         timber.tag("SkyViewScenesViewModel");
         timber.d("State restoration complete");
      }
   }
}
