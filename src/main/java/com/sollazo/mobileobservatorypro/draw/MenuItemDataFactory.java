/*
 * Empty placeholder class for the draw package, with no members.
 */
package com.sollazo.mobileobservatorypro.draw;

public class MenuItemDataFactory {
}
