/*
 * Presents a precomputed SolarEclipse as an annular-total (hybrid) eclipse event, with every
 * figure read from that object. The constructor starts the event at the eclipse maximum. It then
 * moves the display time to the central date and the window edges to first and last contact, using
 * the maximum whenever one of those is null. Each description fills the four-argument
 * SolarEclipseAnnularTotalDescription resource with the maximum's date, its precise time, the
 * hemisphere name and extraDuration, followed by the visibility text. The table view also places
 * the eclipse's detail views underneath.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class SolarEclipseAnnularTotalEvent extends Event 
{
	public static final Parcelable.Creator<SolarEclipseAnnularTotalEvent> CREATOR = new Parcelable.Creator() 
	{ 
		public final Object createFromParcel(Parcel in) 
	    { 
			return new SolarEclipseAnnularTotalEvent(in); 
	    } 
	    
	    public final Object[] newArray(int size) 
	    { 
	    	return new SolarEclipseAnnularTotalEvent[size]; 
	    }
	};
	
	/**
	 * Holds all data shown by this event; it is shared by reference with copies and parcelled
	 * after the base fields.
	 */
	public SolarEclipse eclipse;
		
	public SolarEclipseAnnularTotalEvent(Context context, SolarEclipse eclipse) 
	{
		// Passes event type 35, step 0 and a newly built SunObject; the time fields Event sets
		// from maxDate are replaced just below.
		super(context, 35, eclipse.maxDate, 0, new SunObject());
		this.eclipse = eclipse;
		// The central date and both contact dates are optional and each defaults to maxDate. A
		// window with no contact dates therefore starts and ends at the maximum.
		if (eclipse.centerDate != null) datePositionSetTime = eclipse.centerDate; else datePositionSetTime = eclipse.maxDate;
		if (eclipse.firstContactDate != null) datePositionEarliest = eclipse.firstContactDate; else datePositionEarliest = eclipse.maxDate;
		if (eclipse.lastContactDate != null) datePositionLatest = eclipse.lastContactDate; else datePositionLatest = eclipse.maxDate;
		// isVisible mirrors the eclipse's own location flag, with no visibility search.
		isVisible = eclipse.hasEclipseAtLocation;	
	}

	public SolarEclipseAnnularTotalEvent(Parcel in) 
	{
		super(in);
		// Must be read after the base fields, in the order writeToParcel writes them.
		eclipse = in.readParcelable(SolarEclipse.class.getClassLoader());				
	}

	public int describeContents() 
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) 
	{
		super.writeToParcel(dest, flags);
		dest.writeParcelable(eclipse, flags);
	}

	@Override
	public Event copy() 
	{
		return new SolarEclipseAnnularTotalEvent(this);
	}

	public SolarEclipseAnnularTotalEvent(Event event) 
	{
		super(event);
		// When the source is not this class, eclipse stays null; otherwise both events point to
		// one SolarEclipse.
		if (event instanceof SolarEclipseAnnularTotalEvent) this.eclipse = ((SolarEclipseAnnularTotalEvent) event).eclipse;
	}
	
	@Override
	public int getSmallImageResourceId()
	{
		// Reuses the annular eclipse icon for this event.
		return com.sollazo.mobileobservatorypro.R.drawable.icon_solar_eclipse_annular;
	}
	
	@Override
	public void setImages(ImageView leftImage, ImageView rightImage)
	{
		// Sets only the left image and leaves rightImage as it was.
		leftImage.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_solar_eclipse_annular);
	}
	
	@Override
	public String getNiceValue()
	{
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);		
		// Returns the precise time of the eclipse maximum as the short value.
		return myDateFormats.dateFormats.formatTimePrecise(eclipse.maxDate.getDateTime());
	}
	
	public String getDescriptionTitle()
	{
		return context.getString(R.string.SolarEclipseAnnularTotalTitle);
	}	
	
	public String getDescription()
	{
		return context.getString(R.string.SolarEclipseAnnularTotal);
	}

	@Override
	public CharSequence getCalendarDescription() 
	{
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        Object[] arrayOfArgs = 
        {
    		DateFormats.formatDateHtml(eclipse.maxDate.getDateTime()),
    		myDateFormats.dateFormats.formatTimePrecise(eclipse.maxDate.getDateTime()),
    		context.getString(eclipse.getHemisphereNameId()),
    		NiceLayout.formatByPrecision(eclipse.extraDuration, 2)
		};
		NiceTextView textSolarEclipse = new NiceTextView(context, null);
		// The HTML is rendered through a NiceTextView, and its content is returned as a plain
		// String with the visibility text appended directly.
		textSolarEclipse.setTextHtml(context.getString(R.string.SolarEclipseAnnularTotalDescription, arrayOfArgs));
		textSolarEclipse.append(eclipse.getVisibilityText(context));
		return textSolarEclipse.getText().toString();
	}
	
	public String getTextDescriptionShare()
	{
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);
        Object[] arrayOfArgs = 
        {
    		DateFormats.formatDateHtml(eclipse.maxDate.getDateTime()),
    		myDateFormats.dateFormats.formatTimePrecise(eclipse.maxDate.getDateTime()),
    		context.getString(eclipse.getHemisphereNameId()),
    		NiceLayout.formatByPrecision(eclipse.extraDuration, 2)
		};
        String text = context.getString(R.string.SolarEclipseAnnularTotalDescription, arrayOfArgs);
		// Puts a space between the description and the visibility text.
		text = new StringBuilder(text).append(" ").append(eclipse.getVisibilityText(context)).toString();
        return text;
	}

	@Override
	public View getTextViewDescriptionTable()
	{
		MyDateFormats myDateFormats = MyDateFormats.getInstance(context);		
        Object[] arrayOfArgs = new Object[4];
        arrayOfArgs[0] = DateFormats.formatDateHtml(eclipse.maxDate.getDateTime());
        arrayOfArgs[1] = myDateFormats.dateFormats.formatTimePrecise(eclipse.maxDate.getDateTime());
        // A vertical wrap-content layout holds the description first and then the eclipse's
        // details.
        LinearLayout layout = new LinearLayout(context);
    	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	layout.setLayoutParams(layoutParams);
    	layout.setOrientation(LinearLayout.VERTICAL);
        NiceTextView textSolarEclipse = new NiceTextView(context, null);
        // The hemisphere resource id is supplied by the eclipse, and extraDuration is shown at
        // precision 2.
        arrayOfArgs[2] = context.getString(eclipse.getHemisphereNameId());
        arrayOfArgs[3] = NiceLayout.formatByPrecision(eclipse.extraDuration, 2);
        textSolarEclipse.setTextHtml(context.getString(R.string.SolarEclipseAnnularTotalDescription, arrayOfArgs));
        textSolarEclipse.setTextAppearance(context, R.style.TextViewNormal);
        textSolarEclipse.append(" " + eclipse.getVisibilityText(context));
        layout.addView(textSolarEclipse);
        // The eclipse appends its detail views to the layout, after the description.
        eclipse.addDetailsView(context, layout);
        return layout;
	}	
	
}
