package com.sollazo.mobileobservatorypro.astronomy;

import java.util.HashMap;
import java.util.Locale;

/**
 * <p>
 * ConstellationNamesArray stores a collection of constellation names
 * together with their positions and IDs. For each entry the name,
 * full name and abbreviation are kept in upper case, and the upper-case
 * name is mapped to the entry's index for lookup.
 */
public class ConstellationNamesArray extends BasisCelestialObjectOnlyArray {

    /**
     * Maps the upper-case constellation name to its index.
     */
    public final HashMap indexByName = new HashMap<>();

    /**
     * Stays null after the no-arg constructor until setSize allocates it.
     */
    public HashMap[] nameMaps;

    public ConstellationNamesArray() {
        super();
    }

    public ConstellationNamesArray(int size) {
        super(size);
        this.nameMaps = new HashMap[size];
    }

    /**
     * Used to initialize the array after construction. The size parameter specifies the element number.
     */
    @Override
    public final void setSize(int size) {
        // Replaces nameMaps with an empty array of the new size. indexByName is left as it is.
        super.setSize(size);
        nameMaps = new HashMap[size];
    }

    public final void addConstellation(int i, String fullName, String abbreviation, String name, float ra, float dec) {
        setRaDec(ra, dec, i);
        // Only surrounding whitespace is trimmed from the ID. For example, name "Ori " gives
        // "ID70ConstellationOri", while the maps keep the untrimmed name.
        getObjectId()[i] = ("ID70Constellation".concat(name)).trim();
        nameMaps[i] = new HashMap();
        // Keys are 1 = name, 2 = full name and 3 = abbreviation, each upper-cased in the default
        // locale. ConstellationHelper reads key 1.
        nameMaps[i].put(1, name.toUpperCase(Locale.getDefault()));
        nameMaps[i].put(2, fullName.toUpperCase(Locale.getDefault()));
        nameMaps[i].put(3, abbreviation.toUpperCase(Locale.getDefault()));
        // A repeated name overwrites the earlier index. Lookups must upper-case with the same
        // default locale to find an entry.
        indexByName.put(name.toUpperCase(Locale.getDefault()), Integer.valueOf(i));
    }

}
