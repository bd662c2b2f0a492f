package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatory.R;

import unnamed.MiscUtils;

/**
 * <p>
 * Represents a constellation. Each instance carries the
 * constellation's full name, abbreviation, and the enum name used
 * for icon lookup. The ID is prefixed with {@code "ID70Constellation"}.
 * </p>
 * <p>
 * Default constructor creates a placeholder with {@code "-"} values and position
 * {@code (-99, -99)}.
 * </p>
 */
public class Constellation extends BasisCelestialObject {

    /**
     * The abbreviation of the constellation.
     */
    public final String abbreviation;

    /**
     * The full name of the constellation.
     */
    public final String fullName;

    /**
     * The name of the constellation as a {@code ConstellationParameters} constant,
     * used for the ID and the icon lookup.
     */
    public String enumName;

    /**
     * <p>Default constructor – creates an uninitialised placeholder constellation.</p>
     * <p>
     * All text fields are set to {@code "-"} and the position is set to
     * {@code (-99, -99)}. Use the parameterised constructor for real constellations.
     * </p>
     */
    public Constellation() {
        // -99 lies outside the declination range, so it marks a position that was never set.
        super("ID70Constellationundefined");
        this.fullName = "-";
        this.abbreviation = "-";
        this.enumName = "-";
        ra = -99;
        dec = -99;
    }

    /**
     * Copy constructor – performs a shallow copy of string references and position.
     *
     * @param c the source constellation to copy from
     */
    public Constellation(Constellation c) {
        // Strings are shared rather than duplicated, which is harmless because String is
        // immutable.
        super(c);
        this.abbreviation = c.abbreviation;
        this.fullName = c.fullName;
        this.enumName = c.enumName;
    }

    /**
     * <p>Creates a Constellation instance with full text details and position.</p>
     * <p>
     * The constructor builds the {@code id} from the {@code ID70Constellation}
     * prefix concatenated with the {@code enumName}.
     * </p>
     *
     * @param fullName     the full name (e.g. {@code "Andromeda"})
     * @param abbreviation the abbreviation (e.g. {@code "And"})
     * @param enumName     the enum name (used for icon lookup)
     * @param ra           the right ascension
     * @param dec          the declination
     */
    public Constellation(String fullName, String abbreviation, String enumName, float ra, float dec) {
        // The ID is the prefix plus enumName. The factory strips the prefix and passes the rest to
        // getConstellation.
        super(MiscUtils.concat("ID70Constellation", enumName));
        this.fullName = fullName;
        this.abbreviation = abbreviation;
        this.enumName = enumName;
        this.ra = ra;
        this.dec = dec;
    }

    /**
     * Returns the constellation enum name used as the display label.
     *
     * @return the enum name string
     */
    @Override
    public final String getLabel() {
        // The label is the enum name, not fullName.
        return enumName;
    }

    /**
     * Looks up the Android drawable resource for this constellation by
     * converting the {@link #enumName} string to a {@link ConstellationParameters}
     * enum value. Returns 0 if the enum value doesn't match any constant
     * (e.g. the {@code "-"} placeholder).
     *
     * @param context an active Android Context (unused)
     * @return the drawable resource ID, or 0 if not found
     */
    @Override
    public final int getIconId(Context context) {
        try {
            // Names that are not constants, such as the "-" placeholder, make valueOf throw, which
            // gives 0 here.
            return ConstellationParameters.valueOf(enumName).resourceId;
        } catch (IllegalArgumentException ignored) {
        }
        return 0;
    }

    /**
     * Returns the abbreviation of the constellation.
     *
     * @return the abbreviation (e.g. {@code "And"} for Andromeda)
     */
    @Override
    public final String getSubtitle() {
        return abbreviation;
    }

    /**
     * Returns the large-icon drawable resource (same logic as {@link #getIconId}).
     *
     * @return the drawable resource ID, or 0 if not found
     */
    @Override
    public final int getLargeIconId() {
        // Uses the same lookup as getIconId; keep the two in step.
        try {
            return ConstellationParameters.valueOf(enumName).resourceId;
        } catch (IllegalArgumentException ignored) {
        }
        return 0;
    }

    /**
     * Returns the localized type label {@code "Constellation"}.
     *
     * @param context an active Android Context used to access localized strings
     * @return the localized constellation type label
     */
    @Override
    public final String getTypeName(Context context) {
        return context.getString(R.string.Constellation);
    }

    /**
     * Returns the constellation's enum name string, initializing it to
     * {@code "-"} if null.
     *
     * @return the non‑null enum name string
     */
    public final String getEnumNameOrDefault() {
        // enumName is not final and may be null. This replaces it with "-" in place, so later
        // reads of the field also see "-".
        if (enumName == null) {
            this.enumName = "-";
        }
        return enumName;
    }

}
