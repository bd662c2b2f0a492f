package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleDialogBinding.
 */
public final class SimpleDialogBinding implements ViewBinding {

}
