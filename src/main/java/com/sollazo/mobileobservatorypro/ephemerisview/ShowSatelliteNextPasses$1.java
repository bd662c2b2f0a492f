package com.sollazo.mobileobservatorypro.ephemerisview;

import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;

/**
 * Click handler for a pass row: it reads the DatePosition stored under the TableRowDatePosition
 * tag and, when one is present, unboxes the Integer stored under the TableRowNumber tag.
 */
class ShowSatelliteNextPasses$1 implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    DatePosition date = (DatePosition) view.getTag(R.id.TableRowDatePosition);
    if (date != null) {
      ((Integer) view.getTag(R.id.TableRowNumber)).intValue();
      throw null;
    }
  }
}
