/*
 * Pair ordered only by its left value, so sorting pairs orders them by left and carries right
 * along. compareTo casts its argument to HeavyPair and throws ClassCastException for any other
 * type.
 */
package com.sollazo.mobileobservatorypro.tools;

public class HeavyPair<L extends Comparable<L>, R> implements Comparable {
    public final Comparable left;
    public final Object right;

    public HeavyPair(Comparable left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final int compareTo(Object another) {
        HeavyPair pair = (HeavyPair) another;
        Comparable leftAnother = pair.left;
        return left.compareTo(leftAnother);
    }
}
