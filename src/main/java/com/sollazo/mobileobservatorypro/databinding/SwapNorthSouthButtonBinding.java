package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SwapNorthSouthButtonBinding.
 */
public final class SwapNorthSouthButtonBinding implements ViewBinding {
}
