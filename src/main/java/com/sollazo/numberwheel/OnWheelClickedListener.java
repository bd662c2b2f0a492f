package com.sollazo.numberwheel;

/** Told when a wheel is tapped without being turned. */
public interface OnWheelClickedListener {
    void onWheelClicked();
}
