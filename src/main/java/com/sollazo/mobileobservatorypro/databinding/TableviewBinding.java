package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class TableviewBinding.
 */
public final class TableviewBinding implements ViewBinding {

}
