/*
 * Callback that receives the new DatePosition whenever it changes in live time.
 */
package com.sollazo.mobileobservatorypro.interfaces;

import com.sollazo.mobileobservatorypro.DatePosition;

public interface DatePositionLiveTimeObserver {

  void onDatePositionChangedLiveTime(DatePosition datePosition);

}
