/*
 * A calendar day header that shows a formatted date, sun and moon rise and set times, and a moon
 * icon. The constructor inflates calendar_day_title_item and looks up each child view once.
 * setDatePosition then fills them all from a DatePosition, reusing the same SunObject and
 * MoonObject on every call. Background changes are sent to the inner table rather than to this
 * view.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class CalendarDayTitleItem extends TableLayout {
    public final Context context;
    public final TextView dateView;
    public final ImageView moonImageView;
    public final TextView moonRiseView;
    public final TextView moonSetView;
    public final SunObject sun = new SunObject();
    public final MoonObject moon = new MoonObject();
    public final TextView sunRiseView;
    public final TextView sunSetView;
    public final TableLayout tableLayout;

    public CalendarDayTitleItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Inflation must come first, since the findViewById calls below only find children once
        // the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.calendar_day_title_item, this);
        this.dateView = (TextView) findViewById(R.id.textViewDate);
        this.sunRiseView = (TextView) findViewById(R.id.textViewSunRise);
        this.sunSetView = (TextView) findViewById(R.id.textViewSunSet);
        this.moonRiseView = (TextView) findViewById(R.id.textViewMoonRise);
        this.moonSetView = (TextView) findViewById(R.id.textViewMoonSet);
        this.moonImageView = (ImageView) findViewById(R.id.imageViewMoon);
        this.tableLayout = (TableLayout) findViewById(R.id.tableLayout);
    }

    @Override
    public void setBackgroundResource(int i) {
        // Forwarded to the inner tableLayout, so the visible background is the table's; this
        // view's own background is left unchanged.
        this.tableLayout.setBackgroundResource(i);
    }

    public void setDatePosition(DatePosition datePosition) {
        MyDateFormats.getInstance(this.context);
        String dateText = DateFormats.formatDate(datePosition.getDateTime());
        this.dateView.setText(dateText);
        SunObject sunObject = this.sun;
        // Each calculation returns an object whose time field is formatted by
        // NiceLayout.formatTime using the position's 24-hour setting, and the result is parsed as
        // HTML before being shown.
        double d = sunObject.calculateRise(datePosition).time;
        double d2 = sunObject.calculateSet(datePosition).time;
        MoonObject moonObject = this.moon;
        double d3 = moonObject.calculateRise(datePosition).time;
        double d4 = moonObject.calculateSet(datePosition).time;
        this.sunRiseView.setText(Html.fromHtml(NiceLayout.formatTime(d, datePosition.is24Hour())));
        this.sunSetView.setText(Html.fromHtml(NiceLayout.formatTime(d2, datePosition.is24Hour())));
        this.moonRiseView.setText(Html.fromHtml(NiceLayout.formatTime(d3, datePosition.is24Hour())));
        this.moonSetView.setText(Html.fromHtml(NiceLayout.formatTime(d4, datePosition.is24Hour())));
        // The moon instance is shared across calls, so it is updated to this date before its icon
        // is looked up.
        moonObject.update(datePosition);
        this.moonImageView.setImageResource(moonObject.getIconResId(this.context, datePosition));
    }
}
