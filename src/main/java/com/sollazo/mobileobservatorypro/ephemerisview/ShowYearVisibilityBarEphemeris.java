/*
 * Builds the year visibility section for the selected object. It places a YearVisibilityBar in a
 * padded vertical LinearLayout and wraps that layout in an EphemerisInformationSectionView. The
 * section title spans from the state model's current date to the same date one year later, and the
 * section uses the year visibility help resource.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.YearVisibilityBar;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

import org.joda.time.DurationFieldType;
import org.joda.time.MutableDateTime;

public class ShowYearVisibilityBarEphemeris extends InformationBehavior {

	public ShowYearVisibilityBarEphemeris(Context context,
			CelestialObject selectedObject, ObservationStateModel stateModel,
			boolean paywallFree) {
		super(context, selectedObject, stateModel, paywallFree);
	}

	@Override
	public View createView(Context context) {

		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		// A software layer means the bar is drawn without hardware acceleration.
		layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// 4 dp of padding on every side, converted to pixels.
		final int piecesOfFour = TextViewTools.dpToPixels(4f);
		layout.setPadding(piecesOfFour, piecesOfFour, piecesOfFour,
				piecesOfFour);

		final float density = context.getResources().getDisplayMetrics().density;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) (80f * density));
		layoutParams.gravity = Gravity.CENTER;

		YearVisibilityBar visibilityBar = new YearVisibilityBar(context, stateModel);
		layout.addView(visibilityBar, layoutParams);

		MyDateFormats.getInstance(context);

		MutableDateTime date = stateModel.datePosition.getDateTime();
		// Cloned because MutableDateTime.add changes the object in place; adding the year to date
		// itself would also move the start date shown in the title.
		MutableDateTime endDate = (MutableDateTime) date.clone();

		endDate.add(
				DurationFieldType.years(), 1);

		// The section also receives the inherited enabled flag, and no separate title view is
		// passed.
		return new EphemerisInformationSectionView(context, null, context.getString(R.string.VisibilityYear, DateFormats.formatDate(date), DateFormats.formatDate(endDate)),
				layout, true, R.raw.help_visibility_year, enabled, true);

	}

}
