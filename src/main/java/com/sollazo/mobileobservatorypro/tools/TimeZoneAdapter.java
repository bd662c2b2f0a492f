/*
 * Shows a list of Joda time zones as rows giving each zone's offset from GMT, in both the
 * collapsed view and the drop-down, with each row inflated from the timezone_view layout. Every
 * offset is taken at one instant, read from CurrentDate when the adapter is built, so a zone with
 * daylight saving shows the offset in force at that instant.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CurrentDate;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTimeZone;

public class TimeZoneAdapter extends ArrayAdapter<DateTimeZone>
{
	public final Activity activity;
	public final ArrayList zones;
	/**
	 * Instant, in epoch milliseconds, at which every row's offset is evaluated; it stays fixed for
	 * the adapter's lifetime.
	 */
	public final long referenceMillis;
	public static final int DEFAULT_OFFSET = 0;

	/**
	 * Integer division splits the millisecond offset into signed hours and unsigned minutes:
	 * -16200000 ms gives -270 minutes, then -4 hours and abs(-270 % 60) = 30, printed as "-4:30".
	 * The zone ID is added in parentheses only when it is non-empty.
	 */
	public static void showGmtOffset(Context context, TextView textView, DateTimeZone timeZone, long referenceMillis)
	{
		int offset = timeZone.getOffset(referenceMillis);

		int offsetMinutes = offset/1000/60;
		int offsetHrs = offsetMinutes/60;
		int offsetMins = Math.abs(offsetMinutes%60);

		if (timeZone.getID().length() == 0)
		{
			textView.setText(String.format(Locale.getDefault(), "%s %+d:%02d", context.getString(R.string.GMT),offsetHrs, offsetMins));
		}
		else
		{
			textView.setText(String.format(Locale.getDefault(),"%s %+d:%02d (%s)",context.getString(R.string.GMT), offsetHrs, offsetMins, timeZone.getID()));
		}
	}

	public TimeZoneAdapter(Activity activity, int resourceId, ArrayList<DateTimeZone> zones)
	{
		super(activity, resourceId, zones);
		this.activity = activity;
		this.zones = zones;
		// Read once here, so the rows keep the same offsets even if the current date changes
		// later.
		this.referenceMillis = CurrentDate.getInstance(activity).dateTime.getMillis();
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		// Drop-down rows use the same layout and content as the selected view.
		return getView(position, convertView, parent);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A row is inflated only when no recycled view is offered; with attachToRoot false the
		// parent supplies layout params but the view is not added to it.
		if (convertView == null)
		{
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.timezone_view, parent, false);
		}

		DateTimeZone timeZone = (DateTimeZone) zones.get(position);

		// For a null entry the text update is skipped and the view is returned as is.
		if (timeZone != null)
		{
			TextView textView = convertView.findViewById(R.id.textView);

			// offset minutes; the result is not used
			Math.abs(timeZone.getOffset(referenceMillis) / 1000 / 60 % 60);
			showGmtOffset(activity, textView, timeZone, referenceMillis);
		}

		return convertView;
	}
}
