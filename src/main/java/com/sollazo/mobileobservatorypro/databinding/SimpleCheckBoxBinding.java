package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleCheckBoxBinding.
 */
public final class SimpleCheckBoxBinding implements ViewBinding {

}
