/*
 * Orders Object arrays by their first element, cast to Comparable; that element must be non-null.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import java.util.Comparator;

class ObjectArrayComparator implements Comparator<Object[]> {

    @Override
    public final int compare(Object[] i, Object[] j) {
        return ( (Comparable) i[0] ).compareTo(j[0] );
    }
}
