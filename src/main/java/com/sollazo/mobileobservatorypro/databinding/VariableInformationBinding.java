/*
 * Stores the non-null root View of its layout in a final field assigned by the private
 * constructor, and getRoot returns that view.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class VariableInformationBinding.
 */
public final class VariableInformationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VariableInformationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
