/*
 * Keeps a non-null root View in a final field and returns it from getRoot; this binding holds no
 * references to child views.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SunRiseSetViewBinding.
 */
public final class SunRiseSetViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SunRiseSetViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
