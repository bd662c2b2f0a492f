/*
 * Models a second meteor-shower event with the same construction as MeteorShowerMaxEvent: type
 * code 22, a date, a rate value and the shower object go to the Event base. The difference is in
 * the text. Share text and the table view say only the shower name and date and never use the
 * stored rate or any extra shower description. The parcel and copy paths just call Event, and the
 * notification line is built the same way as for the peak event.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

public class MeteorShowerToEvent extends Event {

    /**
     * Restores instances through the Parcel constructor, which leaves all reading to Event.
     */
    public static final Parcelable.Creator<MeteorShowerToEvent> CREATOR = new Parcelable.Creator<MeteorShowerToEvent>() {
        @Override
        public MeteorShowerToEvent createFromParcel(Parcel in) {
            return new MeteorShowerToEvent(in);
        }

        @Override
        public MeteorShowerToEvent[] newArray(int size) {
            return new MeteorShowerToEvent[size];
        }
    };

    public MeteorShowerToEvent(Context ctx, DatePosition datePosition, double maxZHR, CelestialObject meteorShower) {
        // The same type code 22 as MeteorShowerMaxEvent, so that argument alone does not tell the
        // two classes apart.
        super(ctx, 22, datePosition, maxZHR, meteorShower);
    }

    // copy constructor
    public MeteorShowerToEvent(Event event) {
        super(event);
    }

    // Parcelling part
    public MeteorShowerToEvent(Parcel in) {
        super(in);
    }

    @Override
    public Event copy() {
        return new MeteorShowerToEvent(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setImages(ImageView primaryImage, ImageView secondaryImage) {
        // The icon depends on the shower's level at the event date; the secondary view is not
        // used.
        primaryImage.setImageResource(celestialObject1.getLevel(context, datePosition));
    }

    @Override
    public String getNiceValue() {
        // The stored rate is still formatted here as a per-hour value, even though the
        // descriptions below never include it.
        return NiceLayout.formatRatePerHour((float) value, context);
    }

    @Override
    public String getTextDescriptionShare() {
        // Called only before the static date formatting; its return value is not kept.
        MyDateFormats.getInstance(context);
        String meteorShowerName = celestialObject1.getDisplayName(context);
        String max = DateFormats.formatDate(datePosition.getDateTime());

        // Only two arguments fill the description: the display name and the full date of the
        // event.
        return context.getString(R.string.MeteorShowerToDescription, meteorShowerName, max);
    }

    @Override
    public View getTextViewDescriptionTable() {
        MyDateFormats.getInstance(context);
        String meteorShowerName = celestialObject1.getDisplayName(context);
        String max = DateFormats.formatDate(datePosition.getDateTime());
        NiceTextView ret = new NiceTextView(context, null);

        // The same string as the share text, set as HTML, with no extra description appended.
        ret.setTextHtml(context.getString(R.string.MeteorShowerToDescription, meteorShowerName, max));
        ret.setTextAppearance(context, R.style.TextViewNormal);

        return ret;
    }

    @Override
    public String getDescriptionTitle() {
        return context.getString(R.string.MeteorShowerToTitle, celestialObject1.getDisplayName(context));
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.MeteorShowerTo);
    }

    @Override
    public DescriptiveSpannableString getDescriptionNotification(Context ctx, DatePosition today) {
        DatePosition pos = getDatePosition();
        DatePosition datePos = today.copy();
        // The system time is set on the result of today.copy(), not on the argument.
        datePos.setSystemTime(ctx);
        String date;

        // A same-day event reads "Today"; otherwise the short date is used.
        if (pos.isSameDay(datePos)) {
            date = ctx.getString(R.string.Today);
        }
        else {
            MyDateFormats.getInstance(ctx);
            date = DateFormats.formatShortDate(pos.getDateTime());
        }

        String value = getNiceNotificationValue();

        // The value in parentheses is added only when getNiceNotificationValue returns a non-empty
        // string.
        if (value.isEmpty())
            return new DescriptiveSpannableString(Html.fromHtml(date + " " + getNotificationDescriptionTitle()));
        else
            return new DescriptiveSpannableString(Html.fromHtml(date + " " + getNotificationDescriptionTitle() + " (" + value + ")"));
    }
}
