/*
 * A callback with one method, setValue, which takes no arguments and returns nothing.
 */
package com.sollazo.mobileobservatorypro;

public interface SelectedValueSetter {
    void setValue();
}
