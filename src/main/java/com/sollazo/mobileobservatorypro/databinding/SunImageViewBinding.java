package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SunImageViewBinding.
 */
public final class SunImageViewBinding implements ViewBinding {

}
