/*
 * Stores a single root View, marked non-null, and returns it from getRoot; the field is final, so
 * the root cannot change after construction.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleImageBinding.
 */
public final class SimpleImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleImageBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
