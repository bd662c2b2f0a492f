/*
 * Stores the layout's root View once through the private constructor and returns it from getRoot;
 * no child views are referenced.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TimezoneViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TimezoneViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
