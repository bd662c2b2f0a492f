/*
 * Holds a single root View in a final field and hands it back from getRoot, the one method
 * ViewBinding requires.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TipOfTheDayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TipOfTheDayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
