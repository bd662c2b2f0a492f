package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleImageDialogBinding.
 */
public final class SimpleImageDialogBinding implements ViewBinding {

}
