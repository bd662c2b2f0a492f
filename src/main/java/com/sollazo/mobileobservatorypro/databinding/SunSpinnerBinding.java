package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this layout, with no fields or methods declared.
 */
public final class SunSpinnerBinding implements ViewBinding {

}
