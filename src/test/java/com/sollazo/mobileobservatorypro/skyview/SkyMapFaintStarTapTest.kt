/*
 * Seeds a small faint-star database with two stars a hair apart, hands it to the app, opens the
 * sky map and taps the point between them. The tap point comes from the renderer's own
 * screenPosition, so onSurfaceCreated, onSurfaceChanged and setCamera have to run first, and a few
 * frames are drawn before the touch. The test then polls the drawer's selectedObjectList until
 * both stars are in it. After a click in the list it polls the model's selectedObject.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** A tap on two downloaded faint stars lists both, rings them (the multi-selection), and a pick in the list selects it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapFaintStarTapTest {
    /**
     * Depth-first search of the view tree that returns the first SkyViewOpenGL it meets, or null
     * when there is none.
     */
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tappingTwoFaintStarsListsAndRingsBoth() {
        LaunchedApp().use { app ->
            // The download's database: two stars of magnitude 11 and 12, 0.01 degrees apart, at RA 90, Dec 0
            val source = File(app.activity.cacheDir, "faint.db")
            // The use block closes the database before initializeFromFile reads the file.
            SQLiteDatabase.openOrCreateDatabase(source, null).use { db ->
                db.execSQL("CREATE TABLE stars (ID INTEGER NOT NULL, HIP INTEGER, HD INTEGER, HR INTEGER, TYCHO TEXT, Name TEXT, RadVel REAL, Vmag REAL NOT NULL, SpecType TEXT, ColorIndex REAL, RA REAL NOT NULL, Dec REAL NOT NULL, RA_PM REAL, Dec_PM REAL, FlamNo INTEGER, Constellation TEXT, Comps TEXT, Var TEXT, VarMin REAL, VarMax REAL, Parallax REAL, errorParallax REAL, GreekLetter TEXT, GreekLetterNo TEXT, MapName TEXT, SpecIndex INTEGER, IcoIndex INTEGER, TableName TEXT, PRIMARY KEY(ID))")
                db.execSQL("CREATE TABLE IcoSphereReference (ID INTEGER NOT NULL, RA REAL NOT NULL, Dec REAL NOT NULL, TableName TEXT, IcoBaseIndex INTEGER, PRIMARY KEY(ID))")
                db.execSQL("CREATE INDEX ico_index ON stars (IcoIndex)")
                // The reference row and both stars share IcoIndex 1, the column the ico_index
                // index is built on.
                db.execSQL("INSERT INTO IcoSphereReference (ID, RA, Dec) VALUES (1, 1.5708, 0)")
                // RA 1.5708 rad is 90 degrees. The declinations differ by 0.0002 rad, about 0.011
                // degrees. On a 5-degree, 1000-pixel frame that is about 2.3 pixels, close enough
                // for one tap to take in both stars.
                db.execSQL("INSERT INTO stars (ID, Vmag, RA, Dec, IcoIndex, TYCHO) VALUES (1, 11.0, 1.5708, 0.001, 1, '1-1-1'), (2, 12.0, 1.5708, 0.0012, 1, '1-2-1')")
            }
            FaintStarDatabaseManager(app.activity).initializeFromFile(source)
            // The real download is over 100 MB, which the availability check asks for
            FaintStarDatabaseManager.cachedAvailability = true
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            // Polls every 200 ms for up to 60 s; if the map never shows, the !! below fails the
            // test.
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            val view = skyView!!
            // A limit of 14 lets the magnitude 11 and 12 stars through.
            view.skyViewDrawer.starsMagnitudeLimit = 14f
            // Frames of a 1000 x 1000 surface (GL itself does not draw here), 5 degrees across the stars
            val renderer = view.skyViewOpenGLRenderer!!
            // A dynamic proxy answers every GL call with null, so the renderer's calls reach no
            // real GL.
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.onSurfaceChanged(gl, 1000, 1000)
            renderer.setCamera(90f, 0f, 5f, 1000, 1000, CameraFovAxis.VERTICAL)
            // Three frames, each followed by 200 ms of idle main looper, before the tap is made.
            repeat(3) { renderer.drawEye(1f, app.activity); app.idle(200) }
            val place = FloatArray(2)
            // Dec 0.0011 rad lies midway between the stars' 0.001 and 0.0012; place receives that
            // point's screen x and y.
            renderer.screenPosition(1.5708f, 0.0011f, place)
            val t = SystemClock.uptimeMillis()
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, place[0], place[1], 0))
            // A DOWN and an UP at the same point 50 ms apart make a single tap.
            view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, place[0], place[1], 0))
            // This one deadline serves both waits below, so together they get at most 20 s.
            val until = System.currentTimeMillis() + 20_000
            while (view.skyViewDrawer.selectedObjectList.size < 2 && System.currentTimeMillis() < until) app.idle(200)
            // Compared as sets, so the order in which the stars are listed does not matter.
            assertEquals(setOf("ID40Star10000001", "ID40Star10000002"), view.skyViewDrawer.selectedObjectList.map { it.getId() }.toSet())
            // The list names both; a pick there selects that star
            app.click("Tyc 1-2-1")
            while (view.model!!.selectedObject == null && System.currentTimeMillis() < until) app.idle(200)
            assertEquals("ID40Star10000002", view.model!!.selectedObject!!.getId())
        }
    }
}
