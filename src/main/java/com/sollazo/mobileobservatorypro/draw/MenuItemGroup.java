/*
 * Fixed set of groups that menu entries can be sorted into.
 */
package com.sollazo.mobileobservatorypro.draw;

public enum MenuItemGroup {
    Map,
    Events,
    ObjectList,
    Object,
    Earth,
    Other,
}
