package com.sollazo.mobileobservatorypro.mylistview;

import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;

import java.util.ArrayList;

/**
 * One choosable set of list columns: the string id of its title and its fields in column order.
 */
public class CelestialObjectListColumnSet {
    public int titleId;
    public final ArrayList<PhysicalDataTableField> fields = new ArrayList<PhysicalDataTableField>();
}
