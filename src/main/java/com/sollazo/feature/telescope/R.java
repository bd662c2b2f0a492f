package com.sollazo.feature.telescope;

public final class R {
    public static final class string {
        public static int telescope_control_full_controls = com.sollazo.mobileobservatory.R.string.telescope_control_full_controls;
    }
}
