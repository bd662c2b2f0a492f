/*
 * Implements ViewBinding by keeping the root View given at construction and returning it from
 * getRoot; the class offers no access to child views.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SimplePopupBinding.
 */
public final class SimplePopupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimplePopupBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
