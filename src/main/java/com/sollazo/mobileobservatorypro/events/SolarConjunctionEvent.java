/*
 * Represents an object's conjunction with the Sun as event type 18, holding no state beyond what
 * Event keeps. The constructor marks the event invisible when a visibility search over the event
 * window finds nothing for the first object. The share text and the table view put the date, the
 * time and getNiceValue's separation text into the SolarConjunctionDescription resource.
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
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class SolarConjunctionEvent extends Event 
{
	/**
	 * Parcel data is read by the base Event alone, since this class adds no fields.
	 */
	public static final Parcelable.Creator<SolarConjunctionEvent> CREATOR = new Parcelable.Creator() 
	{ 
		public final Object createFromParcel(Parcel in) 
	    { 
			return new SolarConjunctionEvent(in); 
	    } 
	    
	    public final Object[] newArray(int size) 
	    { 
	    	return new SolarConjunctionEvent[size]; 
	    } 
	}; 
	
	public SolarConjunctionEvent(Context context, DatePosition datePositionEarliest, double step, CelestialObject planetAndSun, CelestialObject sun) 
	{
		super(context, 18, datePositionEarliest, step, planetAndSun, sun);
		// Searches between datePositionEarliest and datePositionLatest for a time when object1 is
		// visible, passing 10 to findFirstVisibleInRange; a null result clears isVisible.
		SearchBestVisibility searchBestVisibility = new SearchBestVisibility(datePosition, this.datePositionEarliest, datePositionLatest);
		if (searchBestVisibility.findFirstVisibleInRange(celestialObject1, 10) == null) isVisible = false;
	}

	public SolarConjunctionEvent(Parcel in) 
	{
		super(in);
	}

	public int describeContents() 
	{
		return 0;
	}

	@Override
	public Event copy() 
	{
		// Copying is handled entirely by the Event copy constructor.
		return new SolarConjunctionEvent(this);
	}

	public SolarConjunctionEvent(Event event) 
	{
		super(event);
	}

	@Override
	public String getNiceValue() 
    {
		// Appends to the base value the bearing and separation text for both objects' coordinates
		// at getDatePosition(), object2 first, at precision 1.
		return super.getNiceValue() + NiceLayout.formatBearingSeparation(context, celestialObject2.getCoordinatesAt(getDatePosition()), celestialObject1.getCoordinatesAt(getDatePosition()), 1);
	}
	
	public String getDescriptionTitle()
	{
		Object[] objArray = {
			celestialObject1.getDisplayName(context)
		};
		// Only object1's name is passed; object2 is the constructor's sun argument.
		return context.getString(R.string.SolarConjunctionTitle, objArray);
	}	
	
	public String getDescription()
	{
		celestialObject2.getDisplayName(context);
		return context.getString(R.string.Conjunction);
	}	

	public String getTextDescriptionShare()
	{
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        Object[] arrayOfArgs = 
        {
    		celestialObject1.getDisplayName(context),
    		DateFormats.formatDateHtml(datePosition.getDateTime()),
    		myDateFormats.dateFormats.formatTime(datePosition.getDateTime()),
    		getNiceValue()
		};
        // The fourth argument is getNiceValue(), so the shared text carries the separation
        // figures.
        return context.getString(R.string.SolarConjunctionDescription, arrayOfArgs);
	}

	@Override
	public View getTextViewDescriptionTable()
	{
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);		
        Object[] arrayOfArgs = new Object[4];
        arrayOfArgs[0] = celestialObject1.getDisplayName(context);
        arrayOfArgs[1] = DateFormats.formatDateHtml(datePosition.getDateTime());
        arrayOfArgs[2] = myDateFormats.dateFormats.formatTime(datePosition.getDateTime());
        arrayOfArgs[3] = getNiceValue();
        NiceTextView textSolarConjunction = new NiceTextView(context, null);
        // Uses the same arguments as the share text, rendered as HTML in a styled NiceTextView.
        textSolarConjunction.setTextHtml(context.getString(R.string.SolarConjunctionDescription, arrayOfArgs));
        textSolarConjunction.setTextAppearance(context, R.style.TextViewNormal);
        return textSolarConjunction;
	}
	
}
