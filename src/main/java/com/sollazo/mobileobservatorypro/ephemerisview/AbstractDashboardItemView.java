/*
 * Declares an empty generic listener interface inside an abstract class with no members.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

public abstract class AbstractDashboardItemView {
    public interface UpdateViewListener<T>{
    }
}
