/*
 * Holds a fixed, ordered array of nine integer ids, 32 through 40.
 */
package com.sollazo.mobileobservatorypro;

final class PopularAsterismSelection {
    public static final int[] ids = new int[] {
            32,
            33,
            34,
            35,
            36,
            37,
            38,
            39,
            40
    };
}
