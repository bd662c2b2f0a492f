package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.R;

import java.util.List;

import unnamed.MiscUtils;

/**
 * <p>
 * Represents a comet modelled with elliptic orbital elements.
 * Each comet carries its own {@link EllipticMotion} engine
 * which computes the comet's position at a given Julian Date. The object ID
 * is prefixed with {@code "ID30Comet"}.
 * </p>
 * <p>
 * Key fields:
 * </p>
 * <ul>
 *   <li>{@code motion} – the orbit solver that propagates positions from the
 *       orbital elements</li>
 *   <li>{@code designation2} – secondary designation (shown as subtitle)</li>
 *   <li>{@code absoluteMagnitude} and {@code slopeParameter} – the
 *       parameters of the comet's brightness</li>
 * </ul>
 */
public class Comet extends BasisCelestialObject {

    /**
     * The secondary designation of the comet, returned as subtitle.
     */
    public final String designation2;

    /**
     * The absolute magnitude (H) of the comet.
     */
    public final double absoluteMagnitude;

    /**
     * The slope parameter of the comet's brightness.
     */
    public final double slopeParameter;

    /**
     * The name or designation of the comet.
     */
    public final String name;

    /**
     * The orbit solver used to compute the comet's position from its orbital
     * parameters and a given Julian Date.
     */
    public EllipticMotion motion = new EllipticMotion();

    /**
     * Copy constructor – copies the fields and the motion data.
     *
     * @param comet the source comet to copy from
     */
    public Comet(Comet comet) {
        super(comet);
        this.designation2 = comet.designation2;
        this.absoluteMagnitude = comet.absoluteMagnitude;
        this.slopeParameter = comet.slopeParameter;
        this.name = comet.name;
        // If copyTo throws, motion keeps the fresh default EllipticMotion from the field
        // initializer.
        try {
            comet.motion.copyTo(motion);
        } catch (Exception ignored) {
        }
    }

    /**
     * <p>
     * Creates a Comet instance with full orbital parameters. A Comet instance is identified
     * by its id and contains information about the comet's name, designations, and its motion
     * parameters represented as a list of EllipticMotionParameters.
     * <p>
     * @param id the unique identifier of the comet
     * @param name the common name of the comet
     * @param designation2 the secondary designation of the comet
     * @param motionParameters a list of EllipticMotionParameters defining the comet's motion
     * @param absoluteMagnitude the absolute magnitude of the comet
     * @param slopeParameter the slope parameter of the comet's brightness
     */
    public Comet(String id, String name, String designation2, List<EllipticMotionParameters> motionParameters, double absoluteMagnitude, double slopeParameter) {
        // The stored ID is the prefix plus id: id "42" gives "ID30Comet42". The factory strips the
        // prefix again to get "42" for the comet lookup.
        super(MiscUtils.concat("ID30Comet", id));
        // Replaces the default EllipticMotion created by the field initializer.
        this.motion = new EllipticMotion(motionParameters);
        this.name = name;
        this.designation2 = designation2;
        this.absoluteMagnitude = absoluteMagnitude;
        this.slopeParameter = slopeParameter;
    }

    @Override
    public final int getIconId(Context context) {
        return R.drawable.icon_comet_3;
    }

    /**
     * Returns the secondary designation.
     *
     * @return the secondary designation of this comet
     */
    @Override
    public final String getSubtitle() {
        return designation2;
    }

    /**
     * Returns the small comet icon drawable resource.
     * All comets share the same comet icon.
     *
     * @return {@link R.drawable#small_icon_comet_3}
     */
    @Override
    public final int getLargeIconId() {
        return R.drawable.small_icon_comet_3;
    }

    /**
     * Returns the localized type label:
     * {@code "Periodic Comet"} for orbital type 0 or
     * {@code "Non-Periodic Comet"} for any other orbit type.
     *
     * @param context an active Android Context used to access localized strings
     * @return the display name for this comet's type
     */
    @Override
    public final String getTypeName(Context context) {
        // Only orbit type 0 counts as periodic; every other value reads as non-periodic.
        if (motion.parameters.type == 0) {
            return context.getString(com.sollazo.mobileobservatory.R.string.PeriodicComet);
        } else {
            return context.getString(com.sollazo.mobileobservatory.R.string.NonPeriodicComet);
        }
    }

    /**
     * <p>
     * Updates the comet's equatorial coordinates (ra / dec) to those computed by
     * the internal {@link #motion} engine for the given {@link JDPosition}.
     * </p>
     * <pre>
     *   ra  = sphericalPosition.x
     *   dec = sphericalPosition.y
     * </pre>
     *
     * @param jdPosition the Julian Date at which the position should be evaluated
     */
    public final void updatePosition(JDPosition jdPosition) {
        // update must run before sphericalPosition is read. Both values are narrowed from double
        // to float.
        motion.update(jdPosition);
        ra = (float) motion.sphericalPosition.x;
        dec = (float) motion.sphericalPosition.y;
    }
}
