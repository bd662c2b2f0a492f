/*
 * Holds nothing but the root View of its layout: the private constructor stores it in a final
 * non-null field, and getRoot returns that reference each time it is called.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class ShowVisibilityButtonBinding.
 */
public final class ShowVisibilityButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShowVisibilityButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
