/*
 * Draws a sphere textured with the constellation_arts_alpha image as a sky backdrop. The
 * constructor builds the sphere at radius scaleFactor × 1000.0000000000001 × 0.95. drawPlanet
 * orients the sphere from a fixed pole through the ecliptic conversion and issues the
 * triangle-strip draw itself, with blending on. execute instead draws through sphere.draw at pos,
 * after shifting by the negated gaze. Both paths switch emission to gray and back to black, and
 * push and pop the matrix so the caller's transform is restored.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.tools.LegacyPreviewTextureLoader;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLConstellationArt extends OpenGLPlanet {

    /**
     * A Coordinates3D whose middle component is π/2. drawPlanet converts it on every call into
     * poleOrientation, so each frame starts from the same input.
     */
    public final Coordinates3D pole = new Coordinates3D(0.0, Math.PI / 2, 0.0);

    public OpenGLConstellationArt(Context context,
                                  GL10 gl,
                                  boolean lowResources,
                                  float depth,
                                  float scaleFactor) {
        // The base constructor runs with no arguments, so the fields it would otherwise take from
        // arguments are set here.
        this.solarSystemObject = null;

        // detailed mirrors lowResources. execute skips drawing when it is true.
        this.detailed = lowResources;

        float magnitudeDampingFactor = 0.95f;

        if (gl != null) {
            // Radius is scaleFactor × 1000.0000000000001 × 0.95, for example about 950 for
            // scaleFactor 1. That is slightly inside the Milky Way sphere, which is built the same
            // way with factor 1.0. With gl null, no sphere buffers or texture are created.
            sphere.init(30, 30, (float) (scaleFactor * 1000.0000000000001 * magnitudeDampingFactor), 1.0f, false, gl, context, LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.constellation_arts_alpha, lowResources));
        }
    }

    @Override
    public void drawPlanet(GL10 gl,
                           Boolean textureEnabled,
                           double[] gaze,
                           double distanceScale,
                           CelestialObjectClickManager celestialObjectClickManager,
                           boolean drawOnlyPlanet) {
		Coordinates3D pole = this.pole;
        // 0.4093197 rad is the obliquity of the ecliptic at J2000
        Ephemeris.setEclipticFromCoords(pole, 0.4093197, poleOrientation);
        // setEclipticFromCoords leaves poleOrientation in radians. Only x and y are scaled to
        // degrees, the unit glRotatef uses, and z is left as it was set.
        poleOrientation.x *= (180.0 / Math.PI);
        poleOrientation.y *= (180.0 / Math.PI);

        gl.glPushMatrix();

        gl.glEnable(GL10.GL_BLEND);
        // Source colour is weighted by the alpha already in the framebuffer. The destination keeps
        // (1 − texture alpha) of its colour, so transparent texels leave what lies beneath
        // visible.
        gl.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Culling is off so the inside faces of the sphere are drawn. LIGHT0 is off so only the
        // gray emission lights the texture.
        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glDisable(GL10.GL_LIGHT0);

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, toFloatBuffer(grayColor));
        gl.glEnable(GL10.GL_DEPTH_TEST);

        applyOrientation(gl);

        gl.glRotatef(267.37f, 0f, 1f, 0f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // Draws straight from the sphere's buffers instead of calling sphere.draw, so
        // textureEnabled and detailed do not gate this path.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, sphere.getTextureIds()[0]);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, sphere.getTextureData());
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, sphere.getVertexData());

        // The strip has 2 vertices plus (stacks − 1) rows of (slices + 1) pairs. For the 30×30
        // sphere, NCOORD = 62 and the count is 2 + 29 × 62 = 1800.
        int NCOORD = (sphere.getSlices() + 1) * 2;
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 2 + (sphere.getStacks() - 1) * NCOORD);

        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        // Emission goes back to black, LIGHT0 back on and blending off, so objects drawn next use
        // normal lighting. Cull face, depth test and the texture state stay as set here.
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, toFloatBuffer(blackColor));

        gl.glEnable(GL10.GL_LIGHT0);
        gl.glDisable(GL10.GL_BLEND);

        gl.glPopMatrix();
    }

    @Override
    public void execute(GL10 gl,
                        Boolean textureEnabled,
                        double[] gaze,
                        double distanceScale)
    {
        Vector3 v = new Vector3(0.0, 0.0, 0.0);

        gl.glPushMatrix();

        // The negated gaze comes before the move to pos, so the sphere is placed relative to the
        // viewer.
        gl.glTranslatef((float) -gaze[0], (float) -gaze[1], (float) -gaze[2]);

        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, getPositionFloatBuffer());
        gl.glEnable(GL10.GL_LIGHT0);

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, toFloatBuffer(grayColor));
        // Depth test is off while the sphere is drawn, so its depth values do not hide objects
        // drawn later. It is enabled again right after.
        gl.glDisable(GL10.GL_DEPTH_TEST);

        gl.glShadeModel(GL10.GL_SMOOTH);

        gl.glPushMatrix();
        v.x = pos[0];
        v.y = pos[1];
        v.z = pos[2];
        gl.glTranslatef((float) v.x, (float) v.y, (float) v.z);
        if (textureEnabled && !this.detailed) {
            sphere.draw(gl);
        }
        gl.glPopMatrix();

        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, toFloatBuffer(blackColor));

        gl.glPopMatrix();
    }
}
