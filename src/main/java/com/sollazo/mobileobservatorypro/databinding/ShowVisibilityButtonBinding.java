package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class ShowVisibilityButtonBinding.
 */
public final class ShowVisibilityButtonBinding implements ViewBinding {

}
