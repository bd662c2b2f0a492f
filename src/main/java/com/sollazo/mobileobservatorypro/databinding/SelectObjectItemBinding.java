package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SelectObjectItemBinding.
 */
public final class SelectObjectItemBinding implements ViewBinding {

}
