/*
 * Abstract base whose only constructor accepts a Context and ignores it.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

public abstract class AbstractObjectList {
  public AbstractObjectList(Context context) {
  }
}
