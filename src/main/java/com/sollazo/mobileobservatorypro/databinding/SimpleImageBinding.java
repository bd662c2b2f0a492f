package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleImageBinding.
 */
public final class SimpleImageBinding implements ViewBinding {

}
