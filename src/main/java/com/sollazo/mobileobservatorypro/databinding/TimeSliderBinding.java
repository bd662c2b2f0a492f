package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this layout; it holds only its root view.
 */
public final class TimeSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TimeSliderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
