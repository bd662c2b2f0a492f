/*
 * Binding for a layout root alone: the private constructor records the View in a final field, and
 * getRoot returns that view to callers of ViewBinding.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleImageDialogBinding.
 */
public final class SimpleImageDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleImageDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
