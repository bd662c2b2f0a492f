package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.preference.PreferenceManager;

import com.sollazo.designsystem.theme.RedNightColorMapper;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.PlanetOrbitReader;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.tools.LegacyPreviewTextureLoader;
import com.sollazo.mobileobservatorypro.tools.NightModeSettings;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import unnamed.FloatBufferFiller;
import unnamed.LogAndStringHelpers;

/**
 * An OpenGL planet
 */
public class OpenGLPlanet {
	public Coordinates3D heliocentricCoords;
	public Coordinates3D poleOrientation = new Coordinates3D();
	public float rotationAngle = 0;
	public Coordinates3D ephemerisCoords = new Coordinates3D();
	public final double pos[] = new double[] { 0, 0, 0 };
	/**
	 * Time of the last computed position; computePosition skips work when called again with an
	 * equal time.
	 */
	public final JDPosition lastPosition = new JDPosition();
	public SolarSystemObject solarSystemObject;
	public final OpenGLSphere sphere = new OpenGLSphere();
	public static int NAME_BITMAP_WIDTH = 30;
	public static final float[] whiteColor = new float[] { 1f, 1f, 1f, 1f };
	public static final float[] grayColor = new float[] { .5f, .5f, .5f, .5f };
	public static final float[] blackColor = new float[] { 0.0f, 0f, 0f, 0f };
	public float scaleFactor;
	public boolean detailed = true;
	public final CreateTexture textureCreator = new CreateTexture();
	public int labelTexture = 0;
	public float planetRadius;
	public final OpenGLOrbit orbit = new OpenGLOrbit();
	public float displayWidth;
	public float displayHeight;
	public boolean marked = false;
	/**
	 * Indices 0 to 2 are filled by Miniglu.projectPoint; index 3 holds the on-screen radius in
	 * pixels set by projectToScreen.
	 */
	public final double[] screenLoc = new double[4];
	public int displayMode;
	public float[] orbitPoints;

	public OpenGLPlanet() {
	}

	public OpenGLPlanet(SolarSystemObject solarSystemObject, Context context, GL10 gl, boolean detailed, float distance, float scaleFactor) {
		super();
		this.solarSystemObject = solarSystemObject;
		this.scaleFactor = scaleFactor;
		this.detailed = detailed;
		// 1e-5 scene units per km before scaleFactor, e.g. 6371 km at scale 1 gives 0.06371.
		planetRadius = (float) (solarSystemObject.getRadiusKm() * 0.00001 * scaleFactor);
		// without a gl object only the radius is set
		if (gl != null) {
			sphere.init(50, 50, planetRadius, (float) solarSystemObject.getOblateness(), true, gl, context,
					LegacyPreviewTextureLoader.loadPreviewTexture(context, solarSystemObject.getTextureResource(), detailed));
			// Only non-detailed planets get a label texture and an orbit. Detailed ones keep
			// labelTexture 0 and null orbit vertices.
			if (!detailed) {
				createLabelTexture(context, gl);
				if (solarSystemObject.getOrbitResourceId() > 0) {
					PlanetOrbitReader planetOrbitReader = new PlanetOrbitReader();
					planetOrbitReader.loadOrbitFile(context, solarSystemObject.getOrbitResourceId());
					ArrayList<Coordinates3D> planetOrbit = planetOrbitReader.points;
					// Orbit points use this fixed radius2, not the distance argument that
					// computePosition scales with.
					float radius2 = 0.1f;
					this.orbitPoints = new float[planetOrbit.size() * 3];
					int i = 0;
					int j = 0;
					for (Coordinates3D orbitPoint : planetOrbit) {
						// i % 1 is always 0, so every point is kept and j always equals i.
						if ((i % 1) == 0) {
							// 1.495978707E08 is the astronomical unit in km
							orbitPoint.z = (float) LogAndStringHelpers.multiplyFour(orbitPoint.z, 1.495978707E08, 0.00001, radius2);
							Coordinates3D sphericalToCartesian = SphericalMath.sphericalToCartesian(orbitPoint);
							// Cartesian components are read from latitude, distance, longitude as
							// x, y, z, matching setPosition.
							orbitPoints[j * 3] = (float) sphericalToCartesian.y;
							orbitPoints[(j * 3) + 1] = (float) sphericalToCartesian.z;
							orbitPoints[(j * 3) + 2] = (float) sphericalToCartesian.x;
							j++;
						}
						i++;
					}
					orbit.init(orbitPoints);
				}
			}
		}
	}

