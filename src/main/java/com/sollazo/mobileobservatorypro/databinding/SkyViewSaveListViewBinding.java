/*
 * Keeps one root View, assigned in the private constructor and never replaced because the field is
 * final, and returns it from getRoot.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SkyViewSaveListViewBinding.
 */
public final class SkyViewSaveListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SkyViewSaveListViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
