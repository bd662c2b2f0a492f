package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SunDataViewBinding.
 */
public final class SunDataViewBinding implements ViewBinding {

}