	/**
	 * Night-mode colour is read once here, so a later settings change does not recolour an
	 * existing label.
	 */
	public final void createLabelTexture(Context context, GL10 gl) {
		Bitmap b = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_4444);
		Canvas c = new Canvas(b);
		b.eraseColor(0);
		Drawable d = context.getDrawable(R.color.transparent);
		d.setBounds(0, 0, 256, 256);
		d.draw(c);
		Paint paint = new Paint();
		paint.setTextSize(50);
		paint.setAntiAlias(true);

		final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		final boolean isNightOnObjects = NightModeSettings.isNightMode(sharedPreferences);
		final float redAmount = NightModeSettings.getRedAmount(sharedPreferences);
		final float brightness = NightModeSettings.getBrightness(sharedPreferences);

		paint.setColor(RedNightColorMapper.INSTANCE.applyNightFilter(Color.WHITE,
				isNightOnObjects, true, redAmount, brightness));

		c.save();
		// Mirrors vertically about y = 128 (y becomes 256 - y), so the baseline at 112 lands at
		// 144 and the text is stored upside down in the bitmap.
		c.scale(1, -1, 128, 128);
        c.drawText(solarSystemObject.getDisplayName(context), 16, 112, paint);
        c.restore();
		labelTexture = textureCreator.createTexture(gl, context, b);
	}

	/**
	 * Draws the label texture in an orthogonal projection. Shows the texture earlier prepared using {@link #createLabelTexture(Context, GL10)}
	 * 
	 * @param gl
	 * 
	 */
	public final void drawScreenLabel(GL10 gl) {
		// draw screen text
		if (screenLoc[2] > 0) {
			// Moves the origin to the screen centre and shifts x right by half the pixel radius.
			// For example, width 1080, screenLoc[0] 600 and screenLoc[3] 40 give x 80.
			double x = (screenLoc[0] - displayWidth / 2f) + (screenLoc[3] / 2);
			double y = (displayHeight / 2f) - screenLoc[1];
			y /= 1.0f;
			// Only non-detailed planets have a label texture to draw.
			if (!detailed) {
				if (!marked)
					textureCreator.renderTextureAt(gl, (float) x, (float) y, (float) screenLoc[2], displayWidth, displayHeight, labelTexture, 1, 1.0f,
							0.0f, 1.00f, 1.0f, 1.0f, 1.0f);
				else
					textureCreator.renderTextureAt(gl, (float) x, (float) y, (float) screenLoc[2], displayWidth, displayHeight, labelTexture, 1, 1.0f,
							0.0f, 1.00f, 0.5f, 0.5f, 1.0f);
			}
		}
	}

	/**
	 * Allocates a new direct buffer on every call, including each drawPlanet and execute call.
	 */
	public static FloatBuffer toFloatBuffer(float[] colors) {
		return FloatBufferFiller.fill(ByteBuffer.allocateDirect(colors.length * 4), colors, 0);
	}

	public void computePosition(DatePosition pos, double[] localLocation, double distance) {
		JDPosition dummy = new JDPosition();
		dummy.setFromDatePosition(pos);
		computePosition(dummy, localLocation, distance);
	}

	/**
	 * Returns early for an equal time, so a changed displayMode or distance takes effect only once
	 * the time changes. A planet without a solarSystemObject never moves.
	 */
	public void computePosition(JDPosition jdPos, double[] localLocation, double distance) {
		if ((solarSystemObject == null) || ((lastPosition != null) && (lastPosition.equals(jdPos))))
			return;
		jdPos.copyTo(lastPosition);

		solarSystemObject.fillCoordinates(jdPos, ephemerisCoords);
		// Any other mode leaves pos and poleOrientation unchanged, though rotationAngle is still
		// updated.
		switch (displayMode) {
		case (0):
			heliocentricCoords = solarSystemObject.heliocentricCoordinates;
			// heliocentricCoords is the object's own heliocentricCoordinates, so the distance is
			// rescaled in that shared object.
			heliocentricCoords.z = (float) LogAndStringHelpers.multiplyFour(heliocentricCoords.z, 1.495978707E08, 0.00001, distance);
			setPosition(SphericalMath.sphericalToCartesian(heliocentricCoords));
			Ephemeris.setEclipticFromCoords(solarSystemObject.getPoleCoordinates(), 0.4093197, poleOrientation);
			poleOrientation = poleOrientation.toDegrees();
			break;
		case (1):
			ephemerisCoords.z = LogAndStringHelpers.multiplyFour(ephemerisCoords.z, 1.495978707E08, 0.00001, distance);
			setPosition(SphericalMath.sphericalToCartesian(ephemerisCoords));
			// The pole coordinates are used as given here, without the ecliptic conversion of mode
			// 0.
			poleOrientation = solarSystemObject.getPoleCoordinates().toDegrees();
			break;
		}
		// glRotatef takes degrees.
		rotationAngle = (float) Math.toDegrees(solarSystemObject.getRotationAngle());
	}

	/**
	 * Use this method to invisible calculate the screen coordinates but draw nothing.
	 * 
	 * @param gl The gl object
	 * @param cameraCoordinates The coordinates of the camera
	 * @param radius The field of view of the camera
	 */
	public void computeScreenCoords(GL10 gl, double[] cameraCoordinates, double radius) {
		Vector3 offset = new Vector3(0.0d, 0.0d, 0.0d);

		gl.glPushMatrix();

		gl.glPushMatrix();
		/*
		 * can not be disabled, because otherwise there will be no normal calculation for the light and it can not be disabled too, because I have no idea to what the projection
		 * will be in projectToScreen(...)
		 */
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// The inner push and pop undo this translation and the rotations before projectToScreen,
		// which uses pos with the caller's matrices. Depth test stays enabled after return.
		gl.glTranslatef((float) (offset.x = pos[0]), (float) (offset.y = pos[1]), (float) (offset.z = pos[2]));
		applyOrientation(gl);
		gl.glRotatef(rotationAngle + 180, 0f, 1f, 0f);

		gl.glPopMatrix();

		projectToScreen(gl, cameraCoordinates, radius);

		gl.glPopMatrix();
	}

	/**
	 * Use this into a matrix push pop block to apply the orientation of the pole to the model
	 * 
	 * @param gl The gl object
	 */
	public final void applyOrientation(GL10 gl) {
		if (poleOrientation == null)
			return;
		// The y rotation is issued first, so it acts on vertices after the tilt about x. Latitude
		// 90 means no tilt; latitude 60 tilts 30°.
		gl.glRotatef((float) poleOrientation.x, 0f, 1f, 0f);
		gl.glRotatef((float) (90 - poleOrientation.y), 1f, 0f, 0f);
	}

	/**
	 * Call this methods to clean up the textures of the planet sphere
	 * 
	 * @param gl The gl object
	 */
	public void deleteTextures(GL10 gl) {
		sphere.deleteTextures(gl);
		if (labelTexture != 0) {
			gl.glDeleteTextures(1, new int[] { labelTexture }, 0);
			labelTexture = 0;
		}
	}

	/**
	 * This method draws the label, if desired. Use this if you want to lighting/atmosphere/etc. from outside
	 * 
	 * @param gl The gl object
	 * @param cameraCoordinates The coordinates of the camera
	 * @param radius The field of view of the camera
	 * @param drawLabel Set this to true to draw the label
	 */
	public void drawLabel(GL10 gl, double[] cameraCoordinates, double radius, boolean drawLabel) {
		Vector3 offset = new Vector3(0.0d, 0.0d, 0.0d);

		gl.glPushMatrix();

		gl.glPushMatrix();
		/*
		 * can not be disabled, because otherwise there will be no normal calculation for the light and it can not be disabled too, because I have no idea to what the projection
		 * will be in projectToScreen(...)
		 */
		gl.glDisable(GL10.GL_LIGHT1);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glTranslatef((float) (offset.x = pos[0]), (float) (offset.y = pos[1]), (float) (offset.z = pos[2]));
		applyOrientation(gl);
		gl.glRotatef(rotationAngle + 180, 0f, 1f, 0f);

		gl.glPopMatrix();

		projectToScreen(gl, cameraCoordinates, radius);

		if (drawLabel) {
			drawScreenLabel(gl);
		}

		gl.glPopMatrix();
	}

	/**
	 * Draws the orbit of the planet.
	 * 
	 * @param gl The gl object
	 */
	public void drawOrbit(GL10 gl) {
		gl.glPushMatrix();
		// Requires orbit.init to have run, which the constructor does only for non-detailed
		// planets built with a gl object.
		if (solarSystemObject.getOrbitResourceId() > 0)
			orbit.draw(gl, true, 2);
		gl.glPopMatrix();
	}

	/**
	 * A null sphereTexture throws NullPointerException on unboxing.
	 */
	public void drawPlanet(GL10 gl, Boolean sphereTexture, double[] cameraCoordinates, double radius, CelestialObjectClickManager selectedObject, boolean label) {
		Vector3 offset = new Vector3(0.0d, 0.0d, 0.0d);
		gl.glPushMatrix();
		gl.glPushMatrix();
		/*
		 * Important: Because of the black material setting to have no color ambient, which is necessary for the atmosphere, I have to reset it to the default, when I want to
		 * have textures.
		 */
		gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, toFloatBuffer(whiteColor));
		/*
		 * can not be disabled, because otherwise there will be no normal calculation for the light and it can not be disabled too, because I have no idea to what the projection
		 * will be in projectToScreen(...)
		 */
		gl.glDisable(GL10.GL_LIGHT1);
		// Matrix push and pop do not save enable state, so LIGHT1 off and depth test, lighting and
		// culling on remain after return.
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glTranslatef((float) (offset.x = pos[0]), (float) (offset.y = pos[1]), (float) (offset.z = pos[2]));
		applyOrientation(gl);
		// Translate, orient, then spin: after applyOrientation the spin is about the pole axis, so
		// this order must stay.
		gl.glRotatef(rotationAngle + 180, 0f, 1f, 0f);

		if (sphereTexture) {
			sphere.draw(gl);
		}

		// Popped before projecting, so the planet's own translation and rotations do not affect
		// screenLoc.
		gl.glPopMatrix();

		projectToScreen(gl, cameraCoordinates, radius);

		if (label) {
			drawScreenLabel(gl);
		}

		gl.glPopMatrix();
	}

	public final void setPosition(Coordinates3D pos) {
		this.pos[0] = pos.y;
		this.pos[1] = pos.z;
		this.pos[2] = pos.x;
	}

	/**
	 * Draws the planet sphere relative to the camera and updates its screen coordinates.
	 * 
	 * @param gl The gl object
	 * @param cameraCoordinates The coordinates of the camera
	 */
	public void execute(GL10 gl, Boolean sphereTexture, double[] cameraCoordinates, double radius) {
		Vector3 offset = new Vector3(0.0d, 0.0d, 0.0d);

		// material back to black for atmosphere
		gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, toFloatBuffer(blackColor));
		gl.glDisable(GL10.GL_LIGHT1);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPushMatrix();

		// translate camera position, cause the vertex coordinates are just from drawn objects
		gl.glTranslatef((float) -cameraCoordinates[0], (float) -cameraCoordinates[1], (float) -cameraCoordinates[2]);
		/*
		 * Important: Because of the black material setting to have no color ambient, which is necessary for the atmosphere, I have to reset it to the default, when I want to
		 * have textures.
		 */
		gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, toFloatBuffer(whiteColor));

		gl.glPushMatrix();

		gl.glTranslatef((float) (offset.x = pos[0]), (float) (offset.y = pos[1]), (float) (offset.z = pos[2]));
		applyOrientation(gl);
		gl.glRotatef(rotationAngle + 180, 0f, 1f, 0f);
		if (sphereTexture) {
			sphere.draw(gl);
		}

		gl.glPopMatrix();

		// Popped before projectToScreen, so the projection does not include the camera
		// translation.
		gl.glPopMatrix();
		projectToScreen(gl, cameraCoordinates, radius);
	}

	/**
	 * This method translate the particular world coordinate values to screen coordinates
	 * 
	 * @param gl The gl object
	 * @param cameraCoordinates The coordinates of the camera
	 */
	public final void projectToScreen(GL10 gl, double[] cameraCoordinates, double radius) {
		Vector3 cam = new Vector3(0.0d, 0.0d, 0.0d);
		Vector3 tar = new Vector3(0.0d, 0.0d, 0.0d);

		// Projection
		cam.x = cameraCoordinates[0];
		cam.y = cameraCoordinates[1];
		cam.z = cameraCoordinates[2];
		tar.x = pos[0];
		tar.y = pos[1];
		tar.z = pos[2];

		double distance = tar.Vector3Distance(cam, tar);

		// Attempt to calaculate the screen radius of the object
		double FOV = radius;
		// This only works as long as there's a one to one mapping between actual device
		// resolution, and the emulated FOV passed to the renderer
		double viewportWidthPixels = displayWidth;

		// angle in pixels
		double angleInPixels = (viewportWidthPixels * 0.5) / Math.tan((FOV / (Math.PI * 2)));

		// Worked example: width 1080 and FOV 1 give 540 / tan(0.159) ≈ 3364, so a sphere radius of
		// 0.064 at distance 1 gives about 215 pixels. A zero distance yields an infinite radius.
		double radiusInPixels = angleInPixels * sphere.getRadius() / distance;

		// If the object is asked to be there, return the 2d point
		if (screenLoc != null) {
			// screenLoc is final and never null, so the projection always runs.
			Miniglu.projectPoint(gl, tar.x, tar.y, tar.z, screenLoc);
		}
		screenLoc[3] = (float) radiusInPixels;
	}

	public Coordinates3D getCoordHeliocentric() {
		return heliocentricCoords;
	}

	/**
	 * Returns the semi-diameter, not a distance.
	 */
	public double getDistance() {
		return solarSystemObject.getSemiDiameter();
	}

	public double[] getPosition() {
		return pos;
	}

	public FloatBuffer getPositionFloatBuffer() {
		// The fourth component 1 marks a point rather than a direction in homogeneous coordinates.
		float[] pos = new float[] { (float) this.pos[0], (float) this.pos[1], (float) this.pos[2], 1f };
		return toFloatBuffer(pos);
	}

	public float getRadius() {
		return planetRadius;
	}

	public double[] getScreenLoc() {
		return screenLoc;
	}

	public SolarSystemObject getSolarSystemObject() {
		return solarSystemObject;
	}

	/**
	 * Sets up blending for rendering a name, then fails with a NullPointerException.
	 * 
	 * @param gl The gl object
	 */
	public void renderConstName(GL10 gl, String text, int startX, int startY, float textureResXExp, float distanceDC, float distanceDH) {
		// Lighting is left off and blending on when the exception is thrown.
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_BLEND);
		throw new NullPointerException();
	}

	/**
	 * Does nothing for a plain planet.
	 * 
	 * @param attenuation The constant light attenuation
	 */
	public void setConstantAttenuation(float attenuation) {
	}

	/**
	 * Sets the screen dimensions
	 * 
	 * @param width The width of the screen
	 * @param height The height of the screen
	 */
	public void setDisplayDimensions(float width, float height) {
		// projectToScreen and drawScreenLabel read these values; while they are 0, every pixel
		// radius is 0.
		displayWidth = width;
		displayHeight = height;
	}

	/**
	 * Sets the display mode to displaying the heliocentric coordinates instead of ephemeris coordinates
	 * 
	 * @param displayMode Set 0 for heliocentric coordinates and 1 for ephemeris coordinates
	 */
	public void setDisplayMode(int displayMode) {
		// Values other than 0 and 1 leave the position unchanged, and a change applies only once
		// computePosition sees a new time.
		this.displayMode = displayMode;
	}

	/**
	 * Marks the orbit and the coordinate cross of a planet
	 * 
	 * @param marked <code>true</code> marks a planet, <code>false</code> unmarks a planet
	 */
	public void setMarked(boolean marked) {
		// The orbit then draws in its marked colour, and the label is rendered with a different
		// tint.
		this.marked = marked;
		orbit.setMarked(marked);
	}
}
