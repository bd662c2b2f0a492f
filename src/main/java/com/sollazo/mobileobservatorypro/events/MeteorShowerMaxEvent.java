/*
 * Models the peak of a meteor shower as an event: the constructor hands type code 22, the date, a
 * per-hour rate and the shower object to the Event base. The text methods read those back from the
 * inherited fields. Share text and the table view use the same wording. They pick a rate-bearing
 * string when the value is positive and a rate-free one otherwise, then add any stored description
 * of the shower. Parcel and copy constructors only call Event, since this class declares no fields
 * of its own.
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
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import unnamed.CommonHelpers;

public class MeteorShowerMaxEvent extends Event {

    /**
     * Parcel restores go through the Parcel constructor, so the read order is whatever Event's
     * Parcel constructor defines.
     */
    public static final Parcelable.Creator<MeteorShowerMaxEvent> CREATOR = new Parcelable.Creator<MeteorShowerMaxEvent>() {
        @Override
        public MeteorShowerMaxEvent createFromParcel(Parcel in) {
            return new MeteorShowerMaxEvent(in);
        }

        @Override
        public MeteorShowerMaxEvent[] newArray(int size) {
            return new MeteorShowerMaxEvent[size];
        }
    };

    public MeteorShowerMaxEvent(Context ctx, DatePosition datePosition, double maxZHR, CelestialObject meteorShower) {
        // The stored double is the rate later shown by getNiceValue; MeteorShowerToEvent passes
        // the same type code 22.
        super(ctx, 22, datePosition, maxZHR, meteorShower);
    }

    // copy constructor
    public MeteorShowerMaxEvent(Event event) {
        super(event);
    }

    // Parcelling part
    public MeteorShowerMaxEvent(Parcel in) {
        super(in);
    }

    @Override
    public Event copy() {
        return new MeteorShowerMaxEvent(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setImages(ImageView primaryImage, ImageView secondaryImage) {
        // Only the primary view gets an image, chosen by the shower's level at the event date; the
        // secondary view is left untouched.
        primaryImage.setImageResource(celestialObject1.getLevel(context, datePosition));
    }

    @Override
    public String getNiceValue() {
        // The rate is narrowed to float before formatting, so very large or very precise values
        // lose precision in the displayed text.
        return NiceLayout.formatRatePerHour((float)value, context);
    }

    @Override
    public String getTextDescriptionShare() {
        // The returned instance is not used; the call is made before the static DateFormats calls
        // below.
        MyDateFormats.getInstance(context);
        String meteorShowerName = celestialObject1.getDisplayName(context);
        String max = DateFormats.formatDate(datePosition.getDateTime());
        String zhr = getNiceValue();

        String ret;

        // A positive rate, for example 120, fills name, date and formatted rate; a value of 0 or
        // below selects the variable wording, which takes only name and date.
        if (value > 0)
            ret = context.getString(R.string.MeteorShowerMaxDescription, meteorShowerName, max, zhr);
        else
            ret = context.getString(R.string.MeteorShowerMaxVariableDescription, meteorShowerName, max);

        // Extra text is looked up by the shower's internal name rather than its display name; on
        // null the text stays as it is, otherwise it follows an HTML line break.
        String message = ObjectDescriptionsServiceHelper.getDescription(context, celestialObject1.getName());

        if (message != null) {
            ret = CommonHelpers.concatThree(ret, "<br>", message);
        }

        return ret;
    }

    @Override
    public View getTextViewDescriptionTable() {
        MyDateFormats.getInstance(context);
        String meteorShowerName = celestialObject1.getDisplayName(context);
        String max = DateFormats.formatDate(datePosition.getDateTime());
        String zhr = getNiceValue();
        NiceTextView ret = new NiceTextView(context, null);

        if (value > 0)
            ret.setTextHtml(context.getString(R.string.MeteorShowerMaxDescription, meteorShowerName, max, zhr));
        else
            ret.setTextHtml(context.getString(R.string.MeteorShowerMaxVariableDescription, meteorShowerName, max));

        String message = ObjectDescriptionsServiceHelper.getDescription(context, celestialObject1.getName());

        if (message != null) {
            // Unlike the share text, the extra description is parsed as HTML here and appended
            // after the text already set on the view.
            ret.append(Html.fromHtml("<br>" + message));
        }

        // The style is applied after the text, so it affects the whole content, including the
        // appended description.
        ret.setTextAppearance(context, R.style.TextViewNormal);
        return ret;
    }

    @Override
    public String getDescriptionTitle() {
        return context.getString(R.string.MeteorShowerMaxTitle, celestialObject1.getDisplayName(context));
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.MeteorShowerMax);
    }

    @Override
    public DescriptiveSpannableString getDescriptionNotification(Context ctx, DatePosition today) {
        DatePosition pos = getDatePosition();
        // setSystemTime is applied to the result of today.copy() rather than to the argument
        // itself.
        DatePosition datePos = today.copy();
        datePos.setSystemTime(ctx);
        String date;

        // An event on the same day as that adjusted date shows the localized "Today" label; any
        // other day shows a short date.
        if (pos.isSameDay(datePos)) {
            date = ctx.getString(R.string.Today);
        }
        else {
            MyDateFormats.getInstance(ctx);
            date = DateFormats.formatShortDate(pos.getDateTime());
        }

        String value = getNiceNotificationValue();

        // An empty notification value leaves out the parentheses, giving just "date title";
        // otherwise the value follows in brackets, as in "date title (value)".
        if (value.isEmpty())
            return new DescriptiveSpannableString(Html.fromHtml(date + " " + getNotificationDescriptionTitle()));
        else
            return new DescriptiveSpannableString(Html.fromHtml(date + " " + getNotificationDescriptionTitle() + " (" + value + ")"));
    }
}
