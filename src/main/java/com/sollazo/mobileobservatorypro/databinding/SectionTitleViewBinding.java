package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SectionTitleViewBinding.
 */
public final class SectionTitleViewBinding implements ViewBinding {

}
