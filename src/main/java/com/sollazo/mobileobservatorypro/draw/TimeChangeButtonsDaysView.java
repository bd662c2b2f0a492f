/*
 * Lays out one button per day of the current month and highlights the day of the observed date. As
 * a DatePositionObserver, it keeps the latest position it received. While visible, a changed
 * position rebuilds the buttons and a changed day re-colours them. While GONE, it only stores the
 * position, and setVisibility(VISIBLE) catches up later. The buttons list mirrors the added views
 * in day order, so entry i is day i + 1.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;

import java.util.ArrayList;

import org.joda.time.DateTimeFieldType;

public class TimeChangeButtonsDaysView extends RelativeLayout implements DatePositionObserver {
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final ArrayList<TimeChangeButton> buttons = new ArrayList<>();
    /**
     * The last position received; it is null until the first notification, and while null,
     * setTexts and highlightDay return without doing anything.
     */
    public DatePosition datePosition;

    public TimeChangeButtonsDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.time_change_buttons_mask, this);
        topLayout = findViewById(R.id.linearLayoutTop);
        bottomLayout = findViewById(R.id.linearLayoutBottom);
        VerticalTextView verticalTextView = findViewById(R.id.verticalTextViewTimeStep);
        verticalTextView.setText(R.string.Day);
    }

    private void setTexts(DatePosition datePosition) {
        if (datePosition == null) return;

        // The list and both rows are cleared together, which keeps each list index equal to its
        // day minus one.
        buttons.clear();
        topLayout.removeAllViews();
        if (bottomLayout != null) bottomLayout.removeAllViews();

        // initialize days
        for (int i = 1; i <= 15; i++) {
            topLayout.addView(createDayButton(i, datePosition));
        }
        // Days from 16 up to the month's length go to the bottom row in portrait when that row
        // exists; otherwise they extend the top row. For example, a 28-day month in portrait puts
        // days 16 to 28, thirteen buttons, in the bottom row.
        int daysInMonth = datePosition.getDateTime().dayOfMonth().getMaximumValue();
        int orientation = getContext().getResources().getConfiguration().orientation;
        for (int i = 16; i <= daysInMonth; i++) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT && bottomLayout != null) {
                bottomLayout.addView(createDayButton(i, datePosition));
            } else {
                topLayout.addView(createDayButton(i, datePosition));
            }
        }
    }

    public TimeChangeButton createDayButton(final int i, final DatePosition datePosition) {
        final TimeChangeButton button = new TimeChangeButton(getContext(), null);
        button.setText(Integer.toString(i));
        // A weight of 1 on every button makes them share the row width evenly.
        button.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
        button.setOnClickedListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePosition newPosition = datePosition.copy();
                try {
                    newPosition.set(DateTimeFieldType.dayOfMonth(), i);
                    TimeChangeButtonsDaysView.this.getContext();
                } catch (Exception ignored) {
                }
            }
        });
        buttons.add(button);
        return button;
    }

    public void highlightDay(DatePosition datePosition) {
        if (datePosition == null) return;

        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_off);
        }
        // Relies on setTexts having built a button for this day of the month; day 1 maps to index
        // 0.
        buttons.get(datePosition.get(DateTimeFieldType.dayOfMonth()) - 1).setBackgroundResource(com.sollazo.mobileobservatorypro.R.drawable.time_change_button_on);
    }

    @Override
    public void onDatePositionChanged(DatePosition datePosition, JDPosition jdPosition, boolean timeZoneChanged) {
        // Texts are rebuilt only when the position differs, and the highlight only when the day
        // differs; a null previous position forces both.
        boolean textsChanged = this.datePosition == null || !this.datePosition.equals(datePosition);
        boolean highlightChanged = this.datePosition == null || !this.datePosition.isSameDay(datePosition);
        this.datePosition = datePosition.copy();
        // The stored position is updated before this check, so a hidden view still tracks the date
        // and setVisibility(VISIBLE) can draw it later.
        if (getVisibility() == GONE) return;

        if (textsChanged) setTexts(datePosition);

        if (textsChanged || highlightChanged) highlightDay(datePosition);
    }

    @Override
    public void setVisibility(int visibility) {
        // Becoming visible rebuilds and highlights from the stored position, because changes
        // received while GONE were not drawn.
        if (visibility == VISIBLE) {
            setTexts(datePosition);
            highlightDay(datePosition);
        }
        super.setVisibility(visibility);
    }
}
