package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SkyViewSaveListViewBinding.
 */
public final class SkyViewSaveListViewBinding implements ViewBinding {

}
