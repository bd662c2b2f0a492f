/*
 * Satisfies ViewBinding with a final root View field, filled by the private constructor and read
 * back by getRoot on every call.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SunDataViewBinding.
 */
public final class SunDataViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SunDataViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
