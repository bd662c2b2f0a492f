/*
 * Wraps one root View as a ViewBinding; getRoot returns exactly the reference the private
 * constructor stored in its final field.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TimeTappedDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TimeTappedDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
