/*
 * Abstract base for parcelable events about one or two celestial objects. It stores the event
 * instant, the set-time, earliest and latest positions, a numeric value and visibility flags.
 * Subclasses supply the description, the title, the share text and the table view; the base class
 * builds notification, calendar, short-description and image values from these. A Parcel carries
 * only the celestial object names, so after unparcelling, setContext must rebuild the objects
 * before any method that reads them. The search constructors take their fields from findNextEvent;
 * the base version of findNextEvent returns null, so subclasses must override it for those
 * constructors to fill in anything.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.DescriptiveSpannableString;

import org.joda.time.DurationFieldType;

import unnamed.FloatBufferFiller;

public abstract class Event implements Parcelable {
    /**
     * Half-width, in days, of the window the search constructors pass to findNextEvent.
     */
    private static final double DAY_RANGE = 11.0d;
    Context context;
    DatePosition datePosition;
    DatePosition datePositionEarliest;
    DatePosition datePositionLatest;
    /**
     * Starts equal to datePosition and is later moved by setCalendarSetTime.
     */
    DatePosition datePositionSetTime;
    private int eventType;
    private String description;
    private int unitType;
    /**
     * Set only when read from a Parcel; no constructor from arguments assigns it.
     */
    String situationReportText;
    /**
     * Holds -9.999999E06 when the event does not take place; doesHappen checks for that value.
     */
    double value;
    boolean isVisible;
    boolean happening;
    /**
     * Names kept next to the live objects, so that setContext can recreate the objects and
     * writeToParcel still has something to write while the objects are null.
     */
    String celestialObject1Id;
    String celestialObject2Id;
    CelestialObject celestialObject1;
    CelestialObject celestialObject2;


    public Event() {
        this.isVisible = true;
        this.happening = false;
    }

    public Event(Context context, int eventType, DatePosition datePosition, double value, CelestialObject celestialObject1) {
        this.isVisible = true;
        this.happening = false;
        this.context = context;
        // Each position is stored as its own copy, so later changes to the caller's DatePosition
        // do not move this event; the set-time, earliest and latest positions all start at the
        // same instant.
        this.datePosition = datePosition.copy();
        this.value = value;
        this.celestialObject1 = celestialObject1;
        if (celestialObject1 != null) {
            this.celestialObject1Id = celestialObject1.getName();
        }
        this.datePositionSetTime = datePosition.copy();
        this.datePositionEarliest = datePosition.copy();
        this.datePositionLatest = datePosition.copy();
        this.eventType = eventType;
    }

    public Event(Context context, int eventType, DatePosition datePosition, double value, CelestialObject celestialObject1, CelestialObject celestialObject2) {
        this.isVisible = true;
        this.happening = false;
        this.context = context;
        this.datePosition = datePosition.copy();
        this.value = value;
        this.celestialObject1 = celestialObject1;
        this.celestialObject2 = celestialObject2;
        if (celestialObject1 != null) {
            this.celestialObject1Id = celestialObject1.getName();
        }
        if (this.celestialObject2 != null) {
            this.celestialObject2Id = this.celestialObject2.getName();
        }
        this.datePositionSetTime = datePosition.copy();
        this.datePositionEarliest = datePosition.copy();
        this.datePositionLatest = datePosition.copy();
        this.eventType = eventType;
    }

    /**
     * This constructor takes celestialObject1 from the argument but sets celestialObject1Id only
     * from a found event.
     */
    public Event(Context context, int eventType, CelestialObject celestialObject1, DatePosition datePosition) {
        this.isVisible = true;
        this.happening = false;
        this.context = context;
        this.celestialObject1 = celestialObject1;
        this.datePosition = datePosition.copy();
        // search for the event in a window of DAY_RANGE days around the given date
        DatePosition copy = datePosition.copy();
        // For a given date D, the search starts at D minus 11 days with a range of DAY_RANGE * 2 =
        // 22.0, which puts D at the middle of the window.
        copy.add(DurationFieldType.days(), -11);
        Event findNextEvent = findNextEvent(copy, DAY_RANGE * 2.0);
        // When nothing is found, value stays 0, the set-time, earliest and latest positions stay
        // null, and eventType stays 0, because even the type argument is assigned only inside this
        // branch.
        if (findNextEvent != null) {
            this.value = findNextEvent.value;
            this.description = findNextEvent.description;
            this.unitType = findNextEvent.unitType;
            this.celestialObject1 = findNextEvent.celestialObject1;
            this.celestialObject2 = findNextEvent.celestialObject2;
            this.celestialObject1Id = findNextEvent.celestialObject1Id;
            this.celestialObject2Id = findNextEvent.celestialObject2Id;
            this.datePositionSetTime = findNextEvent.datePositionSetTime;
            this.datePositionEarliest = findNextEvent.datePositionEarliest;
            this.datePositionLatest = findNextEvent.datePositionLatest;
            this.eventType = eventType;
        }
    }

    public Event(Context context, int eventType, CelestialObject celestialObject1, CelestialObject celestialObject2, DatePosition datePosition) {
        this.isVisible = true;
        this.happening = false;
        this.context = context;
        this.celestialObject1 = celestialObject1;
        this.celestialObject2 = celestialObject2;
        this.datePosition = datePosition.copy();
        if (this.celestialObject1 != null) {
            this.celestialObject1Id = this.celestialObject1.getName();
        }
        if (this.celestialObject2 != null) {
            this.celestialObject2Id = this.celestialObject2.getName();
        }
        // Same search as the three-object constructor above, except that both names are first
        // taken from the arguments and are replaced only if an event is found.
        DatePosition copy = datePosition.copy();
        copy.add(DurationFieldType.days(), -11);
        Event findNextEvent = findNextEvent(copy, DAY_RANGE * 2.0);
        if (findNextEvent != null) {
            this.value = findNextEvent.value;
            this.description = findNextEvent.description;
            this.unitType = findNextEvent.unitType;
            this.celestialObject1 = findNextEvent.celestialObject1;
            this.celestialObject2 = findNextEvent.celestialObject2;
            this.celestialObject1Id = findNextEvent.celestialObject1Id;
            this.celestialObject2Id = findNextEvent.celestialObject2Id;
            this.datePositionSetTime = findNextEvent.datePositionSetTime;
            this.datePositionEarliest = findNextEvent.datePositionEarliest;
            this.datePositionLatest = findNextEvent.datePositionLatest;
            this.eventType = eventType;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. context, celestialObject1 and
     * celestialObject2 remain null here until setContext is called.
     */
    public Event(Parcel parcel) {
        this.isVisible = true;
        this.happening = false;
        this.datePosition = (DatePosition) parcel.readParcelable(DatePosition.class.getClassLoader());
        this.datePositionSetTime = (DatePosition) parcel.readParcelable(DatePosition.class.getClassLoader());
        this.datePositionEarliest = (DatePosition) parcel.readParcelable(DatePosition.class.getClassLoader());
        this.datePositionLatest = (DatePosition) parcel.readParcelable(DatePosition.class.getClassLoader());
        this.value = parcel.readDouble();
        this.description = parcel.readString();
        this.situationReportText = parcel.readString();
        this.unitType = parcel.readInt();
        this.celestialObject1Id = parcel.readString();
        this.celestialObject2Id = parcel.readString();
        // Booleans travel as bytes, and any nonzero byte reads back as true.
        this.isVisible = parcel.readByte() != (byte) 0;
        this.happening = parcel.readByte() != (byte) 0;
        this.eventType = parcel.readInt();
    }

    /**
     * These two constructors need no Context and take the description and unit type directly,
     * instead of leaving them to a search.
     */
    public Event(DatePosition datePosition, int eventType, double value, String description, int unitType, CelestialObject celestialObject1) {
        this.isVisible = true;
        this.happening = false;
        this.datePosition = datePosition.copy();
        this.value = value;
        this.description = description;
        this.unitType = unitType;
        this.celestialObject1 = celestialObject1;
        if (celestialObject1 != null) {
            this.celestialObject1Id = celestialObject1.getName();
        }
        this.datePositionSetTime = datePosition.copy();
        this.datePositionEarliest = datePosition.copy();
        this.datePositionLatest = datePosition.copy();
        this.eventType = eventType;
    }

    public Event(DatePosition datePosition, int eventType, double value, String description, int unitType, CelestialObject celestialObject1, CelestialObject celestialObject2) {
        this.isVisible = true;
        this.happening = false;
        this.datePosition = datePosition.copy();
        this.value = value;
        this.description = description;
        this.unitType = unitType;
        this.celestialObject1 = celestialObject1;
        this.celestialObject2 = celestialObject2;
        if (celestialObject1 != null) {
            this.celestialObject1Id = celestialObject1.getName();
        }
        if (this.celestialObject2 != null) {
            this.celestialObject2Id = this.celestialObject2.getName();
        }
        this.datePositionSetTime = datePosition.copy();
        this.datePositionEarliest = datePosition.copy();
        this.datePositionLatest = datePosition.copy();
        this.eventType = eventType;
    }

    /**
     * Positions and celestial objects are shared by reference, not copied. isVisible is reset to
     * true and happening to false instead of being copied, and situationReportText is left null.
     */
    public Event(Event event) {
        this.isVisible = true;
        this.happening = false;
        this.context = event.context;
        this.datePosition = event.datePosition;
        this.value = event.value;
        this.description = event.description;
        this.unitType = event.unitType;
        this.celestialObject1 = event.celestialObject1;
        this.celestialObject2 = event.celestialObject2;
        this.celestialObject1Id = event.celestialObject1Id;
        this.celestialObject2Id = event.celestialObject2Id;
        this.datePositionSetTime = event.datePositionSetTime;
        this.datePositionEarliest = event.datePositionEarliest;
        this.datePositionLatest = event.datePositionLatest;
        this.eventType = event.eventType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public abstract Event copy();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares for exact equality with the sentinel, so a value computed to be only near it still
     * counts as happening.
     */
    public boolean doesHappen() {
        // -9.999999E06 marks an event that does not take place
        return this.value != -9.999999E06;
    }

    public Event findNextEvent(DatePosition datePosition, double range) {
        return null;
    }

    /**
     * A lower magnitude means a brighter object: for magnitudes -4.0 and 1.5, the object at -4.0
     * is returned. On equal magnitudes celestialObject1 wins.
     */
    public CelestialObject getBrighterObject() {
        if (this.celestialObject2 == null) {
            return this.celestialObject1;
        }
        if (this.celestialObject1.getMagnitude() <= this.celestialObject2.getMagnitude()) {
            return this.celestialObject1;
        }
        return this.celestialObject2;
    }

    /**
     * Any exception, including a ClassCastException when the view is not a TextView, yields an
     * empty description instead of failing.
     */
    public CharSequence getCalendarDescription() {
        try {
            return ((TextView) getTextViewDescriptionTable()).getText();
        } catch (Exception e) {
            return "";
        }
    }

    public DatePosition getCalendarEarliest() {
        return this.datePositionEarliest;
    }

    public DatePosition getCalendarLatest() {
        return this.datePositionLatest;
    }

    public String getCalendarText() {
        return getDescriptionTitle();
    }

    public CelestialObject getCelestialObject1() {
        return this.celestialObject1;
    }

    public CelestialObject getCelestialObject2() {
        return this.celestialObject2;
    }

    public DatePosition getDatePosition() {
        return this.datePosition.copy();
    }

    public DatePosition getDateSetTime() {
        return this.datePositionSetTime.copy();
    }

    public abstract String getDescription();

    /**
     * With an empty notification value the text is "<when> <title>"; otherwise the value is
     * appended in parentheses as "<when> <title> (<value>)".
     */
    public DescriptiveSpannableString getDescriptionNotification(Context context, DatePosition datePosition) {
        String niceNotificationValue = getNiceNotificationValue();
        if (niceNotificationValue.isEmpty()) {
            return new DescriptiveSpannableString(Html.fromHtml(getNiceNotificationDate(datePosition) + " " + getNotificationDescriptionTitle()));
        }
        return new DescriptiveSpannableString(Html.fromHtml(getNiceNotificationDate(datePosition) + " " + getNotificationDescriptionTitle() + " (" + niceNotificationValue + ")"));
    }

    public DescriptiveSpannableString getDescriptionPlanetName(Context context) {
        String displayName = this.celestialObject1.getDisplayName(context);
        // Names longer than 15 characters are cut: a 17-character name becomes its first 15
        // characters plus "…", 16 characters in all.
        if (displayName.length() > 15) {
            displayName = displayName.substring(0, 15) + "…";
        }
        return new DescriptiveSpannableString(Html.fromHtml("<b>" + displayName + "</b><br />" + getDescription() + ""));
    }

    public abstract String getDescriptionTitle();

    public int getEventType() {
        return this.eventType;
    }

    /**
     * On equal magnitudes celestialObject2 is returned, so for a tie the brighter and fainter
     * objects are different ones.
     */
    public CelestialObject getFainterObject() {
        if (this.celestialObject2 == null) {
            return this.celestialObject1;
        }
        if (this.celestialObject1.getMagnitude() > this.celestialObject2.getMagnitude()) {
            return this.celestialObject1;
        }
        return this.celestialObject2;
    }

    private int getImageResourceId() {
        return this.celestialObject1.getLevel(this.context, this.datePosition);
    }

    /**
     * Events with no second object fall back to celestialObject1's image.
     */
    public int getImageResourceId2() {
        if (this.celestialObject2 != null) {
            return this.celestialObject2.getLevel(this.context, this.datePosition);
        }
        return getImageResourceId();
    }

    public double getJD() {
        return this.datePosition.getJD();
    }

    public DescriptiveSpannableString getNiceDate() {
        MyDateFormats.getInstance(this.context);
        return new DescriptiveSpannableString(Html.fromHtml(DateFormats.formatDate(this.datePosition.getDateTime())));
    }

    public SpannableString getNiceDateValue() {
        MyDateFormats.getInstance(this.context);
        return new SpannableString(Html.fromHtml(DateFormats.formatDate(this.datePosition.getDateTime()) + "<br>" + getNiceValue()));
    }

    public DescriptiveSpannableString getNiceNotificationDate(DatePosition datePosition) {
        // Goes through getDatePosition, so a subclass override (such as a best-visibility time)
        // sets both the day label and the time shown.
        DatePosition eventPosition = getDatePosition();
        MyDateFormats instance = MyDateFormats.getInstance(this.context);
        // setSystemTime is applied to a copy, so the caller's position is not changed. Any day
        // other than the event's day gets the TomorrowText label.
        DatePosition copy = datePosition.copy();
        copy.setSystemTime(this.context);
        String string = eventPosition.isSameDay(copy) ? this.context.getString(R.string.Today) : this.context.getString(R.string.TomorrowText);
        StringBuilder builder = FloatBufferFiller.newBuilder(string, " ");
        return new DescriptiveSpannableString(Html.fromHtml(builder.append(instance.dateFormats.formatTime(eventPosition.getDateTime())).toString()));
    }

    public String getNiceNotificationValue() {
        return "";
    }

    public String getNiceValue() {
        return "";
    }

    public String getNotificationDescriptionTitle() {
        return getDescriptionTitle();
    }

    /**
     * Shows the time only, not the date, with the title on the next line and the notification
     * value in parentheses when it is not empty.
     */
    public DescriptiveSpannableString getShortDescription() {
        String niceNotificationValue = getNiceNotificationValue();
        DatePosition datePosition = getDatePosition();
        DateFormats dateFormats = MyDateFormats.getInstance(this.context).dateFormats;
        if (niceNotificationValue.isEmpty()) {
            return new DescriptiveSpannableString(Html.fromHtml(dateFormats.formatTime(datePosition.getDateTime()) + "<br>" + getDescriptionTitle()));
        }
        return new DescriptiveSpannableString(Html.fromHtml(dateFormats.formatTime(datePosition.getDateTime()) + "<br>" + getDescriptionTitle() + " (" + niceNotificationValue + ")"));
    }

    public String getSituationReportText() {
        return this.situationReportText;
    }

    /**
     * Objects of kind 1 get a category that depends on datePosition; every other kind gets a fixed
     * category.
     */
    public int getSmallImageResourceId() {
        if (this.celestialObject1.getKind() == 1) {
            return this.celestialObject1.getCategoryAt(this.datePosition);
        }
        return this.celestialObject1.getCategory();
    }

    public int getSmallImageResourceId2() {
        if (this.celestialObject2 != null) {
            if (this.celestialObject2.getKind() == 1) {
                return this.celestialObject2.getCategoryAt(this.datePosition);
            }
            return this.celestialObject2.getCategory();
        }
        return getSmallImageResourceId();
    }

    public abstract String getTextDescriptionShare();

    public View getTextViewDescriptionDialog() {
        return getTextViewDescriptionTable();
    }

    public abstract View getTextViewDescriptionTable();

    public int getUnitType() {
        return this.unitType;
    }

    public double getValue() {
        return this.value;
    }

    public boolean isHappening() {
        return this.happening;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    /**
     * When the given position equals datePositionEarliest, the earliest and latest fields become
     * the very same object as datePositionSetTime, so later changes to one show in all three.
     */
    public void setCalendarSetTime(DatePosition datePosition) {
        this.datePositionSetTime = datePosition.copy();
        if (datePosition.equals(this.datePositionEarliest)) {
            this.datePositionEarliest = this.datePositionSetTime;
            this.datePositionLatest = this.datePositionSetTime;
        }
    }

    /**
     * Recreates both objects from their stored names at datePosition. This replaces any objects
     * already held and is what makes an unparcelled event usable again; it returns this so the
     * call can be chained.
     */
    public Event setContext(Context context) {
        this.context = context;
        this.celestialObject1 = CelestialObjectFactory.createCelestialObjectAtDate(context, this.celestialObject1Id, this.datePosition);
        this.celestialObject2 = CelestialObjectFactory.createCelestialObjectAtDate(context, this.celestialObject2Id, this.datePosition);
        return this;
    }

    public void setImages(ImageView imageView, ImageView imageView2) {
        imageView.setImageResource(this.celestialObject1.getLevel(this.context, this.datePosition));
        imageView2.setImageResource(this.celestialObject2.getLevel(this.context, this.datePosition));
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must mirror Event(Parcel), and subclasses append their own fields
        // after calling super.
        parcel.writeParcelable(this.datePosition, flags);
        parcel.writeParcelable(this.datePositionSetTime, flags);
        parcel.writeParcelable(this.datePositionEarliest, flags);
        parcel.writeParcelable(this.datePositionLatest, flags);
        parcel.writeDouble(this.value);
        parcel.writeString(this.description);
        parcel.writeString(this.situationReportText);
        parcel.writeInt(this.unitType);
        // Names come from the live objects when present, else from the stored id fields, so an
        // unparcelled event re-parcelled before setContext keeps its names.
        if (this.celestialObject1 != null) {
            parcel.writeString(this.celestialObject1.getName());
        } else {
            parcel.writeString(this.celestialObject1Id);
        }
        if (this.celestialObject2 != null) {
            parcel.writeString(this.celestialObject2.getName());
        } else {
            parcel.writeString(this.celestialObject2Id);
        }
        parcel.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.happening ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.eventType);
    }
}
