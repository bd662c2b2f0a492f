/*
 * Wraps one root View as a ViewBinding; the view passed to the private constructor is stored once,
 * and getRoot hands back that same instance on every call.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SelectObjectItemBinding.
 */
public final class SelectObjectItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SelectObjectItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
