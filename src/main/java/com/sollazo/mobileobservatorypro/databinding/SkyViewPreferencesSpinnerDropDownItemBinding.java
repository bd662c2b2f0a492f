/*
 * Wraps the root View of its layout as a ViewBinding: the private constructor stores the reference
 * in a final field marked non-null, and getRoot returns that same reference every time.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SkyViewPreferencesSpinnerDropDownItemBinding.
 */
public final class SkyViewPreferencesSpinnerDropDownItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SkyViewPreferencesSpinnerDropDownItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
