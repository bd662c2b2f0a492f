/*
 * A minimal ViewBinding: its only state is the root View passed to the private constructor, and
 * getRoot returns it without looking anything up in the view tree.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SkyViewPreferencesSpinnerItemBinding.
 */
public final class SkyViewPreferencesSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SkyViewPreferencesSpinnerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
