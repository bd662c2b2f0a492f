/*
 * Named object with only an empty constructor; behaviour comes from NamedObject.
 */
package com.sollazo.mobileobservatorypro.satellites;

public class Moon extends NamedObject {

    public Moon() {

    }
}
