/*
 * Holds no state and offers only a public no-argument constructor.
 */
package com.sollazo.mobileobservatorypro;

public class ListItem {
    public ListItem() {
    }
}
