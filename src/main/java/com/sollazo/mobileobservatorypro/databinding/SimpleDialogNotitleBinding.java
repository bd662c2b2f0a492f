package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleDialogNotitleBinding.
 */
public final class SimpleDialogNotitleBinding implements ViewBinding {

}
