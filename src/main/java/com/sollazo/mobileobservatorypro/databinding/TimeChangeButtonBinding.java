/*
 * Holds just the root View of its layout, fixed at construction because the field is final, and
 * exposes it through getRoot as ViewBinding requires.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class TimeChangeButtonBinding.
 */
public final class TimeChangeButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TimeChangeButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
