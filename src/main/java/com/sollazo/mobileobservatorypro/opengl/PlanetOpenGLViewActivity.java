/*
 * Shows one solar system object in a full-screen OpenGL view, with a date and field-of-view
 * overlay and a night layout stacked on top, all driven by one ObservationStateModel. onCreate
 * restores saved state into the model, registers the overlay and the planet view as date-position
 * observers, starts the view on the object named in the launching intent, and sends one
 * notification so both show the starting date. The step handlers below move the model's date
 * through addDuration. onSaveInstanceState writes the model's fields under string keys, and
 * onDestroy removes the two observers.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CurrentDate;
import com.sollazo.mobileobservatorypro.CurrentPosition;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.VenusObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.interfaces.TimeChangeButtonsObserver;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

import org.joda.time.DurationFieldType;
import org.joda.time.MutableDateTime;

@SuppressWarnings("PointlessArithmeticExpression")
public class PlanetOpenGLViewActivity extends AppCompatActivity {

	public static final int VERTICAL_ORIENTATION = 1;
	/**
	 * One model is shared by the overlay, the planet view and the time buttons, and every click
	 * handler below changes its date.
	 */
	public ObservationStateModel observationState;
	public ScreenInformationOverlayOpenGL overlay;
	public PlanetOpenGLView planetView;
	// Log tag.
	public String TAG = "mySSRenderer";

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.planet_opengl_view);

		// The information overlay on top.
		overlay = new ScreenInformationOverlayOpenGL(this, null);

		observationState = new ObservationStateModel(this);

		// Restoring runs before any observer is registered or the view is initialized, so
		// planetView.initialize and the first notification below see whatever restoreState put
		// into the model.
		observationState.restoreState(this, savedInstanceState, true);

        planetView = findViewById(R.id.planetOpenGLView);

		planetView.registerOnFOVChangedListener(overlay);

		// Both views are told of each date or location change, and onDestroy removes exactly these
		// two registrations.
		observationState.addDatePositionObserver(overlay);
		observationState.addDatePositionObserver(planetView);

        Bundle bundle = getIntent().getExtras();

       getWindow().setFormat(VERTICAL_ORIENTATION);

        if (bundle != null) {
            // getString gives null and getInt gives 0 when the launching intent leaves these
            // extras out.
            String planet = bundle.getString("SolarSystemObjectName");
            int displayMode = bundle.getInt("DisplayMode");
			SolarSystemObject object = (SolarSystemObject) CelestialObjectFactory.createCelestialObjectAtDate(
                    this,
                    planet,
                    null);
			planetView.initialize(object,
					displayMode, 0, 0.5, observationState);
        } else {
			// Without extras the view falls back to Venus, looked up by the name a new VenusObject
			// reports, with display mode 1 and 0.6 as its fourth argument.
			SolarSystemObject object = (SolarSystemObject) CelestialObjectFactory.createCelestialObjectAtDate(
					this, new VenusObject().getName(), null);
			planetView.initialize(object, 1
					, 0, 0.6f, observationState);
        }

		// Added after setContentView, so the overlay is drawn above the planet view and fills the
		// screen.
		addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		planetView.requestFocus();
		planetView.setFocusableInTouchMode(true);

		overlay.setObservationStateModel(observationState);

		// Sent only after both observers are registered and the time buttons are attached, so the
		// date text and the view get their first state in one pass.
		observationState.notifyDatePositionChanged(true);

		// Added last, so it is the topmost full-screen layer, above the overlay.
		NightLayout nightLayout = new NightLayout(this, null);
		addContentView(nightLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); //FILL SCREEN

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.planetviewopengl_menu, menu);
		return true;
    }

    @Override
	public void onDestroy() {
		// Removes the observers added in onCreate, so the model stops calling into these views
		// once the activity is gone.
		observationState.removeDatePositionObserver(overlay);
		observationState.removeDatePositionObserver(planetView);
		super.onDestroy();
	}

	// Respond to menu item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
			case R.id.toggleTimeBar:
				// Flips the stored preference rather than the field, with true as the default when
				// nothing has been stored yet.
				observationState.showTimeChangeButtons = !observationState.preferences.getBoolean("ShowTimeChangeButtons", true);
				SharedPreferences.Editor editor = observationState.preferences.edit();
				editor.putBoolean("ShowTimeChangeButtons", observationState.showTimeChangeButtons);
				editor.apply();
				// apply updates the in-memory preferences at once, so this reread returns the
				// value just written.
				observationState.showTimeChangeButtons = observationState.preferences.getBoolean("ShowTimeChangeButtons", true);
				ArrayList observers = observationState.timeChangeButtonsObservers;
				int size = observers.size();
				for (int i = 0; i < size; i++) {
					((TimeChangeButtonsObserver) observers.get(i)).setVisibility(observationState.showTimeChangeButtons);
				}
				break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isNow", observationState.isNow);
		outState.putBoolean("WEB_VIEW_SAVED", observationState.webViewSaved);
		outState.putBoolean("LIVE_MODE", observationState.liveMode);
		outState.putBoolean("FULL_SCREEN", observationState.fullScreen);
		Coordinates3D projectionCenter = observationState.projectionCenter;
		// The centre's x is saved as azimuth and its y as altitude.
		outState.putDouble("PROJECTION_CENTER_AZ", projectionCenter.x);
		outState.putDouble("PROJECTION_CENTER_ALT", projectionCenter.y);
		outState.putFloat("ZOOM_LEVEL", observationState.zoomLevel);
		outState.putFloat("ZOOM_LEVEL_TOP_DOWN", observationState.topDownZoomLevel);
		outState.putFloat("CENTER_TOP_DOWN_X", observationState.topDownCenterX);
		outState.putFloat("CENTER_TOP_DOWN_Y", observationState.topDownCenterY);
		// (MAGNITUDE_LIMIT_STARS, LABEL_LIMIT_STARS, MAGNITUDE_LIMIT_DEEP_SKY: the model holds no such limits and restoreState reads none)
		outState.putBoolean("OBJECT_LOCKED", observationState.objectLocked);
		outState.putBoolean("OBJECT_PATH", observationState.objectPath);
		outState.putSerializable("OBJECT_PATH_TYPE", observationState.objectPathType);
		outState.putInt("INITIAL_TABLE_INDEX", observationState.initialTableIndex);
		CelestialObject selectedObject = observationState.selectedObject;
		if (selectedObject != null) {
			outState.putString("SELECTED_CELESTIAL_OBJECT", selectedObject.getName());
		} else {
			// With no selection the key holds the literal NO_OBJECT, so it is always present and
			// non-null.
			outState.putString("SELECTED_CELESTIAL_OBJECT", "NO_OBJECT");
		}
		outState.putParcelable("DATE_POSITION", observationState.datePosition);
	}

	public void setM1dListener(View v) {
        // Each step handler takes a View so it fits a click callback, and a negative amount moves
        // the model's date back.
        observationState.addDuration(DurationFieldType.days(), -1);
	}

	public void setM1hListener(View v) {
        observationState.addDuration(DurationFieldType.hours(), -1);
	}

	public void setM1mListener(View v) {
        // Steps back one calendar month; minutes go through setM1minListener.
        observationState.addDuration(DurationFieldType.months(), -1);
	}

	public void setM1minListener(View v) {
        observationState.addDuration(DurationFieldType.minutes(), -1);
    }

	public void setM1sdListener(View v) {
		// 86164091 ms is 86164.091 s, that is 23 h 56 min 4.091 s, about 3 min 56 s short of a
		// 24-hour day.
		observationState.addDuration(DurationFieldType.millis(), -86164091);
	}

	public void setM1wListener(View v) {
        observationState.addDuration(DurationFieldType.days(), -7);
    }

	public void setM1yListener(View v) {
        observationState.addDuration(DurationFieldType.years(), -1);
	}

	public void setNowListener(View v) {

        // If a location is known, now is taken in its time zone; otherwise the shared date keeps
        // its existing dateTime.
        CurrentDate currentDate = CurrentDate.getInstance(this);
		CurrentPosition currentPosition = CurrentPosition.getInstance(this, true);
		GeoLocation geoLocation = currentPosition.location;
		if (geoLocation != null) {
			currentDate.dateTime = MutableDateTime.now(geoLocation.getDateTimeZone());
		}

		observationState.datePosition.setDateTime(currentDate.dateTime);
		observationState.datePosition.setGeoLocation(currentPosition.location);
		// Both setters change the model's own DatePosition, then applyDatePosition pushes it out;
		// with no location, setGeoLocation receives null.
		observationState.applyDatePosition(this, observationState.datePosition, false);

		Toast toast;
		toast = ToastCompat.makeText(this, getString(R.string.SetToCurrentTime),
                    Toast.LENGTH_LONG);
		toast.show();

	}

	public void setP1dListener(View v) {
        observationState.addDuration(DurationFieldType.days(), 1);

	}

	public void setP1hListener(View v) {
        observationState.addDuration(DurationFieldType.hours(), 1);
	}

	public void setP1mListener(View v) {
        observationState.addDuration(DurationFieldType.months(), 1);
	}

	public void setP1minListener(View v) {
        observationState.addDuration(DurationFieldType.minutes(), 1);
	}

	public void setP1sdListener(View v) {
		// Forward step of the same 86164091 ms used by setM1sdListener.
		observationState.addDuration(DurationFieldType.millis(), 86164091);
	}

	public void setP1wListener(View v) {
        observationState.addDuration(DurationFieldType.days(), 7);
	}

	public void setP1yListener(View v) {
        observationState.addDuration(DurationFieldType.years(), 1);
	}

}
