package com.sollazo.mobileobservatorypro.ephemerisview;

import android.view.View;

import com.sollazo.mobileobservatorypro.DatePosition;

/**
 * Row click handler: it reads the clicked view's tag as a DatePosition and acts only when one is
 * set.
 */
class ShowRiseSetEphemeris$1 implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    DatePosition date = (DatePosition) view.getTag();
    if (date != null) {
      throw null;
    }
  }
}
