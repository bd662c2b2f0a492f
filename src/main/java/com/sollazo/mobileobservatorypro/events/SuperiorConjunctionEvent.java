/*
 * Represents a superior conjunction of two celestial objects at a DatePosition and formats it for
 * display. getNiceValue passes both objects' coordinates at the event's position to
 * NiceLayout.formatBearingSeparation. The share text and the table view reuse that value with the
 * first object's name, the date and the time. Events built from objects start with isVisible
 * cleared, while parceled and copied events go only through Event constructors.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.NiceTextView;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.format.DateFormats;

public class SuperiorConjunctionEvent extends Event {
  /**
   * Android reads this static CREATOR to rebuild parceled instances; reading is left to
   * Event(Parcel) through the Parcel constructor.
   */
  public static final Parcelable.Creator<SuperiorConjunctionEvent> CREATOR = new Parcelable.Creator<SuperiorConjunctionEvent>() {
    @Override // android.os.Parcelable.Creator
    public final SuperiorConjunctionEvent createFromParcel(Parcel parcel) {
      return new SuperiorConjunctionEvent(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final SuperiorConjunctionEvent[] newArray(int i) {
      return new SuperiorConjunctionEvent[i];
    }
  };

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public final Event copy() {
    // Copies through the Event copy constructor while keeping the SuperiorConjunctionEvent type.
    return new SuperiorConjunctionEvent(this);
  }

  @Override // android.os.Parcelable
  public final int describeContents() {
    // Zero declares that the parceled form carries no file descriptors.
    return 0;
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public final String getDescription() {
    return this.context.getString(R.string.SuperiorConjunction);
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public String getDescriptionTitle() {
    // Only celestialObject1 is named; the title, share text and table text in this class all leave
    // the second object unnamed.
    return this.context.getString(R.string.SuperiorConjunctionTitle, new Object[]{this.celestialObject1.getDisplayName(this.context)});
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public String getNiceValue() {
    // Coordinates of celestialObject2 go first and celestialObject1 second, each computed at
    // getDatePosition(). Every call recomputes them, including the calls made from the share and
    // table texts.
    return NiceLayout.formatBearingSeparation(this.context, this.celestialObject2.getCoordinatesAt(getDatePosition()), this.celestialObject1.getCoordinatesAt(getDatePosition()), 1);
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public String getTextDescriptionShare() {
    MyDateFormats instance = MyDateFormats.getInstance(this.context);
    DatePosition datePosition = this.datePosition;
    // getNiceValue() is the fourth format argument, so a subclass overriding it changes this text
    // as well.
    return this.context.getString(R.string.SuperiorConjunctionDescription, new Object[]{this.celestialObject1.getDisplayName(this.context), DateFormats.formatDate(datePosition.getDateTime()), instance.dateFormats.formatTime(datePosition.getDateTime()), getNiceValue()});
  }

  @Override // com.sollazo.mobileobservatorypro.events.Event
  public View getTextViewDescriptionTable() {
    MyDateFormats instance = MyDateFormats.getInstance(this.context);
    DatePosition datePosition = this.datePosition;
    // Same string as getTextDescriptionShare, rendered as HTML into a new view with the
    // TextViewNormal style.
    String string = this.context.getString(R.string.SuperiorConjunctionDescription, new Object[]{this.celestialObject1.getDisplayName(this.context), DateFormats.formatDate(datePosition.getDateTime()), instance.dateFormats.formatTime(datePosition.getDateTime()), getNiceValue()});
    NiceTextView niceTextView = new NiceTextView(this.context, null);
    niceTextView.setTextHtml(string);
    niceTextView.setTextAppearance(this.context, R.style.TextViewNormal);
    return niceTextView;
  }

  public SuperiorConjunctionEvent(Context context, DatePosition datePosition, double d, CelestialObject celestialObject, CelestialObject celestialObject2) {
    // The double d is handed to Event unchanged, together with the fixed 9 and both objects.
    super(context, 9, datePosition, d, celestialObject, celestialObject2);
    // Set after super so it replaces whatever Event assigned; events restored from a Parcel or
    // copied never run this line.
    this.isVisible = false;
  }

  public SuperiorConjunctionEvent(Parcel parcel) {
    super(parcel);
  }

  public SuperiorConjunctionEvent(Event event) {
    super(event);
  }
}
