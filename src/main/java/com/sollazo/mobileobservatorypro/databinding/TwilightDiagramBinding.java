package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class TwilightDiagramBinding.
 */
public final class TwilightDiagramBinding implements ViewBinding {


}
