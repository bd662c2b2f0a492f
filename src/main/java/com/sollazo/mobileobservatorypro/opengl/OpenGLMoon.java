/*
 * Draws the Moon as an oriented, textured sphere, with a faint ambient earthshine near the
 * thin-crescent end of the phase. computePosition recomputes only for a new date. Mode 0 runs the
 * lunar series itself, derives heliocentric, equatorial and topocentric coordinates, and places
 * the Moon from the heliocentric ones. Mode 1 uses coordinates filled by the object. drawPlanet
 * and execute both recompute rotationAngle from ephemerisCoords.x minus the pole angle, replacing
 * the value computePosition set. drawPlanet always evaluates earthshine, while execute does so
 * only after showEarthshine(true).
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;

import javax.microedition.khronos.opengles.GL10;

import unnamed.LogAndStringHelpers;

public class OpenGLMoon extends OpenGLPlanet {

    /**
     * Bluish-white base colour. It is scaled by the earthshine factor into earthshineResult, which
     * is reused across frames.
     */
    public final float[] earthshineColor = new float[]{0.9f, 0.9f, 1f, 1f};
    public final float[] earthshineResult = new float[4];
    public boolean earthshineEnabled = false;

    public OpenGLMoon(SolarSystemObject solarSystemObject,
                      Context context,
                      GL10 gl,
                      boolean lowResources,
                      float depth,
                      float scaleFactor) {
        super(solarSystemObject, context, gl, lowResources, depth, scaleFactor);
    }

    @Override
    public void computePosition(JDPosition position,
                                double[] gaze,
                                double distanceScale) {
        if (solarSystemObject == null)
            return;

        if (lastPosition == null || !lastPosition.equals(position)) {
            position.copyTo(lastPosition);

            switch (displayMode) {
                case 0:
                    // Mode 0 requires solarSystemObject to be a MoonObject. Any other type throws
                    // ClassCastException on this cast.
                    MoonObject moon = (MoonObject) solarSystemObject;

                    // (moon.precision = 50.0: MoonObject computes with its fixed series and holds no precision)
                    position.copyTo(moon.jdPosition);
                    MoonObject.computeGeocentricEcliptic(position.getJd(), moon.geocentricEclipticCoordinates, moon);
                    // The Sun's geocentric longitude plus π, together with its latitude and
                    // distance, is the offset applied to the Moon's geocentric ecliptic position
                    // to give heliocentricCoordinates.
                    SphericalMath.offsetPosition(position.getGeoEclCoordSun().x + Math.PI, position.getGeoEclCoordSun().y, position.getGeoEclCoordSun().z, moon.geocentricEclipticCoordinates, moon.heliocentricCoordinates);
                    moon.heliocentricCoordinates.normalize();
                    // Equatorial coordinates use the obliquity for this date, unlike the fixed
                    // 0.4093197 used for the pole below. Parallax then turns them into topocentric
                    // coordinates for the observer held in position.
                    Ephemeris.setEquatorialFromEcliptic(moon.geocentricEclipticCoordinates, Ecliptic.getObliquity(position.getJd()), moon.equatorialCoordinates);
                    Ephemeris.applyParallaxFromCoords(position, moon.equatorialCoordinates, moon.topocentricCoordinates);
                    // ephemerisCoords now refers to the moon's topocentricCoordinates, whose x
                    // drawPlanet and execute read for the rotation.
                    ephemerisCoords = moon.topocentricCoordinates;

                    // This is the same object as moon, so the scaled distance replaces the value
                    // in moon.heliocentricCoordinates.
                    heliocentricCoords = solarSystemObject.heliocentricCoordinates;
                    // distance in AU converted to km (1 AU = 1.495978707E08 km) and scaled for drawing
                    heliocentricCoords.z = (float) LogAndStringHelpers.multiplyFour(heliocentricCoords.z, 1.495978707E08, 1e-05, distanceScale);

                    setPosition(SphericalMath.sphericalToCartesian(heliocentricCoords));

                    Ephemeris.setEclipticFromCoords(solarSystemObject.getPoleCoordinates(), 0.4093197, poleOrientation);
                    poleOrientation = poleOrientation.toDegrees();

                    break;
                case 1:
                    // Mode 1 fills ephemerisCoords from the object and scales its distance in
                    // place before placing the Moon.
                    solarSystemObject.fillCoordinates(position, ephemerisCoords);
                    Coordinates3D c = ephemerisCoords;
                    c.z = LogAndStringHelpers.multiplyFour(c.z, 1.495978707E08, 1e-05, distanceScale);

                    setPosition(SphericalMath.sphericalToCartesian(c));

                    poleOrientation = solarSystemObject.getPoleCoordinates().toDegrees();
                    break;
            }

            rotationAngle = (float) (Math.toDegrees(solarSystemObject.getRotationAngle()));
        }
    }


    @Override
    public void drawPlanet(GL10 gl,
                           Boolean textureEnabled,
                           double[] gaze,
                           double distanceScale,
                           CelestialObjectClickManager celestialObjectClickManager,
                           boolean drawOnlyPlanet) {
        Vector3 v = new Vector3(0.0, 0.0, 0.0);

        // −cos of the phase angle runs from −1 to 1 and nears 1 as the angle nears π.
        double phaseAngle =
                -Math.cos(solarSystemObject.getPhaseAngle());
        // Earthshine applies only in the open range 0.7 to 0.97, with factor (p − 0.7) / 2. For
        // example, p = 0.9 gives 0.1, so the ambient is (0.09, 0.09, 0.1, 1).
        if (phaseAngle > 0.7 && phaseAngle < 0.97) {
            float earthshineFactor = (float) Math.max(0, (Math.pow(phaseAngle, 1.0) - 0.7) / 2.0);
            earthshineResult[0] = earthshineColor[0] * earthshineFactor;
            earthshineResult[1] = earthshineColor[1] * earthshineFactor;
            earthshineResult[2] = earthshineColor[2] * earthshineFactor;
            earthshineResult[3] = 1f;

            gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, toFloatBuffer(earthshineResult));
            gl.glEnable(GL10.GL_LIGHT1);
        } else {
            gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, toFloatBuffer(blackColor));
            gl.glDisable(GL10.GL_LIGHT1);
        }

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, toFloatBuffer(whiteColor));
        gl.glEnable(GL10.GL_DEPTH_TEST);

        gl.glPushMatrix();
        v.x = pos[0];
        v.y = pos[1];
        v.z = pos[2];
        gl.glTranslatef((float) v.x, (float) v.y, (float) v.z);

        applyOrientation(gl);

        // Rotation is ephemerisCoords.x converted to degrees minus the pole's x, which is already
        // in degrees. For example, x = π/2 with a pole x of 30° gives 60°, before the rotation
        // offset is added.
        rotationAngle = (float) (ephemerisCoords.x * (180.0 / Math.PI) - this.poleOrientation.x);
        gl.glRotatef((float) (rotationAngle + Math.toDegrees(solarSystemObject.getRotationOffsetRad())), 0f, 1f, 0f);

        if (textureEnabled) {
            sphere.draw(gl);
        }

        gl.glPopMatrix();

        // This call comes after the pop, so it sees the caller's matrix. The label is drawn only
        // when drawOnlyPlanet is true.
        projectToScreen(gl, gaze, distanceScale);

        if (drawOnlyPlanet)
            drawScreenLabel(gl);
    }


    @Override
    public void execute(GL10 gl,
                        Boolean textureEnabled,
                        double[] gaze,
                        double distanceScale) {
        Vector3 v = new Vector3(0.0, 0.0, 0.0);
        double phaseAngle = -Math.cos(solarSystemObject.getPhaseAngle());
        // This window is wider than drawPlanet's, 0.6 to 0.99, and also requires
        // earthshineEnabled. For example, p = 0.8 gives factor (0.8 − 0.6) / 2 = 0.1.
        if (earthshineEnabled && phaseAngle > 0.6 && phaseAngle < 0.99) {
            float earthshineFactor = (float) Math.max(0, (Math.pow(phaseAngle, 1.0) - 0.6) / 2.0);
            earthshineResult[0] = earthshineColor[0] * earthshineFactor;
            earthshineResult[1] = earthshineColor[1] * earthshineFactor;
            earthshineResult[2] = earthshineColor[2] * earthshineFactor;
            earthshineResult[3] = 1f;

            gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, toFloatBuffer(earthshineResult));
            gl.glEnable(GL10.GL_LIGHT1);
        } else {
            gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, toFloatBuffer(blackColor));
            gl.glDisable(GL10.GL_LIGHT1);
        }

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPushMatrix();

        // The gaze offset and, below it, the pos offset each have their own push. Both are undone
        // by the two pops before projectToScreen.
        gl.glTranslatef((float) -gaze[0], (float) -gaze[1], (float) -gaze[2]);

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, toFloatBuffer(whiteColor));

        gl.glPushMatrix();
        v.x = pos[0];
        v.y = pos[1];
        v.z = pos[2];
        gl.glTranslatef((float) v.x, (float) v.y, (float) v.z);

        applyOrientation(gl);

        rotationAngle = (float) (ephemerisCoords.x * (180.0 / Math.PI) - this.poleOrientation.x);
        gl.glRotatef((float) (rotationAngle + Math.toDegrees(solarSystemObject.getRotationOffsetRad())), 0f, 1f, 0f);

        if (textureEnabled) {

            sphere.draw(gl);

        }

        gl.glPopMatrix();
        gl.glPopMatrix();


        projectToScreen(gl, gaze, distanceScale);
    }

    /**
     * Only execute reads this flag. drawPlanet decides earthshine from the phase alone.
     */
    public void showEarthshine(boolean earthshine) {
        earthshineEnabled = earthshine;
    }
}
