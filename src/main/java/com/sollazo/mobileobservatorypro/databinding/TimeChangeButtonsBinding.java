package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this layout; it declares no view fields itself.
 */
public final class TimeChangeButtonsBinding implements ViewBinding {

	
}
