package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleTextViewBinding.
 */
public final class SimpleTextViewBinding implements ViewBinding {

}
