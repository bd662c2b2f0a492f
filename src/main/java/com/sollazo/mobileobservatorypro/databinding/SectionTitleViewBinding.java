/*
 * Exposes an already inflated layout root through the ViewBinding interface: the private
 * constructor keeps the view in a final field, and getRoot returns it unchanged.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SectionTitleViewBinding.
 */
public final class SectionTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SectionTitleViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
