/*
 * Pairs a date position with a list of positions; the empty constructor leaves both fields null
 * for the caller to fill.
 */
package com.sollazo.mobileobservatorypro.draw;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions;

import java.util.ArrayList;

public class MoonsSpiralData {
    public ArrayList positions;
    public DatePosition date;

    public MoonsSpiralData(DatePosition datePosition, ArrayList<MoonPositions> arrayList) {
        this.date = datePosition;
        positions = arrayList;
    }

    public MoonsSpiralData() {
    }
}
