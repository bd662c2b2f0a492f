/*
 * A ViewBinding whose only member data is the root View; the private constructor assigns it once,
 * and getRoot returns the same view to each caller.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SwapNorthSouthButtonBinding.
 */
public final class SwapNorthSouthButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SwapNorthSouthButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
