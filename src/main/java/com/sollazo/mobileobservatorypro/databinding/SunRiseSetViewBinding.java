package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SunRiseSetViewBinding.
 */
public final class SunRiseSetViewBinding implements ViewBinding {

}
