package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this layout, declaring no view fields of its own.
 */
public final class TimezoneViewBinding implements ViewBinding {


}
