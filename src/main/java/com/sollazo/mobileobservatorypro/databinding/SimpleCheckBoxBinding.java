/*
 * A ViewBinding with only a root View, set once through the private constructor and returned by
 * getRoot as the same reference, with no lookup of child views.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleCheckBoxBinding.
 */
public final class SimpleCheckBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleCheckBoxBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
