/*
 * Represents an inferior conjunction of two celestial objects and treats it as a solar transit
 * when their disks overlap. The main constructor measures the centre separation and both angular
 * diameters in arcseconds once, at the event's date position, and stores them. isOccultation
 * compares those stored numbers, and the visibility flag, descriptions, titles and nice value all
 * branch on it. For a transit, the share and table texts call findOccultationBounds on copies of
 * the date position, which recomputes separation and sizes minute by minute to find when overlap
 * starts and ends. The three stored values travel through a Parcel after the base Event data, in a
 * fixed order.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import org.joda.time.DurationFieldType;

public class InferiorConjunctionEvent extends Event {
	public double separationArcsec;
	public double sizeFirst;
	public double sizeSecond;

	public static final Parcelable.Creator<InferiorConjunctionEvent> CREATOR = new Parcelable.Creator() {
        public InferiorConjunctionEvent createFromParcel(Parcel parcel) {
            return new InferiorConjunctionEvent(parcel);
        }
        public InferiorConjunctionEvent[] newArray(int size) {
            return new InferiorConjunctionEvent[size];
        }
    };

	public InferiorConjunctionEvent(Context context, DatePosition datePosition, double value,
                                    CelestialObject object1, CelestialObject object2) {
		// Passes object1 and object2 to Event, which is where the celestialObject1 and
		// celestialObject2 used below come from.
		super(context, 10, datePosition, value, object1, object2);

		// Separation is taken at getDatePosition() with object2 first; getNiceValue and
		// findOccultationBounds pass the objects in the same order.
		double dist = SphericalMath.angularSeparationOf(celestialObject2.getCoordinatesAt(getDatePosition()), celestialObject1.getCoordinatesAt(getDatePosition()));
		dist = Math.abs(Math.toDegrees(dist));
		// Degrees times 3600 gives arcseconds, the unit all three fields share; for example 0.25
		// degrees becomes 900 arcseconds.
		separationArcsec = dist * (60 * 60);

		// The diameters go through toDegrees, so getAngularDiameter is treated as radians here.
		sizeFirst = Math.toDegrees(celestialObject1.getAngularDiameter()) * 3600.0;
		sizeSecond = Math.toDegrees(celestialObject2.getAngularDiameter()) * 3600.0;

		// Must come after the three fields are set, since isOccultation reads them; at
		// construction only overlapping conjunctions are marked visible.
		isVisible = isOccultation();
	}

	public InferiorConjunctionEvent(Parcel parcel) {
		super(parcel);
		// Reads in the order writeToParcel writes: separation, then first size, then second size.
		separationArcsec = parcel.readDouble();
		sizeFirst = parcel.readDouble();
		sizeSecond = parcel.readDouble();
	}

	public InferiorConjunctionEvent(Event source) {
		super(source);
		// For any other Event subclass the three fields stay 0.0, so isOccultation returns false
		// because 0 < 0 fails.
		if (source instanceof InferiorConjunctionEvent) {
			InferiorConjunctionEvent other = (InferiorConjunctionEvent) source;
			separationArcsec = other.separationArcsec;
			sizeFirst = other.sizeFirst;
			sizeSecond = other.sizeSecond;
		}
	}

	@Override
	public final Event copy() {
        return new InferiorConjunctionEvent(this);
	}

	@Override
    public final int describeContents() {
        return 0;
    }

	@Override
	public final String getDescription() {
		if (isOccultation()) {
			return context.getString(R.string.SolarTransit);
		} else {
			return context.getString(R.string.InferiorConjunction);
		}
	}
	
	@Override
	public String getDescriptionTitle() {
		String name1 = celestialObject1.getDisplayName(context);
		String s;
 
		if (isOccultation()) {
			s = context.getString(R.string.SolarTransitTitle, name1);
		} else {
			s = context.getString(R.string.InferiorConjunctionTitle, name1);
		}
		return s;
	}

	@Override
	public String getNiceValue() {
		String appendix;
		if (isOccultation()) {
			// Bold markup, so the returned text is HTML and carries the two marks only for a
			// transit.
			appendix = " <b>!!</b>";
		} else {
			appendix = "";
		}
		// Bearing and separation are recomputed from the objects at the event date rather than
		// taken from separationArcsec.
		return NiceLayout.formatBearingSeparation(context, celestialObject2.getCoordinatesAt(getDatePosition()), 
				celestialObject1.getCoordinatesAt(getDatePosition()), 1) + appendix;
	}

	/**
	 * Mutates both arguments. It first widens them to 300 units of DurationFieldType.minutes() on either
	 * side, then scans forward one unit at a time for 600 samples. leftPos becomes the first
	 * overlapping sample and rightPos the first non-overlapping sample after it. With no overlap
	 * both keep the widened values. If the overlap lasts past the last sample, rightPos stays at
	 * +300.
	 */
	public final void findOccultationBounds(DatePosition leftPos, DatePosition rightPos) {
		// search 300 steps before and after the conjunction
		leftPos.add(DurationFieldType.minutes(), -5 * 60);
		rightPos.add(DurationFieldType.minutes(), 5 * 60);
		
		DatePosition datePos = leftPos.copy();
		boolean foundLeft = false;
		
		for (int i = 0; i < 10 * 60; i++) {
			double separation = SphericalMath.angularSeparationOf(celestialObject2.getCoordinatesAt(datePos), celestialObject1.getCoordinatesAt(datePos));
			separation = Math.abs(Math.toDegrees(separation));
			separation *= 60 * 60;
			
			// These locals hide the fields and are recomputed at every sample; the stored fields
			// are left unchanged.
			double sizeFirst = Math.toDegrees(celestialObject1.getAngularDiameter()) * 3600.0;
			double sizeSecond = Math.toDegrees(celestialObject2.getAngularDiameter()) * 3600.0;
			
			// Same overlap rule as isOccultation, applied to this sample's values.
			if (separation < sizeFirst / 2 + sizeSecond / 2) {
				if (foundLeft == false) {
					foundLeft = true;
					// Only the first overlapping sample is kept; foundLeft makes later samples in
					// the same overlap skip this branch.
					leftPos.set(datePos.copy());
				}
			} else { // no occultation
				if (foundLeft == true) {
					// The first sample after the overlap ends, so leftPos is the first minute
					// inside and rightPos the first minute outside.
					rightPos.set(datePos.copy());
					return;
				}
			}

			datePos.add(DurationFieldType.minutes(), 1);
		}		
	}
	
	@Override
	public String getTextDescriptionShare() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String moonName = celestialObject1.getDisplayName(context);
		String date = DateFormats.formatDate(datePosition.getDateTime());
		String time = dateFormats.dateFormats.formatTime(datePosition.getDateTime());
		String valueNice = NiceLayout.formatBearingSeparation(context, celestialObject2.getCoordinatesAt(getDatePosition()), 
			celestialObject1.getCoordinatesAt(getDatePosition()), 1);

		String result;
		
		if (isOccultation()) {
			// Copies keep findOccultationBounds from shifting the event's own datePosition, which
			// the date and time above were formatted from.
			DatePosition before = datePosition.copy();
			DatePosition after = datePosition.copy();
			findOccultationBounds(before, after);

			// The transit text uses the start and end times and leaves out valueNice, which only
			// the plain conjunction text uses.
			result = " " + context.getString(R.string.InferiorConjunctionOccultationTakesPlace,
				moonName, date, time, 
				DateFormats.formatDate(before.getDateTime()), 
				dateFormats.dateFormats.formatTime(before.getDateTime()), 
				DateFormats.formatDate(after.getDateTime()),
				dateFormats.dateFormats.formatTime(after.getDateTime())
				);
		} else {
			result = context.getString(R.string.InferiorConjunctionDescription,
				moonName, date, time, valueNice);
		}
	
		return result;
	}
	
	@Override
	public View getTextViewDescriptionTable() {
		MyDateFormats dateFormats = MyDateFormats.getInstance(context);
		String moonName = celestialObject1.getDisplayName(context);
		String date = DateFormats.formatDate(datePosition.getDateTime());
		String time = dateFormats.dateFormats.formatTime(datePosition.getDateTime());
		String valueNice = NiceLayout.formatBearingSeparation(context, celestialObject2.getCoordinatesAt(getDatePosition()), 
			celestialObject1.getCoordinatesAt(getDatePosition()), 1);

		NiceTextView view = new NiceTextView(context, null);

		if (isOccultation()) {
			// Same bounds search as in getTextDescriptionShare, so each call scans up to 600
			// minutes again.
			DatePosition before = datePosition.copy();
			DatePosition after = datePosition.copy();
			findOccultationBounds(before, after);

			view.setTextHtml(" " + context.getString(R.string.InferiorConjunctionOccultationTakesPlace,
				moonName, date, time, 
				DateFormats.formatDate(before.getDateTime()), 
				dateFormats.dateFormats.formatTime(before.getDateTime()), 
				DateFormats.formatDate(after.getDateTime()),
				dateFormats.dateFormats.formatTime(after.getDateTime())
				));
		} else {
			view.setTextHtml(context.getString(R.string.InferiorConjunctionDescription,
				moonName, date, time, valueNice));
		}

		view.setTextAppearance(context, R.style.TextViewNormal);
 
		return view;
	}

	/**
	 * Disks overlap when the centre distance is below the sum of the radii; for sizes 10 and 1900
	 * arcseconds the limit is 5 + 950 = 955, so a 600 arcsecond separation counts.
	 */
	public boolean isOccultation() {
		return (separationArcsec < sizeFirst / 2 + sizeSecond / 2);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
		// Written after the base Event data and in the order the Parcel constructor reads them.
		dest.writeDouble(separationArcsec);
		dest.writeDouble(sizeFirst);
		dest.writeDouble(sizeSecond);
	}
}
