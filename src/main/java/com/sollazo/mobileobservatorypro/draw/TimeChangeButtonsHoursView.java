/*
 * Shows hour buttons 0 through 24 for the current date and shades each one by the sun's position
 * at that hour. A DatePosition arrives through onDatePositionChanged and is stored as a copy.
 * refreshButtonColors then rebuilds the buttons through setTexts and createHourButton and colours
 * them in creation order, so the buttons list and its hourly loop must stay aligned. Making the
 * view visible also triggers a rebuild, and date changes cause no refresh while the view is GONE.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;

import java.util.ArrayList;

import org.joda.time.DurationFieldType;

public class TimeChangeButtonsHoursView extends RelativeLayout implements DatePositionObserver {
    public DatePosition datePosition;
    public final ArrayList<TimeChangeButton> buttons = new ArrayList<>();
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;

    /**
     * Inflates the mask into this view and binds both rows; the bottom row may be absent, which
     * the other methods check before using it.
     */
    public TimeChangeButtonsHoursView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.time_change_buttons_mask, this);
        topLayout = (LinearLayout) findViewById(R.id.linearLayoutTop);
        bottomLayout = (LinearLayout) findViewById(R.id.linearLayoutBottom);

        final VerticalTextView textView = (VerticalTextView) findViewById(R.id.verticalTextViewTimeStep);
        textView.setText(R.string.Hour);
    }

    private void setTexts(DatePosition datePosition) {
        if (datePosition == null) {
            return;
        }
        // Clearing both the list and the rows first keeps a rebuild from stacking duplicate
        // buttons.
        buttons.clear();
        topLayout.removeAllViews();
        if (bottomLayout != null) {
            bottomLayout.removeAllViews();
        }
        for (int i=0; i<=12; i++) {
            topLayout.addView(createHourButton(i, datePosition));
        }
        final int orientation = getContext().getResources().getConfiguration().orientation;
        // In portrait, hours 0 to 12 (13 buttons) go on top and 13 to 24 (12 buttons) below; in
        // landscape all 25 share the top row. Without a bottom row in portrait, only 13 buttons
        // exist.
        for (int i=13; i<=24; i++) {
            if (orientation==Configuration.ORIENTATION_PORTRAIT) {
                if (bottomLayout != null) {
                    bottomLayout.addView(createHourButton(i, datePosition));
                }
            } else {
                topLayout.addView(createHourButton(i, datePosition));
            }
        }
    }

    public final TimeChangeButton createHourButton(final int hour, final DatePosition datePosition) {
        final TimeChangeButton button = new TimeChangeButton(getContext(), null);
        final String hourString = NiceLayout.formatHour(Ephemeris.normalizeHours(hour), true);
        button.setText(Html.fromHtml(hourString));
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        button.setLayoutParams(params);
        button.setOnClickedListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePosition newDatePosition = datePosition.copy();
                // Hour 24 means midnight of the following day, so the date is advanced one day
                // before the time is reset.
                if (hour == 24) {
                    newDatePosition.add(DurationFieldType.days(), 1);
                    newDatePosition.setTime(0, 0, 0, 0);
                } else {
                    newDatePosition.setTime(hour, 0, 0, 0);
                }
                getContext();
                throw null;
            }
        });
        // Buttons are recorded in creation order, which refreshButtonColors relies on to pair
        // index i with hour i.
        buttons.add(button);
        return button;
    }

    public final void refreshButtonColors() {
        if (datePosition != null) {
            setTexts(datePosition);
            final SunObject sun = new SunObject();
            final Coordinates3D coords = new Coordinates3D();
            // Starting at midnight and stepping one hour per button gives button i the sun at hour
            // i; button 24 lands on the next midnight.
            DatePosition tempDate = datePosition.copy();
            tempDate.setTime(0, 0, 0, 0);
            for (int i=0; i<buttons.size(); i++) {
                sun.computePosition(tempDate);
                Ephemeris.setHorizontalFromCoords(tempDate, sun.getEquatorialCoordinates(), coords, ObjectCoordinatesManager.altitudeRefractionCalculator);
                // The y value is converted from radians to degrees and mapped so that -18 degrees
                // gives 0 and 0 degrees gives 1. At 0 degrees, red and green are 45 and blue is
                // 150; at 18 degrees or above they clamp to 90, 90 and 200; at -18 degrees or
                // below the colour is black.
                final float factor = (((float)(coords.y*57.29577951308232)) + 18) / 18;
                final float value = factor * 45;
                int color = Color.argb(255, (int) Math.min(Math.max(0,value), 90), (int) Math.min(Math.max(0,value), 90), (int) Math.min(Math.max(0,factor*150), 200)); //decrease blue, so sky remains darker
                buttons.get(i).setBackgroundColor(color);
                tempDate.add(DurationFieldType.hours(), 1);
            }
        }
    }

    @Override
    public final void onDatePositionChanged(DatePosition datePosition, JDPosition jdPosition, boolean userChange) {
        // Rebuilds only when there was no previous date or the location or day differs, so a time
        // change within the same day keeps the existing colours.
        boolean refresh = !(this.datePosition != null && this.datePosition.isSameLocation(datePosition) && this.datePosition.isSameDay(datePosition));
        this.datePosition = datePosition.copy();
        if (getVisibility()!=GONE && refresh) {
            refreshButtonColors();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Colours are refreshed before the view is shown so it never appears with stale shading.
        if (visibility ==VISIBLE) {
            refreshButtonColors();
        }

        super.setVisibility(visibility);
    }
}
