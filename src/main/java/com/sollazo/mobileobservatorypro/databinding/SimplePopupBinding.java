package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SimplePopupBinding.
 */
public final class SimplePopupBinding implements ViewBinding {

}
