/*
 * Draws Jupiter together with its four large moons. The constructor builds one sphere per moon,
 * sized from JupiterMoonsEphemeris.moonRadii, but only when resources are not low and a GL context
 * is given. computePosition extends the base update: it advances the moon ephemeris to the given
 * date and, when detailed is false, copies each moon's coordinates. drawPlanet and execute place
 * the planet at pos, orient it and spin only the planet sphere. They then lay the moons out in the
 * oriented but unspun frame. drawMoon returns early when detailed is set, so the coordinate fields
 * are read only in the state in which computePosition fills them.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D;
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.tools.LegacyPreviewTextureLoader;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLJupiter extends OpenGLPlanet {
    public final OpenGLSphere ioSphere = new OpenGLSphere();
    public final OpenGLSphere europaSphere = new OpenGLSphere();
    public final OpenGLSphere ganymedeSphere = new OpenGLSphere();
    public final OpenGLSphere callistoSphere = new OpenGLSphere();

    public final JupiterMoonsEphemeris moonsEphemeris = new JupiterMoonsEphemeris();
    /**
     * Moon coordinates from the last computePosition call. x and y are used as glRotatef angles in
     * degrees, and z as a distance scaled like the moon radii. They stay null until
     * computePosition runs with detailed false.
     */
    public CoordinatesFloat3D ioCoords;
    public CoordinatesFloat3D europaCoords;
    public CoordinatesFloat3D ganymedeCoords;
    public CoordinatesFloat3D callistoCoords;


    public OpenGLJupiter(SolarSystemObject solarSystemObject,
                         Context context, GL10 gl, boolean lowResources,
                         float depth, float scaleFactor) {
        super(solarSystemObject, context, gl, lowResources, depth, scaleFactor);

        if (!lowResources && gl != null) {
            float moonDimensionFactor = 1.0f;

            // Each radius is moonRadii[i] × scaleFactor × 1e-05. drawMoon applies the same scaling
            // to orbital distance, so sizes and separations stay proportional.
            ioSphere.init(30, 30, (float) (JupiterMoonsEphemeris.moonRadii[0] * scaleFactor * 1e-05), moonDimensionFactor, true, gl, context, LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.map_io, false));
            europaSphere.init(30, 30, (float) (JupiterMoonsEphemeris.moonRadii[1] * scaleFactor * 1e-05), moonDimensionFactor, true, gl, context, LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.map_europa, false));
            ganymedeSphere.init(30, 30, (float) (JupiterMoonsEphemeris.moonRadii[2] * scaleFactor * 1e-05), moonDimensionFactor, true, gl, context, LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.map_ganymede, false));
            callistoSphere.init(30, 30, (float) (JupiterMoonsEphemeris.moonRadii[3] * scaleFactor * 1e-05), moonDimensionFactor, true, gl, context, LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.map_callisto, false));
        }
    }


    @Override
    public void computePosition(JDPosition position, double[] gaze, double distanceScale) {
        super.computePosition(position, gaze, distanceScale);

        // The moon ephemeris is updated for the given date on every call, and the moon coordinates
        // are fetched afterwards.
        moonsEphemeris.updateFromJulianDate(position, false);

        if (!detailed) {
            ioCoords = moonsEphemeris.getMoonCoordinates(0);
            europaCoords = moonsEphemeris.getMoonCoordinates(1);
            ganymedeCoords = moonsEphemeris.getMoonCoordinates(2);
            callistoCoords = moonsEphemeris.getMoonCoordinates(3);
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

        gl.glPushMatrix();

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, toFloatBuffer(whiteColor));
        gl.glEnable(GL10.GL_DEPTH_TEST);

        v.x = pos[0];
        v.y = pos[1];
        v.z = pos[2];
        gl.glTranslatef((float) v.x, (float) v.y, (float) v.z);

        gl.glPushMatrix();

        applyOrientation(gl);

        gl.glPushMatrix();
        // The planet spin is rotationAngle plus the rotation offset converted from radians to
        // degrees. The surrounding push/pop keeps this spin from turning the moons.
        gl.glRotatef((float) (rotationAngle + Math.toDegrees(solarSystemObject.getRotationOffsetRad())), 0f, 1f, 0f);
        sphere.draw(gl);
        gl.glPopMatrix();

        // The moons are drawn after the spin is popped but while the pole orientation still
        // applies, so their orbits share Jupiter's tilt.
        drawMoon(gl, ioSphere, ioCoords);
        drawMoon(gl, europaSphere, europaCoords);
        drawMoon(gl, ganymedeSphere, ganymedeCoords);
        drawMoon(gl, callistoSphere, callistoCoords);

        gl.glPopMatrix();

        // When projectToScreen runs, the matrix still carries the translation to pos but no longer
        // the orientation.
        projectToScreen(gl, gaze, distanceScale);

        if (drawOnlyPlanet)
            drawScreenLabel(gl);
        gl.glPopMatrix();
    }

    public final void drawMoon(GL10 gl, OpenGLSphere sphere, CoordinatesFloat3D coords) {
        if (detailed) return;
        gl.glPushMatrix();
        // Order matters. First a fixed 1.85° turn about Y, then the moon's angles about Y and Z,
        // and last a shift along X by the scaled distance. Reordering these moves the moon
        // elsewhere.
        gl.glRotatef(1.85f, 0f, 1f, 0f);
        gl.glRotatef(coords.x, 0f, 1f, 0f);
        gl.glRotatef(coords.y, 0f, 0f, 1f);
        // For example, coords.z = 400000 at scaleFactor 1 gives an X offset of 4.0.
        gl.glTranslatef((float) (coords.z * scaleFactor * 1e-05), 0f, 0f);
        sphere.draw(gl);
        gl.glPopMatrix();
    }

    @Override
    public void execute(GL10 gl,
                        Boolean textureEnabled,
                        double[] gaze,
                        double distanceScale) {
        Vector3 v = new Vector3(0.0, 0.0, 0.0);
        // Ambient is set to black and LIGHT1 is disabled, so no ambient light left by an earlier
        // draw tints Jupiter.
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, toFloatBuffer(blackColor));
        gl.glDisable(GL10.GL_LIGHT1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPushMatrix();

        // The gaze offset sits under the pos offset, placing the planet relative to the viewer.
        // The three pushes in this method are matched by the three pops before projectToScreen.
        gl.glTranslatef((float) -gaze[0], (float) -gaze[1], (float) -gaze[2]);

        gl.glPushMatrix();

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, toFloatBuffer(whiteColor));

        v.x = pos[0];
        v.y = pos[1];
        v.z = pos[2];
        gl.glTranslatef((float) v.x, (float) v.y, (float) v.z);

        gl.glPushMatrix();

        applyOrientation(gl);

        gl.glPushMatrix();
        gl.glRotatef((float) (rotationAngle + Math.toDegrees(solarSystemObject.getRotationOffsetRad())), 0f, 1f, 0f);
        sphere.draw(gl);
        gl.glPopMatrix();

        drawMoon(gl, ioSphere, ioCoords);
        drawMoon(gl, europaSphere, europaCoords);
        drawMoon(gl, ganymedeSphere, ganymedeCoords);
        drawMoon(gl, callistoSphere, callistoCoords);

        gl.glPopMatrix();
        gl.glPopMatrix();
        gl.glPopMatrix();
        // This call runs after every pop, so it sees the caller's matrix without the gaze or pos
        // offsets.
        projectToScreen(gl, gaze, distanceScale);
    }


}
