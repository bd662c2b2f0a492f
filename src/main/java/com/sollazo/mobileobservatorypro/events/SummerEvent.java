/*
 * Represents the summer event as an Event tied to a DatePosition and a new SunObject, and turns it
 * into display text. The position's date-time drives every output. getNiceValue formats it as one
 * date-time string. The share text and the table view fill the SummerDescription resource with its
 * date, its time and the day length from Ephemeris.getDayLength. Instances are rebuilt from a
 * Parcel through CREATOR, or duplicated through copy, and both paths delegate to Event
 * constructors.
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
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class SummerEvent extends Event {
  /**
   * Android reads this static CREATOR to rebuild parceled instances. createFromParcel hands the
   * Parcel to the Parcel constructor, so all reading is left to Event(Parcel).
   */
  public static final Parcelable.Creator<SummerEvent> CREATOR = new Parcelable.Creator<SummerEvent>() {
    @Override // android.os.Parcelable.Creator
    public final SummerEvent createFromParcel(Parcel parcel) {
      return new SummerEvent(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final SummerEvent[] newArray(int i) {
      return new SummerEvent[i];
    }
  };

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public final Event copy() {
    // Builds the duplicate with the Event copy constructor and keeps the runtime type, so a caller
    // holding a plain Event still gets a SummerEvent back.
    return new SummerEvent(this);
  }

  @Override // android.os.Parcelable
  public final int describeContents() {
    // Zero declares that the parceled form carries no file descriptors.
    return 0;
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public final String getDescription() {
    return this.context.getString(R.string.Summer);
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public String getDescriptionTitle() {
    return this.context.getString(R.string.SummerTitle);
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public String getNiceValue() {
    MyDateFormats instance = MyDateFormats.getInstance(this.context);
    DatePosition datePosition = this.datePosition;
    // The date-time comes from the position stored on the event, formatted by the dateFormats of
    // the MyDateFormats instance for this context.
    return instance.dateFormats.formatDateTime(datePosition.getDateTime());
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public final int getSmallImageResourceId() {
    return com.sollazo.mobileobservatorypro.R.drawable.icon_summer;
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public String getTextDescriptionShare() {
    MyDateFormats instance = MyDateFormats.getInstance(this.context);
    DatePosition datePosition = this.datePosition;
    // Format arguments are the date from the static DateFormats, the time from the MyDateFormats
    // instance, and the day length sent through NiceLayout.formatRightAscension and then
    // Html.fromHtml.
    return this.context.getString(R.string.SummerDescription, DateFormats.formatDate(datePosition.getDateTime()), instance.dateFormats.formatTime(datePosition.getDateTime()), Html.fromHtml(NiceLayout.formatRightAscension(Ephemeris.getDayLength(datePosition))));
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public View getTextViewDescriptionTable() {
    MyDateFormats instance = MyDateFormats.getInstance(this.context);
    DatePosition datePosition = this.datePosition;
    // Builds the same string as getTextDescriptionShare, so a change to one must be mirrored in
    // the other to keep the shared and displayed texts matching.
    String string = this.context.getString(R.string.SummerDescription, DateFormats.formatDate(datePosition.getDateTime()), instance.dateFormats.formatTime(datePosition.getDateTime()), Html.fromHtml(NiceLayout.formatRightAscension(Ephemeris.getDayLength(datePosition))));
    NiceTextView niceTextView = new NiceTextView(this.context, null);
    // The view is created with a null attribute set, and the TextViewNormal style applied next
    // gives it the normal text appearance.
    niceTextView.setTextHtml(string);
    niceTextView.setTextAppearance(this.context, R.style.TextViewNormal);
    return niceTextView;
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public final void setImages(ImageView imageView, ImageView imageView2) {
    // Shows the same summer drawable that getSmallImageResourceId reports.
    imageView.setImageResource(com.sollazo.mobileobservatorypro.R.drawable.icon_summer);
  }

  public SummerEvent(Context context, DatePosition datePosition) {
    // The fixed 30 and 0.0 go to Event together with a fresh SunObject, so each summer event holds
    // its own Sun instance.
    super(context, 30, datePosition, 0.0d, new SunObject());
  }

  public SummerEvent(Parcel parcel) {
    super(parcel);
  }

  public SummerEvent(Event event) {
    super(event);
  }
}
