package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SwapEastWestButtonBinding.
 */
public final class SwapEastWestButtonBinding implements ViewBinding {

}
