/*
 * Wraps the root View of its layout: the reference is fixed by the private constructor, and
 * getRoot returns it on every call.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class ZoomControlsBinding.
 */
public final class ZoomControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ZoomControlsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
