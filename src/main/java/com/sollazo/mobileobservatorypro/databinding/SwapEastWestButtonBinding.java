/*
 * Wraps a root View for ViewBinding: the private constructor stores it, the final field keeps it
 * fixed, and getRoot returns that stored reference.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SwapEastWestButtonBinding.
 */
public final class SwapEastWestButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SwapEastWestButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
