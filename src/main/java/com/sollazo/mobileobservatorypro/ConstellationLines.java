/*
 * Keeps a given list of Line values by reference in a final field.
 */
package com.sollazo.mobileobservatorypro;

import java.util.List;

class ConstellationLines {

    public final List lines;

    public ConstellationLines(List<Line> lines) {
        this.lines = lines;
    }
}
