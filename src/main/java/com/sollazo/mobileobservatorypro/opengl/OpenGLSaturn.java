/*
 * Draws a planet sphere with a textured ring around it, reusing OpenGLPlanet for the sphere, the
 * orientation and the screen projection. When a GL context is present, the constructor sizes the
 * ring from the planet's equatorial radius and initialises it with 80 segments. drawPlanet and
 * execute both draw the sphere in its own rotated frame, return to the oriented frame and rotate
 * to the ring angle. Before drawing the ring, they call updateRingLighting, which hands the ring
 * the planet radius and the Sun direction expressed in the ring's local frame.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.Matrix;

import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.tools.LegacyPreviewTextureLoader;

import javax.microedition.khronos.opengles.GL10;

import unnamed.LogAndStringHelpers;

public class OpenGLSaturn extends OpenGLPlanet {
    public final OpenGLRing ring =  new OpenGLRing();
    /**
     * Sun ephemeris object and coordinates refilled by updateRingLighting each frame.
     */
    public final SunObject sun = new SunObject();
    public final Coordinates3D sunPosition = new Coordinates3D();

    public final float[] sunDirection = new float[] {1f, 0f, 0f};
    /**
     * Scratch matrices and vectors for updateRingLighting, reused every frame rather than
     * allocated on each draw.
     */
    public final float[] modelMatrix = new float[16];
    public final float[] inverseMatrix = new float[16];
    public final float[] sunVector = new float[4];
    public final float[] transformedSunVector = new float[4];

    // Конструктор для класса OpenGLSaturn
    public OpenGLSaturn(final SolarSystemObject planet, 
    					Context context, 
    					GL10 gl,
    					boolean detailed,
    					float blackHoleRadius, 
    					float radiusFactor) {
        // Вызываем конструктор родительского класса OpenGLPlanet
		super(planet, context, gl, detailed, blackHoleRadius, radiusFactor);

        // Without a GL context the ring is never initialised, so it keeps zero segments and no
        // texture.
        if (gl != null) {
            // Получаем размер большого радиуса планеты
        	double baseRadius = planet.getEquatorialRadius() * 1E-5;

            // Вычисляем внутренний и внешний радиусы кольца, используя большой радиус планеты
            float innerRadius = (float)(baseRadius * 1.25 * radiusFactor);
            float outerRadius = (float)(LogAndStringHelpers.multiplyFour(planet.getEquatorialRadius(), 1e-5, 2.2, radiusFactor));

            // ring.init recycles this bitmap after uploading it.
            Bitmap ringBitmap = LegacyPreviewTextureLoader.loadPreviewTexture(context, R.drawable.map_saturn_ring_4096, detailed);

            // Инициализируем кольцо с заданными параметрами
            ring.init(80, innerRadius, outerRadius, gl, context, ringBitmap);
        }
    }

    @Override
    public void deleteTextures(GL10 gl) {
        // Frees the sphere's texture through the parent, then the ring's texture.
        super.deleteTextures(gl);
        ring.deleteTextures(gl);
    }

    @Override
    public void drawPlanet(GL10 gl, 
    		  Boolean adaptiveCircles, 
    		  final double[] oglSDposition, 
    		  double targetSize, 
    		  final CelestialObjectClickManager clickManager,
    		  boolean bIsSelected)
    {
    	final Vector3 posElement= new Vector3(0, 0, 0);
        // Three pushes match the three pops below: the outer matrix holds the translation to pos,
        // the next adds the planet orientation, and the innermost holds only the sphere's extra
        // rotation.
        gl.glPushMatrix();
       	gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, OpenGLPlanet.toFloatBuffer(OpenGLPlanet.whiteColor));    	
        gl.glEnable(GL10.GL_DEPTH_TEST);
             
        posElement.x=pos[0];posElement.y=pos[1];posElement.z=pos[2]; 
       	gl.glTranslatef((float)posElement.x, (float)posElement.y, (float)posElement.z);
        gl.glPushMatrix(); // Помещаем текущую матрицу модели в стек

        // позиционирование планеты
        applyOrientation(gl);

        // Помещаем текущую матрицу модели в стек
        gl.glPushMatrix();
        // отрисока сферы
        gl.glRotatef(rotationAngle + 180, 0f, 1f, 0f);
        sphere.draw(gl);
        gl.glPopMatrix(); // Вернуть текущую матрицу из стека
        // Back in the oriented frame, the ring is turned by getRotationAngle; updateRingLighting
        // builds its matrix from the same angle, so the shadow follows the ring.
        gl.glRotatef(getRotationAngle(), 0f, 1f, 0f);

        // Must run before ring.draw, which reads the planet radius and Sun direction set here.
        updateRingLighting();

        ring.draw(gl, detailed);
        gl.glPopMatrix(); // Вернуть текущую матрицу из стека
        gl.glPopMatrix(); // Вернуть текущую матрицу из стека
        // Runs after every pop, so the modelview stack is back to its state on entry.
        this.projectToScreen(gl, oglSDposition, targetSize);
        if (bIsSelected)
        	drawScreenLabel(gl);
    }

    @Override
    public void execute (GL10 gl, 
             Boolean circlesAdaptive, 
             final double[] oglSDposition,
             double targetSize)
    {
    	 final Vector3 posElement= new Vector3(0, 0, 0);
        // Same drawing as drawPlanet, but with LIGHT1 disabled, the ambient material black and
        // everything shifted by −oglSDposition; four pushes match the four pops at the end.
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, OpenGLPlanet.toFloatBuffer(OpenGLPlanet.blackColor));
        gl.glDisable(GL10.GL_LIGHT1);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPushMatrix();

       
        gl.glTranslatef((float)-oglSDposition[0], (float)-oglSDposition[1], (float)-oglSDposition[2]);
        gl.glPushMatrix();
       	gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, OpenGLPlanet.toFloatBuffer(OpenGLPlanet.whiteColor));    	

        posElement.x=pos[0];posElement.y=pos[1];posElement.z=pos[2]; 
        gl.glTranslatef((float)posElement.x, (float)posElement.y, (float)posElement.z);
        gl.glPushMatrix(); // Помещаем текущую матрицу модели в стек

        // позиционирование планеты
        applyOrientation(gl);

        // Помещаем текущую матрицу модели в стек
        gl.glPushMatrix();
        // отрисока сферы
        gl.glRotatef(rotationAngle + 180, 0f, 1f, 0f);
        sphere.draw(gl);

        // Runs while the sphere's rotated matrix is current, unlike in drawPlanet, which projects
        // after all pops.
        this.projectToScreen(gl, oglSDposition, targetSize);
        gl.glPopMatrix(); // Вернуть текущую матрицу из стека
        gl.glRotatef(getRotationAngle(), 0f, 1f, 0f);

        updateRingLighting();

        ring.draw(gl, detailed);
        gl.glPopMatrix(); // Вернуть текущую матрицу из стека
        gl.glPopMatrix(); // Вернуть текущую матрицу из стека
        gl.glPopMatrix(); // Вернуть текущую матрицу из стека        
    }

    public final float getRotationAngle() {
        // Rotation angle in degrees, plus 90, minus poleOrientation.x; both the ring's GL rotation
        // and the lighting matrix use this value.
        return (float) ((float)Math.toDegrees(solarSystemObject.getRotationAngle()) + 90f - poleOrientation.x);
    }

    /**
     * Вычисляет направление на Солнце в системе координат кольца
     * и передаёт его кольцу вместе с радиусом планеты.
     */
    public final void updateRingLighting() {
        // computeShadowFactor uses the parent's planetRadius as the width of the shadow.
        ring.setPlanetRadius(planetRadius);
         
        // Положение Солнца на момент JD
        sun.fillCoordinates(lastPosition, sunPosition);
        // Both positions are converted from spherical to Cartesian so that their difference gives
        // the vector from the planet to the Sun.
        final Coordinates3D cart = SphericalMath.sphericalToCartesian(
                new Coordinates3D(ephemerisCoords.x, ephemerisCoords.y, ephemerisCoords.z));
        final Coordinates3D sunRCEq = SphericalMath.sphericalToCartesian(
        		new Coordinates3D(sunPosition.x,
        						  sunPosition.y, 
        						  sunPosition.z));
        
        // Вектор (локальный) к Солнцу с началом в центре планеты в JD
        float sdx = (float)(sunRCEq.y - cart.y);
        // Together with sdx, the components are taken in the order y, z, x, mapping the ephemeris
        // axes onto the x, y and z of the ring's frame.
        float sdy = (float)(sunRCEq.z - cart.z);
        float sdz = (float)(sunRCEq.x - cart.x);
        float length = Matrix.length(sdx, sdy, sdz);
        // A zero vector has no direction, so the ring falls back to its default +X.
        if (length <= 1e-6f) {
            ring.setSunDirection(null);
            return;
        }

        sunVector[0] = sdx / length;
        sunVector[1] = sdy / length;
        sunVector[2] = sdz / length;
        // w = 0 marks a direction, so multiplyMV applies only the rotation part.
        sunVector[3] = 0f;

        // Матрица ориентации кольца: ориентация полюса и поворот кольца
      	Matrix.setIdentityM(modelMatrix, 0);
      	// Rotations are applied as poleOrientation.x about Y, 90 − poleOrientation.y about X, then
      	// getRotationAngle about Y; the inverse below carries the Sun direction into the frame
      	// where the ring lies in its XZ plane.
      	Matrix.rotateM(modelMatrix, 0, (float)poleOrientation.x, 0f, 1f, 0f);
      	Matrix.rotateM(modelMatrix, 0, (float)(90 - poleOrientation.y), 1f, 0f, 0f);
        Matrix.rotateM(modelMatrix, 0, getRotationAngle(), 0f, 1f, 0f);

        // invertM returns false for a singular matrix, and the ring then uses its default
        // direction.
        boolean inverted = Matrix.invertM(inverseMatrix, 0, modelMatrix, 0);
        if (!inverted) {
            ring.setSunDirection(null);
            return;
        }

        Matrix.multiplyMV(transformedSunVector, 0, inverseMatrix, 0, sunVector, 0);

        // Renormalised to remove rounding from the transform; setSunDirection normalises again and
        // copies the values, so sunDirection can be reused next frame.
        length = Matrix.length(transformedSunVector[0], transformedSunVector[1], transformedSunVector[2]);
        if (length <= 1e-6f) {
            ring.setSunDirection(null);
            return;
        }

        sunDirection[0] = transformedSunVector[0] / length;
        sunDirection[1] = transformedSunVector[1] / length;
        sunDirection[2] = transformedSunVector[2] / length;

        ring.setSunDirection(sunDirection);
    }
}
