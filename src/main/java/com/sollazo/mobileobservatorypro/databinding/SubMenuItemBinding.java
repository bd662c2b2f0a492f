package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this layout; it holds no view references.
 */
public final class SubMenuItemBinding implements ViewBinding {

}
