/*
 * Adapter-list variant of the year visibility section. getTitle formats the one-year date range
 * from the state model each time it is called. createView builds the padded layout with its
 * YearVisibilityBar only on the first call and returns that same instance afterwards.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.YearVisibilityBar;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

import org.joda.time.DurationFieldType;
import org.joda.time.MutableDateTime;

public class ShowYearVisibilityBarEphemerisAdapterView extends
		InformationBehavior {

	/**
	 * Null until the first createView call, then holds the cached layout.
	 */
	public LinearLayout layout;
	public final MyDateFormats dateFormats;

	public ShowYearVisibilityBarEphemerisAdapterView(Context context,
			CelestialObject selectedObject,
			ObservationStateModel stateModel, boolean paywallFree) {
		super(context, selectedObject, stateModel, paywallFree);
		// Stores the year visibility help resource in the inherited selection field.
		selection = R.raw.help_visibility_year;
		dateFormats = MyDateFormats
				.getInstance(context);
	}

	@Override
	public String getTitle() {

		MutableDateTime date = stateModel.datePosition.getDateTime();
		// Cloned because add mutates in place; without the copy the start and end of the title
		// range would show the same date.
		MutableDateTime endDate = (MutableDateTime) date.clone();

		endDate.add(
				DurationFieldType.years(), 1);

		return context.getString(R.string.VisibilityYear, DateFormats.formatDate(date), DateFormats.formatDate(endDate));
	}

	@Override
	public View createView(Context context) {

		// Built only once. Later calls ignore the context passed in and return the cached layout,
		// so a change of context or state model does not rebuild the bar.
		if (layout == null) {
			layout = new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			final int piecesOfFour = TextViewTools.dpToPixels(4f);
			layout.setPadding(piecesOfFour, piecesOfFour, piecesOfFour,
					piecesOfFour);

			final float density = context.getResources().getDisplayMetrics().density;

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, (int) (80f * density));
			layoutParams.gravity = Gravity.CENTER;

			YearVisibilityBar visibilityBar = new YearVisibilityBar(context, stateModel);
			layout.addView(visibilityBar, layoutParams);
		}

		return layout;

	}

}
