/*
 * Draws the Earth as a textured sphere that is oriented and spun at its computed position, then
 * projects it to the screen and optionally draws its label. The main sphere and its texture come
 * from the base constructor. This constructor also builds a cloud-textured sphere at 1.02 times
 * the planet radius. drawPlanet nests two matrix pushes, so translation, orientation and spin are
 * undone before projectToScreen runs.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.graphics.Bitmap;

import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.tools.LegacyPreviewTextureLoader;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLEarth extends OpenGLPlanet {

    public OpenGLEarth() {
        new OpenGLSphere();
    }

    public OpenGLEarth(SolarSystemObject solarSystemObject, Context context,
                       GL10 gl, boolean lowResources, float depth, float scaleFactor) {
        super(solarSystemObject, context, gl, lowResources, depth, scaleFactor);

        OpenGLSphere scatteringSphere = new OpenGLSphere();

        float earthRotation = 1.02f;

        if (gl != null) {
            Bitmap bm = LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.map_earth_clouds_512x256, lowResources);
            // Radius is radiusKm × 1.02 × 1e-05 × scaleFactor. For 6378 km at scaleFactor 1 this
            // gives about 0.0651. The object's oblateness is passed along.
            scatteringSphere.init(50, 50, (float) (solarSystemObject.getRadiusKm() * earthRotation * 1e-05 * scaleFactor), (float) solarSystemObject.getOblateness(), true, gl, context, bm);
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
        gl.glPushMatrix();

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, toFloatBuffer(whiteColor));
        // LIGHT1 is turned off so the earthshine light that the Moon may enable does not reach the
        // Earth.
        gl.glDisable(GL10.GL_LIGHT1);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        v.x = pos[0];
        v.y = pos[1];
        v.z = pos[2];
        gl.glTranslatef((float) v.x, (float) v.y, (float) v.z);

        applyOrientation(gl);

        // The spin of 180° plus rotationAngle is applied after applyOrientation, so it turns about
        // the already tilted Y axis.
        gl.glRotatef(180f + rotationAngle, 0f, 1f, 0f);

        if (textureEnabled) {
            sphere.draw(gl);
        }

        // The inner pop undoes translation, orientation and spin, so projectToScreen sees the
        // matrix as it was on entry. The label is drawn only when drawOnlyPlanet is true.
        gl.glPopMatrix();

        projectToScreen(gl, gaze, distanceScale);
        if (drawOnlyPlanet) {
            drawScreenLabel(gl);
        }

        gl.glPopMatrix();

    }
}
