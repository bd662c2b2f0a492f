/*
 * Draws one solar-system body, the Sun and, in normal display mode, the Earth with OpenGL ES on a
 * GLSurfaceView, and lets touch gestures rotate the camera or change the field of view. Touch
 * handling on the UI thread writes shared fields such as touchPoint, previousPoint, m_fov,
 * gestureType and the static pending flags. The inner renderer reads those fields on the GL thread
 * in onDrawFrame, moves the camera around the planet and rebuilds the frustum each frame.
 * initialize has to run first, because it creates and installs the renderer. Date changes from the
 * observation model arrive through onDatePositionChanged, which queues a camera update on the GL
 * thread.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.EarthObject;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.FloatBufferFiller;

public class PlanetOpenGLView extends GLSurfaceView implements
		DatePositionObserver {

	/**
	 * STATIC draws only on request, with a field of view fitted to the object and no Earth; NORMAL
	 * redraws continuously and also draws the Earth.
	 */
	public static final int NORMAL_DISPLAY_MODE = 0;
	public static final int STATIC_DISPLAY_MODE = 1;
	public static final int NORMAL_ZOOM_MODE = 0;
	/**
	 * The vertical value passed is the horizontal one divided by the surface aspect ratio.
	 */
	public interface OnFOVChangedListener {
		void onFOVChanged(double pHorizontal, double pVertical);
	}
	
	public static final String DISPLAY_MODE = "DisplayMode";
	
	public final Context context;
	
	public float startY;
	public ObservationStateModel observationModel;
	public DatePosition m_refdate;
	/**
	 * Converts kilometres into OpenGL units, so 1 AU (1.495978707E08 km) becomes about 1495.98
	 * units.
	 */
	public static final double DISTANCE_SCALE = 0.00001;
	
	public SolarSystemOpenGLRenderer renderer;
	
	public float posX;
	public float posY;
	
	public OpenGLPlanet planet;
	public OpenGLPlanet sun;
	public OpenGLPlanet earth;
	
	public float aspectRatio = 1.0f;
	public float density;
	
	public float scale = 0.0f;

	// 0 = none, 1 = rotate, 2 = zoom
	public int touchMode = 0;
	public float pinchStartDistance = 0.0f;
	public double startFov = 0.0;
	/**
	 * Horizontal field of view in degrees used for the frustum; applyDisplayMode and zoom gestures
	 * replace it.
	 */
	public double m_fov = 30.0;
	public double zoom = 1.0;

	public final CreateTexture textureLoader = new CreateTexture();

	/**
	 * fovPending and rotatePending are set on the UI thread when a gesture happens and cleared on
	 * the GL thread once onDrawFrame has consumed it.
	 */
	public static int fovPending;
	public static final float STANDARD_FOV=30;
	public static final int DRAG_ZOOM_MODE=1;
	public static int rotatePending;

	public final PointF touchPoint = new PointF();
	public final PointF midPoint = new PointF();
	public PointF previousPoint = new PointF();
	
	/**
	 * Set to 1 by a rotating move and 2 by a zooming move; onDrawFrame pairs it with the pending
	 * flags to decide what to apply.
	 */
	public int gestureType = 0;

	public int zoomMode=NORMAL_ZOOM_MODE;

	public int displayMode = 0;

	public final ArrayList<OnFOVChangedListener>fovListeners = new ArrayList<OnFOVChangedListener>();
	
	/**
	 * The event must carry at least two pointers, as with ACTION_POINTER_DOWN or a pinch move.
	 */
	public static float pointerDistance(final MotionEvent e) {
		final float x = e.getX(0) - e.getX(1);
		final float y = e.getY(0) - e.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * In static mode a frame is drawn only when requestRender is called, so code that changes
	 * state in that mode must request one.
	 */
	private void setDisplayMode(final int mode) {
		displayMode = mode;
		if (mode == STATIC_DISPLAY_MODE) {
			setRenderMode(RENDERMODE_WHEN_DIRTY);
		} else {
			setRenderMode(RENDERMODE_CONTINUOUSLY);
		}
		renderer.applyDisplayMode(mode);
	}
	/**
	 * With m_fov 40, zoom 1 and a 540x1080 surface (aspectRatio 0.5), listeners receive 40
	 * horizontally and 80 vertically.
	 */
	public final void notifyFOVChanged() {
		for (final OnFOVChangedListener fovListener : fovListeners) {
			fovListener.onFOVChanged(
					(m_fov*zoom),
					m_fov * zoom / aspectRatio);
		}
	}
	/**
	 * observationModel is stored before the renderer is built because the renderer constructor
	 * reads its datePosition. setRenderer comes before setDisplayMode because GLSurfaceView
	 * accepts a render mode only once a renderer is set.
	 */
	public void initialize(final SolarSystemObject objClass,
			final int displayMode2, final int zoomMode2,
			final double defaultFov, final ObservationStateModel model) {
		displayMode = displayMode2;
		m_fov=defaultFov;
		observationModel = model;
		zoomMode=zoomMode2;
		// The display density scales touch pan distances in onDrawFrame.
		@SuppressWarnings("deprecation")
		final
		float scale  = context.getResources().getDisplayMetrics().density;

		this.density = scale;

		renderer = new SolarSystemOpenGLRenderer(context, objClass);
		setRenderer(renderer);

		setDisplayMode(displayMode2);

		model.addDatePositionObserver(this);
	}

	/**
	 * The planet, sun and earth objects are created in onSurfaceCreated, so onSurfaceChanged and
	 * onDrawFrame depend on it having run.
	 */
	public class SolarSystemOpenGLRenderer implements Renderer {
		public final Context context;
		public final SolarSystemObject objClass;
		public final SunObject sunObject;
		public final EarthObject earthObject;
		
		// surface size
		public int width, height;
		// clipping planes
		public float nearPlane;
		public float farPlane;

		public float m_SunDepth = -10.0f;
		// camera location
		public final double[] m_CameraPos = { 0.0, 0.0, 0.0 };

		public SolarSystemOpenGLRenderer(final Context context2, final SolarSystemObject objClass2){
			this.context=context2;
			this.objClass=objClass2;
			sunObject = new SunObject();
			earthObject = new EarthObject();
			
			// Takes the start date from the model, then applies the display mode, which updates
			// the object position and sets m_fov.
			m_refdate = observationModel.datePosition;
			applyDisplayMode(displayMode);
		}
		@Override
		public void onDrawFrame(final GL10 g_gl) {
			g_gl.glClear(16640 /* GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT */);
			g_gl.glLoadIdentity();
			g_gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

			double clipNear;
			double clipFar;
			if (displayMode == STATIC_DISPLAY_MODE) {
				@SuppressWarnings("ConstantConditions")
				final double distance = objClass
						.getDistance() * zoom;
				// With zoom 1, an object nearer than 1 AU gets planes from 0.002 to 2 AU.
				// Otherwise the planes bracket it by a factor 1.2: distance 5.2 gives near 4.33
				// and far 6.24, about 6483 and 9335 units after scaling.
				if (distance < zoom) {
					clipNear = zoom * 0.002;
					clipFar = zoom * 2.0;
				} else {
					clipFar = distance * 1.2;
					clipNear = distance / 1.2;
				}
			} else {
				// 0.00005 to 33 AU, about 0.0748 to 49367 OpenGL units after scaling.
				clipNear = 0.00005;
				clipFar = 33.0;
			}

			// astronomical unit in kilometres
			clipNear *= 1.495978707E08;
			clipFar *= 1.495978707E08;
			
			nearPlane = (float) (DISTANCE_SCALE * clipNear);
			farPlane = (float) (DISTANCE_SCALE * clipFar);

			// The projection is rebuilt every frame because the clip planes and m_fov may have
			// changed.
			updateViewport(g_gl, width, height);

			// A zoom has already written m_fov, and updateViewport just applied it, so only the
			// flag needs clearing.
			if (gestureType == 2 && fovPending == 1) {
				fovPending = 0;
				
			} else if (gestureType == 1 && rotatePending == 1) {
				// touchPoint holds the latest finger position and previousPoint the one before it,
				// as stored by ACTION_MOVE.
				final PointF start = touchPoint;
				final PointF end = previousPoint;
				final OpenGLPlanet planet2 = planet;
				final double[] cameraPos = m_CameraPos;
				final Quaternion rotation = new Quaternion(0.0f, 0.0f, 0.0f, 1.0f);
				
				final Vector3 vectorToGo = new Vector3(0.0f, 0.0f,0.0f);
				final Vector3 planetVector = new Vector3(0.0f, 0.0f, 0.0f);
				final Vector3 cameraLocation = new Vector3(0.0f, 0.0f,0.0f);
				final Vector3 distanceVector = new Vector3(0.0f, 0.0f, 0.0f);
				final Vector3 axis = new Vector3(0.0f, 0.0f,0.0f);
				
				final double[][] result = new double[3][3];
				g_gl.glMatrixMode(GL10.GL_MODELVIEW);
				g_gl.glLoadIdentity();

				final Quaternion rotState = Miniglu.rotation;
								
				cameraLocation.x = cameraPos[0];
				cameraLocation.y = cameraPos[1];
				cameraLocation.z = cameraPos[2];
				
				planetVector.x=planet2.pos[0];
				planetVector.y=planet2.pos[1];
				planetVector.z=planet2.pos[2];
				
				
				vectorToGo.x = planetVector.x - cameraLocation.x;
				vectorToGo.y = planetVector.y - cameraLocation.y;
				vectorToGo.z = planetVector.z - cameraLocation.z;
				
				// The camera's distance to the planet is put on the z axis and rotated below, so
				// the camera keeps that distance.
				distanceVector.z=axis.Vector3Distance(planetVector,cameraLocation);
				
				// Horizontal finger movement turns about the y axis and vertical movement about
				// the x axis. Both deltas are divided by density, here or at the second angle.
				final float yPanTotal = start.x - end.x; // dx;
				
				final float xPanTotal = (start.y - end.y) / density; // dy;

				final float yPan = width / 300.0f;

				g_gl.glMatrixMode(GL10.GL_MODELVIEW);
				final double panScale = yPan * 2.0f;
				// Example: width 1080 gives panScale 7.2, and a 30 px vertical move at density 3
				// gives xPanTotal 10. The angle is then 10 * 7.2 / 300 / 2 * 0.5 = 0.06.
				double angle = xPanTotal * panScale / 300.0 / 2.0 * 0.5;

				double sin_x = Math.sin(angle);
				double cos_x = Math.cos(angle);

				// x axis
				axis.x = sin_x;
				axis.y = 0;
				axis.z = 0;

				// The x rotation is composed onto Miniglu's stored rotation, and the y rotation
				// onto that result.
				final Quaternion x_rotation = new Quaternion(sin_x,0.0f,0.0f,cos_x).mulThis(rotState);
				
				angle = panScale * (yPanTotal / density) / 300.0 * 0.5;
				double sin_y = Math.sin(angle);
				
				final double cos_y = Math.cos(angle);
				// y axis
				axis.x = 0;
				axis.y = sin_y;
				axis.z = 0;

				final Quaternion y_rotation = new Quaternion(0.0f,sin_y,0.0f,cos_y).mulThis(x_rotation);
				
				// The transposed rotation matrix turns the (0, 0, distance) offset, and adding it
				// to the planet position puts the camera on a sphere around the planet.
				final Vector3 point = y_rotation.Matrix3MultiplyVector3(y_rotation.tranposeMatrix(y_rotation.toMatrix()), distanceVector);

				cameraPos[0]=planetVector.x + point.x;
				cameraPos[1]=planetVector.y + point.y;
				cameraPos[2]=planetVector.z + point.z;
				
				PlanetOpenGLView.rotatePending = 0;
			}

			g_gl.glMatrixMode(GL10.GL_MODELVIEW);
			g_gl.glShadeModel(GL10.GL_SMOOTH);
			g_gl.glEnable(GL10.GL_LIGHTING);
			g_gl.glEnable(GL10.GL_BLEND);
			g_gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			// 1 Sun
			sun.computePosition(m_refdate,
					m_CameraPos, zoom);

			// 2 Planet
			planet.computePosition(m_refdate,
					m_CameraPos, zoom);

			// Static mode recentres the planet: it projects the planet through a temporary
			// look-at, converts its pixel offset from the centre into OpenGL units at the planet's
			// distance, and shifts the scene back by that amount.
			if (displayMode == STATIC_DISPLAY_MODE) {

				g_gl.glPushMatrix(); // Store the current matrix
				
				applyPlanetView(g_gl, planet);
				
				final double screenPos[] = new double[4];
				// convert the planet's position into screen coordinates
				Miniglu.projectPoint(g_gl, planet.pos[0], planet.pos[1],planet.pos[2],
						screenPos);
				final double viewWidth = width / 2.0;
				final double viewHeight = height / 2.0;
				final double x_offset = (screenPos[0] - viewWidth);
				final double y_offset = (viewHeight - screenPos[1]);
				// 2 sin(fov / 2), with fov converted from degrees to radians, is the view width at
				// unit distance. Multiplying by distance, km per AU and DISTANCE_SCALE, then
				// dividing by pixel width, gives OpenGL units per pixel.
				final double height_in_planetary_units = 2
						* Math.sin(m_fov
								* 0.017453292519943295 / 2.0);
				final double o2g_y_offset = height_in_planetary_units
						* planet.getDistance() / width
						* 1.495978707E08 * DISTANCE_SCALE;
				// Popping discards the look-at used only for projecting, so the translation below
				// precedes the real look-at further down.
				g_gl.glPopMatrix(); // Restore the current matrix

				final float x_offset_f = (float) (x_offset * o2g_y_offset);

				final float y_offset_f = (float) (y_offset * o2g_y_offset);

				g_gl.glTranslatef(-x_offset_f, -y_offset_f, 0);
			}

			// Spins the scene about the view axis by the object's rotation angle, negated and
			// converted from radians to degrees.
			g_gl.glRotatef((float) (objClass.getRotationAngle() * -57.29577951308232),
					0f /* float x */, 0f /* float y */, 1f /* float z */);
						
			
			applyPlanetView(g_gl, planet);
			
			sun.execute(g_gl,
					true,m_CameraPos, m_fov);

			 planet.execute(g_gl,
			 true,m_CameraPos, m_fov);
			 
			 // The earth is created only in normal mode, so it is positioned and drawn only then.
			 if(displayMode == NORMAL_DISPLAY_MODE) {
				 earth.computePosition(m_refdate,
						 m_CameraPos, zoom);
				 earth.execute(g_gl,
						 true,m_CameraPos, m_fov);
			 }
			

		}

		// Call back after onSurfaceCreated().
		@Override
		public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
			gl.glViewport(0, 0, width, height);
			 
			this.width = width;
			this.height = height;
		    
		    // The earth is skipped in static mode because onSurfaceCreated never created it.
		    planet.setDisplayDimensions(width, height);    
		    if(displayMode == NORMAL_DISPLAY_MODE) {
		    	earth.setDisplayDimensions(width, height);
		    }
		    sun.setDisplayDimensions(width, height);
			
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			updateViewport(gl, width, height);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}

		@Override
		public void onSurfaceCreated(final GL10 g_gl, final EGLConfig config) {
			// Back faces are culled, and LEQUAL lets fragments at equal depth pass the depth test.
			g_gl.glDisable(GL10.GL_DITHER);
			g_gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
					GL10.GL_NICEST);
			g_gl.glEnable(GL10.GL_CULL_FACE);
			g_gl.glCullFace(GL10.GL_BACK);
			g_gl.glShadeModel(GL10.GL_SMOOTH);

			g_gl.glEnable(GL10.GL_DEPTH_TEST);
			g_gl.glDepthFunc(GL10.GL_LEQUAL);

			touchPoint.x = 0.0f;
			touchPoint.y = 0.0f;

			previousPoint.x = 0.0f;
			previousPoint.y = 0.0f;

			// Bodies are created here because creation takes the live GL context.
			planet = OpenGLPlanetFactory.create
					 (objClass, context, g_gl, false,
							(float) m_fov, 1.0f,
							false
						);

			sun = OpenGLPlanetFactory.create
			 (sunObject, context, g_gl, false,
					(float) m_fov, 1.0f,
					false
				);
			 if(displayMode == NORMAL_DISPLAY_MODE) {
					earth = OpenGLPlanetFactory.create
				     (earthObject, context, g_gl, false,
								(float) m_fov, 1.0f,
								false
							);
					earth.setDisplayMode(displayMode);
				}
			 // This call must follow the sun's creation, because updateCameraPosition returns at
			 // once while sun is null.
			 updateCameraPosition(true);
			    
		    sun.setDisplayMode(displayMode);
		    planet.setDisplayMode(displayMode);
		    
		    // Zero ambient light, material ambient and model ambient leave unlit sides black, so
		    // only LIGHT0's diffuse light, placed at the sun's position, lights the bodies.
		    final float[] mat_ambient   = { 0.0f, 0.0f, 0.0f, 0.0f };
			final FloatBuffer mat_sunlight =toFloatBuffer(new float[]{0.f, 1.f, 1.f, 1.f});
			
			// Lighting
							
			g_gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, sun.getPositionFloatBuffer());
			g_gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, toFloatBuffer(new float[]{1.f, 1.f, 1.f, 0.5f})); 
			g_gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, toFloatBuffer(mat_ambient));
			
			//Material
			g_gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, mat_sunlight);
			
			g_gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, toFloatBuffer(mat_ambient));
			
			g_gl.glShadeModel(GL10.GL_SMOOTH);
			g_gl.glLightModelf(GL10.GL_LIGHT_MODEL_TWO_SIDE, 0.0f);
			g_gl.glLightModelf(GL10.GL_LIGHT_MODEL_AMBIENT, 0.0f);
			    
			g_gl.glEnable(GL10.GL_LIGHTING);
			g_gl.glEnable(GL10.GL_LIGHT0);
			g_gl.glLoadIdentity();
			
			textureLoader.createTexture(g_gl, context, R.drawable.glare1);
		}
		
		/**
		 * Aims the modelview from the camera position toward the given body's position through
		 * Miniglu.
		 */
		public final void applyPlanetView(final GL10 g_gl, final OpenGLPlanet planet){
			final double xp = planet.pos[0];
			final double yp = planet.pos[1];
			final double zp = planet.pos[2];
			
			final double xe = m_CameraPos[0];
			final double ye = m_CameraPos[1];
			final double ze = m_CameraPos[2];
			
			Miniglu.rotateTowardTarget(g_gl, xe, ye, ze, xp, yp, zp);
		}
		
		public final void updateViewport(final GL10 g_gl, final int width,
				final int height) {
			g_gl.glViewport(0, 0, width, height);
			g_gl.glMatrixMode(GL10.GL_PROJECTION);
			g_gl.glLoadIdentity();
			g_gl.glEnable(2977/* GL10.GL_NORMALIZE */);
			// notifyFOVChanged also reads this value to compute the vertical field.
			aspectRatio = (float) width / (float) height;
			
			// m_fov / 114.59155902616465 is half of m_fov in radians, so m_fov 30 gives right =
			// nearPlane * tan(15°) ≈ 0.268 * nearPlane. Dividing by aspectRatio makes the vertical
			// extent follow the surface shape.
			final float right = (float) (nearPlane * Math.tan(m_fov / 114.59155902616465));
			final float left = -right;

			final float bottom = left / aspectRatio;
			final float top = right / aspectRatio;

			g_gl.glFrustumf(left, right, bottom, top, nearPlane, farPlane);

			// Leaves the modelview matrix current, then posts the listener callback to the UI
			// thread; context has to be an Activity for the cast.
			g_gl.glMatrixMode(GL10.GL_MODELVIEW);
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					notifyFOVChanged();
				}
			});
		}

		/**
		 * Updates the observed object to the current date and resets the
		 * field of view for the given display mode.
		 * 
		 * @param displayMode
		 *            the display mode to apply.
		 */
		public final void applyDisplayMode(final int displayMode) {
			// Brings the object to m_refdate first so the apparent diameter below is current.
			objClass.updatePosition(m_refdate);
			
			if (displayMode == STATIC_DISPLAY_MODE) {
				// Example: apparent diameter 40 with zoom 1 gives 40 * 1.5 / 3000 = 0.02.
				m_fov = objClass.getApparentDiameter() * 1.5
						/ (zoom * 3000.0);
				fovPending = 1;
				notifyFOVChanged();
			} else {
				m_fov = 40.0;
				fovPending = 1;
				notifyFOVChanged();
			}
		}
		
		/**
		 * Static mode places the camera at the origin. Normal mode recomputes all three bodies, so
		 * it needs the earth. With earthView true, 10 planet radii are subtracted from the
		 * heliocentric z before conversion; otherwise the previous camera-to-planet offset is
		 * kept.
		 */
		public final void updateCameraPosition(final boolean earthView) {
			final OpenGLPlanet sunPlanet = sun;
			if (sunPlanet == null) {
				return;
			}
			if (displayMode == STATIC_DISPLAY_MODE) {
				zoom = 1;
				m_CameraPos[0] = 0;
				m_CameraPos[1] = 0;
				m_CameraPos[2] = 0;
			} else {
				zoom = 1;
				
				// This offset is taken before the bodies are recomputed, and the non-earthView
				// branch subtracts it again after conversion.
				final double posx = planet.pos[0] - m_CameraPos[0];
				final double posy = planet.pos[1] - m_CameraPos[1];
				final double posz = planet.pos[2] - m_CameraPos[2];
				
				sunPlanet.computePosition(m_refdate,
						m_CameraPos, zoom);

				earth.computePosition(m_refdate,
						m_CameraPos, zoom);
				
				planet.computePosition(m_refdate,
						m_CameraPos, zoom);
				
				final Coordinates3D planetHR = planet
						.getCoordHeliocentric();
								
				Coordinates3D planetR0;
				if (earthView) {
					planetHR.z = (planet.getCoordHeliocentric().z - 10.f * planet.getRadius());
					planetR0= SphericalMath
							.sphericalToCartesian(planetHR);
				}
				else 
				{
					planetR0 = SphericalMath
							.sphericalToCartesian(planetHR);
					// The offset is subtracted in z, x, y order to match the axis remapping
					// applied to m_CameraPos below.
					planetR0.add(-posz,-posx, -posy);
				}
				// Cartesian y, z and x become camera x, y and z.
				m_CameraPos[0]=planetR0.y;
				m_CameraPos[1]=planetR0.z;
				m_CameraPos[2]=planetR0.x;
			}
		}

		/**
		 * Allocates a direct buffer of 4 bytes per float, which FloatBufferFiller fills from src
		 * starting at index 0.
		 */
		public FloatBuffer toFloatBuffer(final float[] src) {
			final ByteBuffer bb = ByteBuffer.allocateDirect(src.length * 4);
			return FloatBufferFiller.fill(bb, src, 0);
		}

		public class CGRect
		{
		}

		public class CGSize
		{
		}

		public class CGPoint
		{
		}
	}

	/**
	 * Stores only the context; initialize must follow before the view can render.
	 */
	public PlanetOpenGLView(final Context context2,
	 final AttributeSet attrs) {
		super(context2, attrs);
		this.context = context2;
	}

	@Override
	public void onDatePositionChanged(final DatePosition date,
			final JDPosition selectedDate,
			final boolean rolledOver) {
		// A null date leaves the previous reference date and camera unchanged.
		if (date == null) {
			return;
		}
		m_refdate = date.copy();
		// queueEvent runs the camera update on the GL thread, where renderer state lives.
		// requestRender is needed in static mode, which redraws only on request.
		queueEvent(() -> renderer.updateCameraPosition(false));
		requestRender();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Masking strips the pointer index so pointer-down and pointer-up events from any finger
		// match the cases below.
		final int action = event.getAction() & MotionEvent.ACTION_MASK;
		final PointF touch = touchPoint;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			startY = event.getY();
			touch.x = event.getX();
			touch.y = event.getY();
			// In drag-zoom mode a single finger zooms from its starting y; otherwise it rotates.
			if (zoomMode==DRAG_ZOOM_MODE) {
				// Manual Drag Zoom
				touchMode = 2;
				startFov = m_fov;
				previousPoint.x = event.getX();
				previousPoint.y = event.getY();
			}
			else {
				// Rotate with touch gesture
				touchMode = 1;
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger starts a pinch only in normal zoom mode, recording the starting
			// spread and field of view.
			if (zoomMode==NORMAL_ZOOM_MODE) {
				pinchStartDistance = pointerDistance(event);
				midPoint.set((event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				touchMode = 2;
				startFov = m_fov;
				previousPoint.x = midPoint.x;
				previousPoint.y = midPoint.y;
				touch.x = midPoint.x;
				touch.y = midPoint.y;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture, so a pinch does not resume while one finger
			// stays down.
			previousPoint.x = event.getX();
			previousPoint.y = event.getY();
			touchMode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				// The move only records the last two positions and raises the flags; onDrawFrame
				// moves the camera.
				if (displayMode != STATIC_DISPLAY_MODE) {
					previousPoint.x = touch.x;
					previousPoint.y = touch.y;
					touch.x = event.getX();
					touch.y = event.getY();
					gestureType = 1;
					rotatePending = 1;
					if (displayMode == STATIC_DISPLAY_MODE) {
						requestRender();
					}
				}
			} else {
				if (touchMode == 2) {
					final float newDist;
					if (zoomMode==DRAG_ZOOM_MODE) {
						newDist = event.getY();
					}
					else {
						// Pinch Zoom
						newDist = pointerDistance(event);
					}
					
					// Ratio of start to current: pinching from 200 px to 400 px gives 0.5 and
					// halves the field of view. In drag mode, moving from y 500 to y 1000 also
					// gives 0.5.
					float scale;
			        if (zoomMode!=DRAG_ZOOM_MODE) {
			           scale = (pinchStartDistance / newDist);
			        }
			        else {
			        	// drag zoom
			        	scale = startY / newDist;
			        }
			        			        
					// Either branch ends with this.scale equal to the newest ratio.
					if (scale > this.scale) {
						this.scale = scale;
					} else if (scale <= this.scale) {
						this.scale = scale ;
					}
					final double fov = startFov * this.scale;
					// In pinch mode previousPoint then refers to the midPoint object itself, so
					// later writes to one show in the other.
					if (zoomMode!=DRAG_ZOOM_MODE) {
						previousPoint = midPoint;
					}

					gestureType = 2;
					// Only fields from 0.00001 to 80 degrees are applied; outside that range m_fov
					// is unchanged and the event is reported unhandled.
					if (fov >= 0.00001f && fov <= 80) {
						m_fov = fov;
						fovPending = 1;
						notifyFOVChanged();
						if (displayMode == STATIC_DISPLAY_MODE) {
							requestRender();
						}
						return true;
					}
					else
					{
						return false;
					}
				}
			}
			break;
		default:
			break;
		}

		return true;
	}
	public void registerOnFOVChangedListener(final OnFOVChangedListener listener) {
		this.fovListeners.add(listener);
	}

	/**
	 * Replaces the reference date without moving the camera or requesting a frame, unlike
	 * onDatePositionChanged.
	 */
	public void setDatePosition(final DatePosition d) {
		this.m_refdate = d;
	}

	public void setZoomMode(final int mode) {
		zoomMode=mode;
	}

	public void unregisterOnFOVChangedListener(
			final OnFOVChangedListener listener2) {
		// Removes only the first matching entry and ignores an unregistered listener.
		final int index = this.fovListeners.indexOf(listener2);
		if (index >= 0) {
			this.fovListeners.remove(index);
		}
	}
}
