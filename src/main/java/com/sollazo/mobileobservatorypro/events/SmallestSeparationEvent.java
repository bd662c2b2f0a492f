/*
 * Models the closest approach of two celestial objects as an event. The full constructor measures
 * their separation and apparent diameters in arcseconds at the event time, then searches the event
 * window for a moment when both objects are visible together. Those three numbers classify the
 * approach as an occultation or a very close pass. That classification adds a sentence to the
 * share text and the table view, and a "!!" or "!" marker to the short values. Display methods
 * prefer visibleDatePosition and fall back to datePosition. Reading from a Parcel must follow the
 * same field order that writeToParcel writes.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import unnamed.GraphicsHelpers;

public class SmallestSeparationEvent extends Event 
{
	/**
	 * Rebuilds events through the Parcel constructor, which reads the base Event data before this
	 * class's own fields.
	 */
	public static final Parcelable.Creator<SmallestSeparationEvent> CREATOR = new Parcelable.Creator() 
	{ 
		public final Object createFromParcel(Parcel in) 
	    { 
			return new SmallestSeparationEvent(in); 
	    } 
	    
	    public final Object[] newArray(int size) 
	    { 
	    	return new SmallestSeparationEvent[size]; 
	    } 
	}; 
	
	/**
	 * Angular distance between the two objects at datePosition, in arcseconds; it stays 0 unless
	 * the full constructor ran with check true.
	 */
	public double separationArcsec;
	/**
	 * Apparent diameters of object1 and object2 in arcseconds, with the same default of 0.
	 */
	public double diameter1;
	public double diameter2;
	/**
	 * Stays null when no joint visibility was found, when check was false, or when the event came
	 * from the moon constructor. Callers then fall back to datePosition.
	 */
	public DatePosition visibleDatePosition; 
	
	public SmallestSeparationEvent(Context context, DatePosition datePositionEarliest, double step, CelestialObject object1, CelestialObject object2, boolean check)
	{
		// Passes event type 36 to Event, which fills datePosition and the window bounds used
		// below.
		super(context, 36, datePositionEarliest, step, object1, object2);
		if (check) 
		{
			// The separation is converted from radians to degrees and then to arcseconds, so 0.5
			// degrees gives 1800; abs keeps it non-negative.
			separationArcsec = Math.abs(Math.toDegrees(SphericalMath.angularSeparationOf(CelestialObjectEventsCalculator.coordinatesOf(datePosition, celestialObject2), CelestialObjectEventsCalculator.coordinatesOf(datePosition, celestialObject1)))) * 3600;
			diameter1 = Math.toDegrees(celestialObject1.getAngularDiameter()) * 3600.0;
			diameter2 = Math.toDegrees(celestialObject2.getAngularDiameter()) * 3600.0;
			// The search covers datePositionEarliest to datePositionLatest around datePosition; if
			// no joint visibility is found, isVisible is cleared.
			SearchBestVisibility searchBestVisibility = new SearchBestVisibility(datePosition, this.datePositionEarliest, datePositionLatest);
			visibleDatePosition = searchBestVisibility.findJointVisibility(celestialObject1, celestialObject2);
			if (visibleDatePosition == null) { isVisible = false; }
		}
	}

	/**
	 * Moon variant that only sets up the base Event, so separation and diameters stay 0 and
	 * neither proximity test can be true: 0 < 0 fails, and isVeryClose needs a separation above 0.
	 */
	public SmallestSeparationEvent(Context context, CelestialObject object1, CelestialObject object2, DatePosition datePositionForMoons) 
	{
		super(context, 36, object1, object2, datePositionForMoons);
	}

	public SmallestSeparationEvent(Parcel in) 
	{
		super(in);
		// Read order must match writeToParcel: three doubles, then the nullable
		// visibleDatePosition.
		separationArcsec = in.readDouble();
		diameter1 = in.readDouble();
		diameter2 = in.readDouble();
		visibleDatePosition = in.readParcelable(DatePosition.class.getClassLoader());
	}

	public int describeContents() 
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) 
	{
		super.writeToParcel(dest, flags);
		dest.writeDouble(separationArcsec);
		dest.writeDouble(diameter1);
		dest.writeDouble(diameter2);
		dest.writeParcelable(visibleDatePosition, flags);
	}
	
	private boolean isOccultation()
	{
		// An occultation is when the centres are closer than the sum of the radii. Diameters of
		// 1800 and 1900 give 900 + 950 = 1850, so a separation of 1000 qualifies.
		return separationArcsec < (diameter1 / 2 + diameter2 / 2); 
	}
	
	private boolean isVeryClose()
	{
		// Adds a 2-degree (7200 arcsecond) margin to the radii sum, so with the radii above any
		// separation below 9050 counts. Callers test isOccultation first, so this label only
		// reaches pairs that do not overlap.
		return separationArcsec > 0 && separationArcsec < (diameter1 / 2 + diameter2 / 2 + 2 * 3600);
	}

	@Override
	public Event findNextEvent(DatePosition datePositionEarliest, double step) 
	{
		// Delegates the search to CelestialObjectEventsCalculator. When a result comes back, this
		// event, not the returned one, is marked happening and given a situation phrase.
		SmallestSeparationEvent nextEvent = CelestialObjectEventsCalculator.calculateSmallestSeparation(context, 0, datePositionEarliest, celestialObject1, celestialObject2, true, step, false);
		if (nextEvent != null) 
		{
			happening = true;
			situationReportText = "is close to its conjunction with";
		}
		return nextEvent;
	}

	@Override
	public Event copy() 
	{
		// The Event copy constructor carries only base state, so the subclass fields are set here;
		// visibleDatePosition goes through copy() rather than being assigned directly.
		SmallestSeparationEvent copied = new SmallestSeparationEvent(this);
		copied.separationArcsec = separationArcsec;
		copied.diameter1 = diameter1;
		copied.diameter2 = diameter2;
		copied.visibleDatePosition = (visibleDatePosition != null) ? visibleDatePosition.copy() : null;
		return copied;
	}

	public SmallestSeparationEvent(Event event) 
	{	
		super(event);
	}

	public DatePosition getDatePosition()
	{
		// Returns the copy() result rather than the stored field, preferring the jointly visible
		// time.
		if (visibleDatePosition != null) return visibleDatePosition.copy();
		else return datePosition.copy();
	}

	public double getJD() 
	{
		if (visibleDatePosition != null) return visibleDatePosition.getJD();
		else return datePosition.getJD();
	}

	@Override
	public DescriptiveSpannableString getNiceDate()
	{
		DatePosition datePositionToUse;
		if (visibleDatePosition != null) datePositionToUse = visibleDatePosition.copy();
		else datePositionToUse = datePosition.copy();
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
		// Formats as HTML the date of the visible time when known, otherwise the date of the event
		// time.
		return new DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDateHtml(datePositionToUse.getDateTime())));
	}	
	
	public String getDescriptionTitle()
	{
		Object[] namesArray = 
        {
			celestialObject1.getDisplayName(context),
			celestialObject2.getDisplayName(context)
		};
		// The title resource receives both display names, in the order object1, object2.
		return context.getString(R.string.SmallestSeparationTitle, namesArray);
	}
	
	public String getDescription()
	{
		Object[] namesArray = 
		{
    		celestialObject2.getDisplayName(context)
		};
		// Only object2's name fills this resource.
		return context.getString(R.string.ConjObject, namesArray);
	}
	
	/**
	 * The base sentence always describes datePosition, the moment of smallest separation, even
	 * when a different visible time exists.
	 */
	public String getTextDescriptionShare()
	{
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        Object[] arrayOfArgs = 
        {
    		celestialObject1.getDisplayName(context),
    		celestialObject2.getDisplayName(context),
    		DateFormats.formatDateHtml(datePosition.getDateTime()),
    		myDateFormats.dateFormats.formatTime(datePosition.getDateTime()),
			getCoordinatesText(1, datePosition)
		};
		String text = context.getString(R.string.SmallestSeparationDescription, arrayOfArgs);
		// At most one proximity sentence is appended, and occultation takes priority.
		if (isOccultation())
		{
			text = GraphicsHelpers.appendStringResource(context, R.string.OccultationTakesPlace, new StringBuilder(text + " ")).toString();
		}
		else if (isVeryClose())
		{
			text = GraphicsHelpers.appendStringResource(context, R.string.VeryCloseSeparation, new StringBuilder(text + " ")).toString();
		}		
		// With no joint visibility, the text says the objects are not visible at night. If both
		// are above the horizon at the separation moment, it says they are visible then. Otherwise
		// it gives the date, time and coordinates of visibleDatePosition.
		if (visibleDatePosition == null)
		{
			text = GraphicsHelpers.appendStringResource(context, R.string.ObjectsNotVisibleAtNight, new StringBuilder(text + " ")).toString();
		}
		else if (celestialObject1.isVisibleAtHorizon(null, datePosition) && celestialObject2.isVisibleAtHorizon(null, datePosition))
		{
			text = GraphicsHelpers.appendStringResource(context, R.string.AtTimeOfSmallestSeparationVisible, new StringBuilder(text + " ")).toString();
		}
		else
		{
			Object[] array = new Object[3];
			array[0] = DateFormats.formatDate(visibleDatePosition.getDateTime());
			array[1] = myDateFormats.dateFormats.formatTime(visibleDatePosition.getDateTime());
			array[2] = getCoordinatesText(1, visibleDatePosition);
			text = new StringBuilder(text).append(" ").append(context.getString(R.string.AtTimeOfSmallestSeparationNotVisible, array)).toString();
		}
        return text;
	}

	@Override
	public View getTextViewDescriptionTable()
	{
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);		
        Object[] arrayOfArgs = new Object[5];
        arrayOfArgs[0] = celestialObject1.getDisplayName(context);
        arrayOfArgs[1] = celestialObject2.getDisplayName(context);
        arrayOfArgs[2] = DateFormats.formatDateHtml(datePosition.getDateTime());
        arrayOfArgs[3] = myDateFormats.dateFormats.formatTime(datePosition.getDateTime());
        arrayOfArgs[4] = getCoordinatesText(1, datePosition);
        // Builds the same text as getTextDescriptionShare, appending to a styled NiceTextView
        // instead of a String.
        NiceTextView textSmallestSeparation = new NiceTextView(context, null);
        textSmallestSeparation.setTextHtml(context.getString(R.string.SmallestSeparationDescription, arrayOfArgs));
        textSmallestSeparation.setTextAppearance(context, R.style.TextViewNormal);
		if (isOccultation())
		{
			textSmallestSeparation.append(" " + context.getString(R.string.OccultationTakesPlace));
		}
		else if (isVeryClose())
		{
			textSmallestSeparation.append(" " + context.getString(R.string.VeryCloseSeparation));
		}		
		if (visibleDatePosition == null)
		{
			textSmallestSeparation.append(" " + context.getString(R.string.ObjectsNotVisibleAtNight));
		}
		else if (celestialObject1.isVisibleAtHorizon(null, datePosition) && celestialObject2.isVisibleAtHorizon(null, datePosition))
		{
			textSmallestSeparation.append(" " + context.getString(R.string.AtTimeOfSmallestSeparationVisible));
		}
		else
		{
			Object[] array = new Object[3];
			array[0] = DateFormats.formatDate(visibleDatePosition.getDateTime());
			array[1] = myDateFormats.dateFormats.formatTime(visibleDatePosition.getDateTime());
			array[2] = getCoordinatesText(1, visibleDatePosition);
			textSmallestSeparation.append(" " + context.getString(R.string.AtTimeOfSmallestSeparationNotVisible, array));
		}
		return textSmallestSeparation;
	}
	
	public String getNiceValue()
	{
		// Uses precision 2 and getDatePosition(), so the value reflects the visible time when one
		// was found; the descriptions use precision 1.
		String niceValue = getCoordinatesText(2, getDatePosition());
		if (isOccultation())
		{
			niceValue += " <b>!!</b>";
		}
		else if (isVeryClose())
		{
			niceValue += " <b>!</b>";
		}
		return niceValue;
	}

	public String getNiceNotificationValue()
	{
		// Built the same way as getNiceValue, with identical markers.
		String notificationValue = getCoordinatesText(2, getDatePosition());
		if (isOccultation())
		{
			notificationValue += " <b>!!</b>";
		}
		else if (isVeryClose())
		{
			notificationValue += " <b>!</b>";
		}
		return notificationValue;
	}

	public final String getCoordinatesText(int precision, DatePosition datePositionForCoordinates)
	{
		// Object2's coordinates are passed before object1's, both computed at the given position.
		return NiceLayout.formatBearingSeparation(context, CelestialObjectEventsCalculator.coordinatesOf(datePositionForCoordinates, celestialObject2), CelestialObjectEventsCalculator.coordinatesOf(datePositionForCoordinates, celestialObject1), precision);
	}
}
