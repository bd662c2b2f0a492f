/*
 * Draws a large sphere textured with a Milky Way image as a sky backdrop. The constructor sizes it
 * at 1000.0000000000001 × scaleFactor, about 5% larger than the constellation sphere, which uses
 * factor 0.95. drawPlanet passes a pole through Ephemeris.setFixedPole, converts it to ecliptic
 * angles, applies a chain of fixed rotations and draws with LIGHT0 off under gray emission.
 * execute draws at pos after the negated gaze, with depth testing off. Both draw only when
 * textures are enabled and detailed, which is set from lowResources, is false.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.tools.LegacyPreviewTextureLoader;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLMilkyway extends OpenGLPlanet {

    /**
     * Passed to Ephemeris.setFixedPole on each drawPlanet call, before the ecliptic conversion.
     */
    public final Coordinates3D pole = new Coordinates3D();

    public OpenGLMilkyway(Context context,
                          GL10 gl,
                          boolean lowResources,
                          float depth,
                          float scaleFactor) {
        this.solarSystemObject = null;

        this.detailed = lowResources;

        float magnitudeDampingFactor = 1.0f;

        if (gl != null)
            sphere.init(30, 30, (float) (scaleFactor * 1000.0000000000001 * magnitudeDampingFactor), 1.0f, false, gl, context, LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.milkyway_visible_huge3, lowResources));
    }

    @Override
    public void drawPlanet(GL10 gl,
                           Boolean textureEnabled,
                           double[] gaze,
                           double distanceScale,
                           CelestialObjectClickManager celestialObjectClickManager,
                           boolean drawOnlyPlanet) {
        final Vector3 v = new Vector3(0.0, 0.0, 0.0);

		Coordinates3D pole = this.pole;
        Ephemeris.setFixedPole(pole);
        // 0.4093197 rad is the obliquity of the ecliptic at J2000
        Ephemeris.setEclipticFromCoords(pole, 0.4093197, poleOrientation);
        // x and y go from radians to degrees for glRotatef. z is left unchanged.
        poleOrientation.x *= (180.0 / Math.PI);
        poleOrientation.y *= (180.0 / Math.PI);

        gl.glPushMatrix();

        // With LIGHT0 off, the gray emission alone lights the texture, so brightness does not
        // depend on any light direction.
        gl.glDisable(GL10.GL_LIGHT0);

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, toFloatBuffer(grayColor));

        gl.glShadeModel(GL10.GL_SMOOTH);

        applyOrientation(gl);

        // Fixed turns of the texture. 180° and −7° about Y combine to 173°, then 2° about Z, then
        // a 0° turn about X that leaves the matrix as it is, then 3° about Y. The last turn cannot
        // be merged with the first two because the Z turn sits between them.
        gl.glRotatef(180.0f, 0f, 1f, 0f);
        gl.glRotatef(-7.0f, 0f, 1f, 0f);
        gl.glRotatef(2.0f, 0f, 0f, 1f);
        gl.glRotatef(0.0f, 1f, 0f, 0f);
        gl.glRotatef(3.0f, 0f, 1f, 0f);

        if (textureEnabled && !detailed) {
            sphere.draw(gl);
        }
        // Emission and LIGHT0 are restored before the pop, so objects drawn afterwards are lit
        // normally.
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, toFloatBuffer(blackColor));

        gl.glEnable(GL10.GL_LIGHT0);

        gl.glPopMatrix();
    }

    @Override
    public void execute(GL10 gl,
                        Boolean textureEnabled,
                        double[] gaze,
                        double distanceScale) {
        final Vector3 v = new Vector3(0.0, 0.0, 0.0);

        gl.glPushMatrix();

        gl.glTranslatef((float) -gaze[0], (float) -gaze[1], (float) -gaze[2]);

        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, getPositionFloatBuffer());
        gl.glEnable(GL10.GL_LIGHT0);

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, toFloatBuffer(grayColor));
        // Depth testing is off only for this draw, so the backdrop does not hide nearer objects.
        // It is enabled again after the draw.
        gl.glDisable(GL10.GL_DEPTH_TEST);

        gl.glShadeModel(GL10.GL_SMOOTH);


        gl.glPushMatrix();
        v.x = pos[0];
        v.y = pos[1];
        v.z = pos[2];
        gl.glTranslatef((float) v.x, (float) v.y, (float) v.z);
        if (textureEnabled && !detailed) {
            sphere.draw(gl);
        }
        gl.glPopMatrix();

        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, toFloatBuffer(blackColor));
        gl.glPopMatrix();
    }
}
