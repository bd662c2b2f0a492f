package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout celestial_object_popup (the quick-info popup of a marked object),
 * held by CelestialObjectPopupWindowContent.
 */
public final class CelestialObjectPopupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CelestialObjectPopupBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
