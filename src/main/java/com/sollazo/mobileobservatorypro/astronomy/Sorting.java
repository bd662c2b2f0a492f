package com.sollazo.mobileobservatorypro.astronomy;

import java.util.ArrayList;
import java.util.Collections;

public class Sorting {
    /**
     * Sorts array1 ascending and mirrors every swap in array2, keeping pairs aligned. Elements
     * must be non-null Doubles. Only strict > swaps, so equal keys keep their order. Empty and
     * one-element lists leave both lists untouched.
     */
    public static void cocktailSortDoubles(final ArrayList array1, final ArrayList array2) {
        // arrays must have the same number of elements
        int end = array1.size() - 1;
        int start = 1;
        int lastSwap = end;
        do {
            // backward pass: the smallest item moves down
            for (int i = end; i >= start; i--) {
                if (((Double) array1.get(i - 1)) > ((Double) array1.get(i))) {
                    Collections.swap(array1, i - 1, i);
                    // array2 shorter than array1 makes this swap throw IndexOutOfBoundsException.
                    Collections.swap(array2, i - 1, i);
                    lastSwap = i;
                }
            }
            // Everything below the last swap is already in order, so the next pass skips it.
            start = lastSwap + 1;
            // forward pass: the largest item moves up
            for (int i = start; i <= end; i++) {
                if (((Double) array1.get(i - 1)) > ((Double) array1.get(i))) {
                    Collections.swap(array1, i - 1, i);
                    Collections.swap(array2, i - 1, i);
                    lastSwap = i;
                }
            }
            // Everything above the last swap is in final position. The loop ends once the bounds
            // cross.
            end = lastSwap - 1;
        } while (start <= end);
    }

    /**
     * Same ordering as cocktailSortDoubles; the factor 1 leaves the values unchanged.
     */
    public static void cocktailSortDoublesScaled(final ArrayList array1, final ArrayList array2) {
        // arrays must have the same number of elements
        int end = array1.size() - 1;
        int start = 1;
        int lastSwap = end;
        do {
            // backward pass: the smallest item moves down
            for (int i = end; i >= start; i--) {
                if (1 * (Double) array1.get(i - 1) > 1 * (Double) array1.get(i)) {
                    Collections.swap(array1, i - 1, i);
                    Collections.swap(array2, i - 1, i);
                    lastSwap = i;
                }
            }
            start = lastSwap + 1;
            // forward pass: the largest item moves up
            for (int i = start; i <= end; i++) {
                if (1 * (Double) array1.get(i - 1) > 1 * (Double) array1.get(i)) {
                    Collections.swap(array1, i - 1, i);
                    Collections.swap(array2, i - 1, i);
                    lastSwap = i;
                }
            }
            end = lastSwap - 1;
        } while (start <= end);
    }



    /**
     * Array version with the same rules. array2 must be at least as long as array1.
     */
    public static void cocktailSortFloats ( float [ ] array1, float [ ] array2 ) {
        // arrays must have the same number of elements
        int end = array1.length - 1;
        int start = 1;
        int lastSwap = end;
        do {
            float tmp;
            // backward pass: the smallest item moves down
            for (int i = end; i >= start; i--) {
                if (1 * array1[i - 1] > 1 * array1[i]) {
                    tmp = array1[i - 1];
                    array1[i - 1] = array1[i];
                    array1[i] = tmp;
                    tmp = array2[i];
                    array2[i] = array2[i - 1];
                    array2[i - 1] = tmp;
                    lastSwap = i;
                }
            }
            start = lastSwap + 1;
            // forward pass: the largest item moves up
            for (int i = start; i <= end; i++) {
                if (1 * array1[i - 1] > 1 * array1[i]) {
                    tmp = array1[i - 1];
                    array1[i - 1] = array1[i];
                    array1[i] = tmp;
                    tmp = array2[i];
                    array2[i] = array2[i - 1];
                    array2[i - 1] = tmp;
                    lastSwap = i;
                }
            }
            end = lastSwap - 1;
        } while (start <= end);
    }
}
