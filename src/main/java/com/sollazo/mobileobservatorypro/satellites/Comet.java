/*
 * Named object type adding nothing to NamedObject beyond an empty constructor.
 */
package com.sollazo.mobileobservatorypro.satellites;

public class Comet extends NamedObject {
    public Comet() {
    }
}
