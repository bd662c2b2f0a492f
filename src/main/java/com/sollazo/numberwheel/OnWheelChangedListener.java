package com.sollazo.numberwheel;

/** Told when a wheel's current item changes. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel);
}
