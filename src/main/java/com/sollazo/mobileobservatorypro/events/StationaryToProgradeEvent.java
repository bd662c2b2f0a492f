/*
 * Describes a celestial object turning from stationary to prograde motion at one DatePosition. The
 * object's kind selects Inner or Outer wording, and its visibility status at that moment is
 * appended. The constructor runs a SearchBestVisibility over the event window and clears isVisible
 * when it finds nothing. The dialog view extends the table view. The share text repeats the table
 * wording as plain text, so wording changes must be made in both.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import unnamed.CommonHelpers;

public class StationaryToProgradeEvent extends Event
{

	public static final Parcelable.Creator<StationaryToProgradeEvent> CREATOR = new Parcelable.Creator()
	{
		@Override
		public final StationaryToProgradeEvent createFromParcel(Parcel parcel)
		{
			return new StationaryToProgradeEvent(parcel);
		}

		@Override
		public final StationaryToProgradeEvent[] newArray(int size)
		{
			return new StationaryToProgradeEvent[size];
		}
	};

	public StationaryToProgradeEvent(Event event)
	{
		super(event);
	}

	public StationaryToProgradeEvent(Context context, DatePosition time, double value, CelestialObject celestialObject1)
	{
		// 12 is passed as Event's first numeric argument; time, value and object pass through
		// unchanged.
		super(context, 12, time, value, celestialObject1);

		// The event is not visible if the object can't be seen within the event's time range
		SearchBestVisibility search = new SearchBestVisibility(datePosition, datePositionEarliest, datePositionLatest);
		// Only a null result changes isVisible; otherwise the value set by Event stays.
		if (search.findFirstVisibleInRange(this.celestialObject1, 10) == null)
			isVisible = false;
	}

	public StationaryToProgradeEvent(Parcel parcel)
	{
		// No fields beyond Event's, so nothing more is read from the parcel.
		super(parcel);
	}

	@Override
	public final TextView getTextViewDescriptionTable()
	{
		String celestialObjectName = celestialObject1.getDisplayName(context);
		String extra1 = DateFormats.formatDate(datePosition.getDateTime());
		String extra2 = MyDateFormats.getInstance(context).dateFormats.formatTimeWithSeconds(datePosition.getDateTime());

		NiceTextView textView = new NiceTextView(context, null);
		int resourceId;
		// Kinds 2 and 3 take the InnerTable string, and any other kind takes the OuterTable
		// string. Either string is filled with name, date and time with seconds.
		if ((celestialObject1.getKind() == 2) || (celestialObject1.getKind() == 3))
			resourceId = com.sollazo.mobileobservatory.R.string.StationaryToProgradeDescriptionInnerTable;
		else
			resourceId = com.sollazo.mobileobservatory.R.string.StationaryToProgradeDescriptionOuterTable;
		textView.setTextHtml(context.getString(resourceId, new Object[] { celestialObjectName, extra1, extra2 }));

		textView.setTextAppearance(context, com.sollazo.mobileobservatory.R.style.TextViewNormal);

		// getCoordinatesAt runs at the same datePosition later given to getVisibilityStatus, and
		// its return value is discarded. Keep the two calls together and in this order.
		celestialObject1.getCoordinatesAt(datePosition);
		textView.append(" " + celestialObject1.getVisibilityStatus(context, datePosition));

		return textView;
	}

	@Override
	public final Event copy()
	{
		return new StationaryToProgradeEvent(this);
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final String getDescription()
	{
		return context.getString(com.sollazo.mobileobservatory.R.string.StationaryToPrograde);
	}

	@Override
	public String getDescriptionTitle()
	{
		// The title embeds the object's display name as its only argument.
		return context.getString(com.sollazo.mobileobservatory.R.string.StationaryToProgradeTitle, new Object[] { 
				celestialObject1.getDisplayName(context) });
	}

	@Override
	public String getNiceValue()
	{
		return MyDateFormats.getInstance(context).dateFormats.formatTimeWithSeconds(datePosition.getDateTime());
	}

	@Override
	public String getTextDescriptionShare()
	{
		String celestialObjectName = celestialObject1.getDisplayName(context);
		String extra1 = DateFormats.formatDate(datePosition.getDateTime());
		String extra2 = MyDateFormats.getInstance(context).dateFormats.formatTimeWithSeconds(datePosition.getDateTime());

		int resourceId;
		// Same kind test as the table view, so the shared and displayed wording match.
		if ((celestialObject1.getKind() == 2) || (celestialObject1.getKind() == 3))
			resourceId = com.sollazo.mobileobservatory.R.string.StationaryToProgradeDescriptionInnerTable;
		else
			resourceId = com.sollazo.mobileobservatory.R.string.StationaryToProgradeDescriptionOuterTable;
			
		String text = context.getString(resourceId, new Object[] { celestialObjectName, extra1, extra2 });

		celestialObject1.getCoordinatesAt(datePosition);
		// Joins the description, a space and the visibility status into one string.
		return CommonHelpers.concatThree(text, " ", celestialObject1.getVisibilityStatus(context, datePosition));
	}

	@Override
	public final View getTextViewDescriptionDialog()
	{
		int resourceId;
		// Picks the Dialog sentence with the same kind test: kinds 2 and 3 get Inner, others get
		// Outer.
		if ((celestialObject1.getKind() == 2) || (celestialObject1.getKind() == 3))
			resourceId = com.sollazo.mobileobservatory.R.string.StationaryToProgradeDescriptionInnerDialog;
		else
			resourceId = com.sollazo.mobileobservatory.R.string.StationaryToProgradeDescriptionOuterDialog;
			
		// Reuses the full table view, so the dialog shows description and visibility first, then
		// the Dialog sentence naming the object.
		TextView textView = getTextViewDescriptionTable();
		textView.append(" " + context.getString(resourceId, new Object[] { celestialObject1.getDisplayName(
				context) }));

		return textView;
	}

	@Override
	public final void setImages(ImageView imageView, ImageView secondImageView)
	{
		// getLevel's result at datePosition is used directly as the image resource id;
		// secondImageView is ignored.
		imageView.setImageResource(celestialObject1.getLevel(context, datePosition));
	}
}
