/*
 * Comet for the OpenGL sky view: an OpenGLPlanet with a paraboloid tail. The full constructor
 * builds the nucleus sphere and the tail mesh when a GL context is given. computePosition
 * recomputes the pose only when the JDPosition changes, in one of two display modes. drawPlanet
 * orients and draws the tail, projects the comet to the screen and optionally draws its label.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.graphics.Bitmap;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.tools.LegacyPreviewTextureLoader;

import javax.microedition.khronos.opengles.GL10;

import unnamed.LogAndStringHelpers;

public class OpenGLComet extends OpenGLPlanet {
    public final OpenGLParaboloid paraboloid = new OpenGLParaboloid();

    public OpenGLComet() {
    }

    public OpenGLComet(SolarSystemObject solarSystemObject, Context context, GL10 gl, boolean detailed, float size, float scaleFactor) {
        this.solarSystemObject = solarSystemObject;
        this.scaleFactor = scaleFactor;
        this.detailed = detailed;
        // A tenth of scaleFactor; for example, 0.5 for a scaleFactor of 5.
        this.planetRadius = (float) (scaleFactor * 0.1d);
        // With no GL context only the fields above are set, and no textures or meshes are built.
        if (gl != null) {
            Bitmap loadPreviewTexture = LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.map_mimas_512x256, detailed);
            // The nucleus is a 20x20 sphere whose radius StringFormatter.multiplyFour derives from
            // the object's radius, two fixed factors and scaleFactor.
            this.sphere.init(20, 20, (float) (LogAndStringHelpers.multiplyFour(solarSystemObject.getRadiusKm(), 0.1d, 1.0E-5d, scaleFactor)), 1.0f, true, gl, context, loadPreviewTexture);
            // The tail is a 50x50 paraboloid sized by scaleFactor; detailed is passed to the
            // preview loader for both textures.
            this.paraboloid.init(50, 50, (float) (scaleFactor * 1.0d), 0.1f, true, gl, context, LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.comet_map, detailed));
            // Only the non-detailed comet gets a label texture.
            if (!detailed) {
                createLabelTexture(context, gl);
            }
        }
    }

    @Override
    public void computePosition(JDPosition position, double[] screenPosition, double scale) {
        SolarSystemObject solarSystemObject = this.solarSystemObject;
        if (solarSystemObject == null) {
            return;
        }
        JDPosition lastPosition = this.lastPosition;
        // Repeated frames at the same JDPosition skip all the work below.
        if (lastPosition == null || !lastPosition.equals(position)) {
            position.copyTo(this.lastPosition);
            this.solarSystemObject.fillCoordinates(position, this.ephemerisCoords);
            int mode = this.displayMode;
            // Mode 0 uses heliocentric coordinates and an ecliptic pole, and mode 1 uses the
            // computed ephemeris coordinates and the object's own pole. Any other mode leaves
            // position and pole alone but still updates rotationAngle.
            if (mode == 0) {
                Coordinates3D heliocentric = this.solarSystemObject.heliocentricCoordinates;
                // heliocentricCoords is the object's own coordinate object, so rescaling z here
                // changes the object's coordinates as well.
                this.heliocentricCoords = heliocentric;
                heliocentric.z = (float) (LogAndStringHelpers.multiplyFour(heliocentric.z, 1.495978707E8d, 1.0E-5d, scale));
                setPosition(SphericalMath.sphericalToCartesian(this.heliocentricCoords));
                // 0.4093197 rad is the obliquity of the ecliptic
                Ephemeris.setEclipticFromCoords(this.solarSystemObject.getPoleCoordinates(), 0.4093197d, this.poleOrientation);
                this.poleOrientation = this.poleOrientation.toDegrees();
            } else if (mode == 1) {
                Coordinates3D coordinates = this.ephemerisCoords;
                coordinates.z = LogAndStringHelpers.multiplyFour(coordinates.z, 1.495978707E8d, 1.0E-5d, scale);
                setPosition(SphericalMath.sphericalToCartesian(coordinates));
                this.poleOrientation = solarSystemObject.getPoleCoordinates().toDegrees();
            }
            this.rotationAngle = (float) Math.toDegrees(this.solarSystemObject.getRotationAngle());
        }
    }

    @Override
    public void drawPlanet(GL10 gl, Boolean drawTail, double[] screenPosition, double scale, CelestialObjectClickManager clickManager, boolean drawLabel) {
        Vector3 vector3 = new Vector3(0.0d, 0.0d, 0.0d);
        // The inner push is popped right after the tail, so projection and label run without the
        // tail's translate and rotations; the outer push is popped at the end.
        gl.glPushMatrix();
        gl.glPushMatrix();
        gl.glEnable(3042);
        gl.glBlendFunc(772, 771);
        // The material is set from whiteColor for the tail and reset from blackColor before
        // returning.
        gl.glMaterialfv(1032, 5632, OpenGLPlanet.toFloatBuffer(whiteColor));
        gl.glMatrixMode(5888);
        gl.glDisable(2884);
        double[] position = this.pos;
        vector3.x = position[0];
        vector3.y = position[1];
        vector3.z = position[2];
        double x = vector3.x;
        double y = vector3.y;
        double z = vector3.z;
        // For example, position (0, 0, 2) gives distance 2, inclination acos(0) = 90° and azimuth
        // atan2(0, 2) = 0°. At the origin the distance is 0 and the inclination becomes NaN.
        double sqrt = Math.sqrt((y * y) + (x * x) + (z * z));
        double acos = Math.acos(vector3.y / sqrt);
        // Orient the tail along the direction of the comet's position vector
        float azimuth = (float) (Math.atan2(vector3.x, vector3.z) * 57.29577951308232d);
        float inclination = (float) (acos * 57.29577951308232d);
        gl.glTranslatef((float) vector3.x, (float) vector3.y, (float) vector3.z);
        gl.glRotatef(azimuth, 0.0f, 1.0f, 0.0f);
        gl.glRotatef(inclination, 1.0f, 0.0f, 0.0f);
        // Unboxing means a null drawTail throws NullPointerException.
        if (drawTail.booleanValue()) {
            this.paraboloid.draw(gl);
        }
        gl.glPopMatrix();
        projectToScreen(gl, screenPosition, scale);
        if (drawLabel) {
            drawScreenLabel(gl);
        }
        gl.glMaterialfv(1032, 5632, OpenGLPlanet.toFloatBuffer(blackColor));
        gl.glDisable(3042);
        gl.glPopMatrix();
    }
}
