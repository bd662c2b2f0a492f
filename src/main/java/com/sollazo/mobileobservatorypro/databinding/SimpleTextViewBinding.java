/*
 * Holds a non-null root View in a final field set by the private constructor; getRoot, the one
 * ViewBinding method, returns that stored view.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleTextViewBinding.
 */
public final class SimpleTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleTextViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
