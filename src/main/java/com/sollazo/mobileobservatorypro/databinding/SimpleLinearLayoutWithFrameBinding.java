/*
 * Carries only the root View of its layout; it is assigned once in the private constructor, kept
 * in a final field, and returned by getRoot on each call.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleLinearLayoutWithFrameBinding.
 */
public final class SimpleLinearLayoutWithFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SimpleLinearLayoutWithFrameBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
