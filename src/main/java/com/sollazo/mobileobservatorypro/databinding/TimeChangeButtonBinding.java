package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class TimeChangeButtonBinding.
 */
public final class TimeChangeButtonBinding implements ViewBinding {

}
