/*
 * Keeps the root View handed to its private constructor in a final field and satisfies ViewBinding
 * by returning that view from getRoot.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleDialogBinding.
 */
public final class SimpleDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
