package com.sollazo.mobileobservatorypro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * The Class SimpleLinearLayoutWithFrameBinding.
 */
public final class SimpleLinearLayoutWithFrameBinding implements ViewBinding {

}
