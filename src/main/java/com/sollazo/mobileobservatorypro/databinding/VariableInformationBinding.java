package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class VariableInformationBinding.
 */
public final class VariableInformationBinding implements ViewBinding {

}
