/*
 * Shows the time and date and the field of view over the OpenGL planet view, and holds the
 * time-step buttons. It inflates its layout into itself, takes date changes as a
 * DatePositionObserver and FOV changes as the planet view's listener, and rewrites its text on
 * each call. setObservationStateModel has to be called before the buttons have a model.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.draw.TimeChangeButtonsView;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.text.DateFormat;

public class ScreenInformationOverlayOpenGL extends RelativeLayout implements
		PlanetOpenGLView.OnFOVChangedListener, DatePositionObserver {

    public final TextView dateText;
    public final NiceTextView fovText;
    public final TimeChangeButtonsView timeChangeButtons;
    public final DateFormat dateFormat;
    public final DateFormat timeFormat;

	public ScreenInformationOverlayOpenGL(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as root adds the layout's children to the overlay, so the
		// findViewById lookups below must come after it.
		LayoutInflater.from(context).inflate(R.layout.planet_opengl_view_overlay, this);

		this.fovText = findViewById(R.id.textViewFOV);
		this.dateText = findViewById(R.id.textViewDate);

        this.timeChangeButtons = findViewById(R.id.timeChangeButtonsView);

        // Both formats take the default locale when the overlay is built.
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);

	}

    @Override
    public void onDatePositionChanged(DatePosition newDatePosition, JDPosition newJDPosition, boolean externalInitiated) {
        String dateString;
		// Time first, then three spaces, then the date, both in MEDIUM style.
		dateString = timeFormat.format(newDatePosition.getTime()) + "   "
                        + dateFormat.format(newDatePosition.getTime());

        dateText.setText(dateString);

    }

	@Override
	public void onFOVChanged(double fovX, double fovY) {
		fovText.setTextAnglePair("FOV ", fovX, fovY);
	}

    public void setObservationStateModel(ObservationStateModel observationState) {
        timeChangeButtons.attachModel(observationState);
    }
}
