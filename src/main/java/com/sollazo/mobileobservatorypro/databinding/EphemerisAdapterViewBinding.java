/*
 * Wraps an inflated ephemeris row. bind finds the one required child by id and fails at once when
 * it is absent. It then holds the root and the child in final fields, and getRoot returns the root
 * typed as a LinearLayout.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;

/**
 * View binding of the layout ephemeris_adapter_view: a vertical LinearLayout holding one
 * EphemerisInformationSectionView.
 */
public final class EphemerisAdapterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EphemerisInformationSectionView ephemerisInformationSectionView;

  private EphemerisAdapterViewBinding(@NonNull LinearLayout rootView,
      @NonNull EphemerisInformationSectionView ephemerisInformationSectionView) {
    this.rootView = rootView;
    this.ephemerisInformationSectionView = ephemerisInformationSectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EphemerisAdapterViewBinding bind(@NonNull View rootView) {
    EphemerisInformationSectionView ephemerisInformationSectionView =
        rootView.findViewById(R.id.ephemerisInformationSectionView);
    // A layout without this id fails here with the resource's name in the message, instead of
    // leaving a null field to fail later.
    if (ephemerisInformationSectionView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ephemerisInformationSectionView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
    return new EphemerisAdapterViewBinding((LinearLayout) rootView, ephemerisInformationSectionView);
  }
}
