/*
 * Satisfies ViewBinding with one stored root View; the reference is fixed when the private
 * constructor runs, getRoot simply returns it, and no children are exposed.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleDialogNotitleBinding.
 */
public final class SimpleDialogNotitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleDialogNotitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
