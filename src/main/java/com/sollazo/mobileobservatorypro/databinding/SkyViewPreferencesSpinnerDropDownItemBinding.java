package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SkyViewPreferencesSpinnerDropDownItemBinding.
 */
public final class SkyViewPreferencesSpinnerDropDownItemBinding implements ViewBinding {

}
