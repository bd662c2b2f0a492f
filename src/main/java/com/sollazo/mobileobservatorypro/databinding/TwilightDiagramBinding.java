/*
 * Satisfies ViewBinding by keeping the root View passed to its private constructor and returning
 * that same view from getRoot each time.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class TwilightDiagramBinding.
 */
public final class TwilightDiagramBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TwilightDiagramBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
