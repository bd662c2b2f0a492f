/*
 * Binding that stores only its layout's root View; the reference is set once in the private
 * constructor and returned by getRoot.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SunImageViewBinding.
 */
public final class SunImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SunImageViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
