/*
 * Returns a new list of each element times the factor, leaving the input untouched; e.g. 2 and
 * [1.5, 3] give [3.0, 6.0].
 */
package com.sollazo.mobileobservatorypro.tools;

import java.util.ArrayList;
import java.util.List;

public class ListTools {

    public static ArrayList<Float> scaleAll(float scaleFactor, List<Float> list) {
        ArrayList<Float> scaledList = new ArrayList<>();
        for (Float element : list)
            scaledList.add(scaleFactor * element);

        return scaledList;
    }
}
