/*
 * Models a lunar phase event. The stored value selects the phase by exact match: 0.0, 0.25, 0.5
 * and 0.75 map to new moon, first quarter, full moon and last quarter. Any other value yields
 * empty text from the title, share and calendar methods. The constructor creates its own
 * MoonObject and marks the event invisible when no visible moment is found in the event's time
 * window. For a full moon the share and table text compute the Moon's semi-diameter and brightness
 * at the event date. They add an extra sentence when that brightness exceeds 1990.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import unnamed.CommonHelpers;
import unnamed.GraphicsHelpers;

public class MoonPhaseEvent extends Event {

    /**
     * Parcel restores call the Parcel constructor, which reads everything through Event.
     */
    public static final Parcelable.Creator<MoonPhaseEvent> CREATOR = new Parcelable.Creator<MoonPhaseEvent>() {
        @Override
        public MoonPhaseEvent createFromParcel(Parcel in) {
            return new MoonPhaseEvent(in);
        }

        @Override
        public MoonPhaseEvent[] newArray(int size) {
            return new MoonPhaseEvent[size];
        }
    };

    public MoonPhaseEvent(Context ctx, DatePosition datePosition, double phaseDegrees) {
        // Type code 21 with a new MoonObject as the only object, so callers supply just the date
        // and the phase value.
        super(ctx, 21, datePosition, phaseDegrees, new MoonObject());
        // The search uses the position and the earliest and latest bounds that the base
        // constructor has just set, so it must run after super.
        SearchBestVisibility bestVisibilitySearch = new SearchBestVisibility(this.datePosition, this.datePositionEarliest, this.datePositionLatest);
        // The second argument to findFirstVisibleInRange is 10; a null result means no visible
        // moment was found and turns isVisible off.
        DatePosition bestPosition = bestVisibilitySearch.findFirstVisibleInRange(celestialObject1, 10);

        if (bestPosition == null) {
            isVisible = false;
        }
    }

    // copy constructor
    public MoonPhaseEvent(Event event) {
        super(event);
    }

    // Parcelling part
    public MoonPhaseEvent(Parcel in) {
        super(in);
    }

    @Override
    public Event copy() {
        return new MoonPhaseEvent(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setImages(ImageView primaryImage, ImageView secondaryImage) {
        // The image is the Moon's level at the event date; the secondary view stays unchanged.
        primaryImage.setImageResource(celestialObject1.getLevel(context, datePosition));
    }

    @Override
    public String getNiceValue() {
        MyDateFormats formats = MyDateFormats.getInstance(context);

        // Returns the event's short clock time instead of formatting the phase value.
        return formats.dateFormats.formatShortTime(datePosition.getDateTime());
    }

    @Override
    public String getTextDescriptionShare() {
        MyDateFormats formats = MyDateFormats.getInstance(context);
        String date = DateFormats.formatDate(datePosition.getDateTime());
        String time = formats.dateFormats.formatTime(datePosition.getDateTime());
        String ret;

        // These checks use exact floating-point equality, so a value such as 0.2500001 matches no
        // branch and produces an empty string.
        if (value == 0.0) {
            ret = context.getString(R.string.NewMoonDescription, date, time);
        }
        else if (value == 0.25) {
            ret = context.getString(R.string.FirstQuarterDescription, date, time);
        }
        else if (value == 0.5) {
            ret = context.getString(R.string.FullMoonDescription, date, time);
            // The returned coordinates are discarded; the call is made so the semi-diameter and
            // brightness read next belong to this date.
            celestialObject1.getCoordinatesAt(datePosition);
            double moonDiam = celestialObject1.getSemiDiameter();
            double moonBrightness = celestialObject1.getBrightness(moonDiam);
            // The extra sentence gets brightness divided by 60 (for example 2400 becomes 40.0)
            // with a ' unit, plus the semi-diameter formatted as a distance.
            if (moonBrightness > 1990.0) {
                ret = CommonHelpers.concatThree(ret, " ", context.getString(R.string.LargeMoonDescription, NiceLayout.formatNumberWithUnit(moonBrightness / 60.0, 1, "'"), NiceLayout.formatDistanceHtml(context, moonDiam)));
            }
        }
        else if (value == 0.75) {
            ret = context.getString(R.string.LastQuarterDescription, date, time);
        }
        else
            ret = "";

        return ret;
    }

    @Override
    public View getTextViewDescriptionTable() {
        MyDateFormats formats = MyDateFormats.getInstance(context);
        String date = DateFormats.formatDate(datePosition.getDateTime());
        String time = formats.dateFormats.formatTime(datePosition.getDateTime());
        NiceTextView ret = new NiceTextView(context, null);

        // For an unmatched value no text is set, so the view returned is empty but still styled.
        if (value == 0.0) {
            ret.setTextHtml(context.getString(R.string.NewMoonDescription, date, time));
        }
        else if (value == 0.25) {
            ret.setTextHtml(context.getString(R.string.FirstQuarterDescription, date, time));
        }
        else if (value == 0.5) {
            ret.setTextHtml(context.getString(R.string.FullMoonDescription, date, time));
            celestialObject1.getCoordinatesAt(datePosition);
            double moonDiam = celestialObject1.getSemiDiameter();
            double moonBrightness = celestialObject1.getBrightness(moonDiam);
            if (moonBrightness > 1990.0) {
                // Appended as a raw string, so any markup in this part is not parsed as HTML as
                // the first sentence is.
                ret.append(" " + context.getString(R.string.LargeMoonDescription, NiceLayout.formatNumberWithUnit(moonBrightness / 60.0, 1, "'"), NiceLayout.formatDistanceHtml(context, moonDiam)));
            }
        }
        else if (value == 0.75) {
            ret.setTextHtml(context.getString(R.string.LastQuarterDescription, date, time));
        }

        ret.setTextAppearance(context, R.style.TextViewNormal);
        return ret;
    }

    @Override
    public String getDescription() {
        // Description and title are the same text for this event type.
        return getDescriptionTitle();
    }

    @Override
    public String getDescriptionTitle() {
        if (value == 0.0) {
            return context.getString(R.string.NewMoon);
        }
        else if (value == 0.25) {
            // The quarters build "Moon: " plus the phase name via the helpers; new and full moon
            // use a single resource each.
            StringBuilder sb = new StringBuilder();
            GraphicsHelpers.appendResourceAndString(context, R.string.Moon, sb, ": ");
            return GraphicsHelpers.appendStringResource(context, R.string.FirstQuarter, sb);

        }
        else if (value == 0.5) {
            return context.getString(R.string.FullMoon);
        }
        else if (value == 0.75) {
            StringBuilder sb = new StringBuilder();
            GraphicsHelpers.appendResourceAndString(context, R.string.Moon, sb, ": ");
            return GraphicsHelpers.appendStringResource(context, R.string.LastQuarter, sb);
        }
        else
            return "";
    }

    @Override
    public String getCalendarText() {
        // Calendar labels use their own quarter strings and also fall back to an empty string for
        // unmatched values.
        if (value == 0.0) {
            return context.getString(R.string.NewMoon);
        }
        else if (value == 0.25) {
            return context.getString(R.string.FirstQuarterOfMoon);
        }
        else if (value == 0.5) {
            return context.getString(R.string.FullMoon);
        }
        else if (value == 0.75) {
            return context.getString(R.string.LastQuarterOfMoon);
        }
        else
            return "";
    }
}
