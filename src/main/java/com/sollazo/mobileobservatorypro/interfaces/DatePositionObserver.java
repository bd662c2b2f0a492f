/*
 * Callback given a changed DatePosition, its JDPosition, and a flag saying whether live time is
 * active.
 */
package com.sollazo.mobileobservatorypro.interfaces;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;

public interface DatePositionObserver {

  void onDatePositionChanged(DatePosition datePosition, JDPosition jdPosition, boolean isLiveTime);

}
