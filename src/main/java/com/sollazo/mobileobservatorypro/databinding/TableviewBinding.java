/*
 * Stores the root View passed to its private constructor in a final field and returns it from
 * getRoot, the only ViewBinding method.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class TableviewBinding.
 */
public final class TableviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TableviewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
