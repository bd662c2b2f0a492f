package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class ZoomControlsBinding.
 */
public final class ZoomControlsBinding implements ViewBinding {
}
