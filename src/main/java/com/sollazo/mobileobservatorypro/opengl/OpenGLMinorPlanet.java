/*
 * Draws a small body as a sphere with one generic texture and keeps its position in step with the
 * date. The constructor sets the base fields itself instead of passing arguments to the base
 * constructor. It builds a 20×20 sphere and, when resources are not low, a label texture.
 * computePosition recomputes only when the date differs from lastPosition. In display mode 0 it
 * places the body from its heliocentric coordinates with an ecliptic-converted pole. In mode 1 it
 * uses the filled ephemeris coordinates with the pole taken as it is.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.graphics.Bitmap;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.tools.LegacyPreviewTextureLoader;

import javax.microedition.khronos.opengles.GL10;

import unnamed.LogAndStringHelpers;

public class OpenGLMinorPlanet extends OpenGLPlanet {
    public OpenGLMinorPlanet() {
    }

    public OpenGLMinorPlanet(SolarSystemObject solarSystemObject,
                             Context context,
                             GL10 gl,
                             boolean lowResources,
                             float depth,
                             float scaleFactor) {
        this.solarSystemObject = solarSystemObject;

        this.scaleFactor = scaleFactor;
        this.detailed = lowResources;

        // Radius is radiusKm × 1e-05 × scaleFactor. For example, a 200 km body at scaleFactor 1
        // gets 0.002.
        planetRadius = (float) (solarSystemObject.getRadiusKm() * 1e-05 * scaleFactor);
        if (gl != null) {
            Bitmap bm = LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.map_mimas_512x256, lowResources);
            sphere.init(20, 20, planetRadius, 1.0f, true, gl, context, bm);

            if (!lowResources) createLabelTexture(context, gl);
        }
    }

    @Override
    public void computePosition(JDPosition jdPos,
                                double[] gaze,
                                double distanceScale) {
        // Without an object there is nothing to place, and the previous position and orientation
        // stay.
        if (solarSystemObject == null)
            return;
        if (lastPosition == null || !lastPosition.equals(jdPos)) {
            jdPos.copyTo(lastPosition);

            solarSystemObject.fillCoordinates(jdPos, ephemerisCoords);

            switch (displayMode) {
                case 0:
                    // heliocentricCoords refers to the object's own heliocentricCoordinates, so
                    // the scaled distance is written back into that object. For z = 2.5 AU and
                    // distanceScale 1, the scaled value is about 3740.
                    heliocentricCoords = solarSystemObject.heliocentricCoordinates;
                    // distance in AU converted to km (1 AU = 1.495978707E08 km) and scaled for drawing
                    heliocentricCoords.z = (float) LogAndStringHelpers.multiplyFour(heliocentricCoords.z, 1.495978707E08, 1e-05, distanceScale);

                    setPosition(SphericalMath.sphericalToCartesian(heliocentricCoords));

                    Ephemeris.setEclipticFromCoords(solarSystemObject.getPoleCoordinates(), 0.4093197, poleOrientation);
                    poleOrientation = poleOrientation.toDegrees();

                    break;
                case 1:
                    Coordinates3D c = ephemerisCoords;
                    c.z = LogAndStringHelpers.multiplyFour(c.z, 1.495978707E08, 1e-05, distanceScale);

                    setPosition(SphericalMath.sphericalToCartesian(c));

                    // In mode 1 the pole coordinates are only converted to degrees, with no
                    // ecliptic conversion.
                    poleOrientation = solarSystemObject.getPoleCoordinates().toDegrees();
                    break;
            }

            // This runs for every display mode, including values other than 0 and 1 that leave
            // position and pole untouched.
            rotationAngle = (float) (Math.toDegrees(solarSystemObject.getRotationAngle()));
        }
    }
}
