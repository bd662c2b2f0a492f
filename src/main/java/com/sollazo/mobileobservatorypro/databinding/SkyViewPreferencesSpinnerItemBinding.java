package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SkyViewPreferencesSpinnerItemBinding.
 */
public final class SkyViewPreferencesSpinnerItemBinding implements ViewBinding {

}
